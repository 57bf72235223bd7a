/*
 * Electricity top-up screen that creates an order for the entered amount and pays it through
 * WeChat or Alipay. payElect checks the amount and opens the payment popup, and the chosen option
 * sends a step-1 order request with channel 1 or 2 and records payType. onLivePaySuccess uses
 * payType to pick the SDK. WeChat gets a PayReq built from the server's fields, while Alipay's
 * blocking payV2 runs on a worker thread and posts its result to mHandler on the main thread. A
 * "9000" status opens PaySuccessActivity with the amount and the device address read from the
 * intent.
 */
package com.zalrivo.jawy.ui.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.PayElectricIn;
import com.zalrivo.jawy.bean.PayElectricOut;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.handler.PayElectricInHandler;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.utils.AuthResult;
import com.zalrivo.jawy.utils.PayResult;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.widget.PayPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 电费充值
 */

public class ElectCostActivity extends BaseTitleActivity implements PayPopupWindow.OnItemClickListener, PayElectricInHandler.IPayElectricCallBack {

    @Override
    public int bindLayout() {
        return R.layout.activity_elect_cost;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        // Both extras come from the starting intent; a missing address leaves -1, which is still
        // sent in the order request.
        addressId = getIntent().getIntExtra("address", -1);
        deviceAddress = getIntent().getStringExtra("device");
        payPupupWindow = new PayPopupWindow(this);
        payPupupWindow.setOnItemClickListener(this);
        // Whenever the popup closes, by an option or otherwise, the window returns to full
        // opacity, undoing the dimming in payElect.
        payPupupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public String setTitle() {
        return "电费充值";
    }

    /**
     * Assigned by ElectCostActivity_ViewBinding from the amount input.
     */
    EditText mEtMoney;

    private PayPopupWindow payPupupWindow;
    private int addressId = -1;
    private String deviceAddress = "";

    /**
     * Message what codes read by mHandler; this class only ever sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    /**
     * 生成订单
     */
    public void payElect(View view) {
        // Only empty input is rejected; any other text is sent as typed.
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
            // Dims the window to 40 percent while the popup is open; the dismiss listener set in
            // initData restores it.
            backgroundAlpha(0.4f);
            payPupupWindow.showAtLocation((View) findViewById(R.id.btn_pay_elect), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void setOnItemClick(View view) {
        // Each payment option starts its request before dismissing the popup, and dismissing
        // restores the background alpha.
        switch (view.getId()) {
            case R.id.id_btn_select://支付宝支付
                aliPay();
                payPupupWindow.dismiss();
                break;
            case R.id.id_btn_take://微信支付
                weiXinPay();
                payPupupWindow.dismiss();
                break;
            case R.id.id_btn_cancelo://取消
                payPupupWindow.dismiss();
                break;
        }
    }

    private int payType = 0;

    /**
     * 支付网络请求
     */
    public void weiXinPay() {
        // Recorded before the request so that onLivePaySuccess knows which SDK to use; 1 goes with
        // channel 1 and 2 with channel 2.
        payType = 1;//微信支付
        PayElectricInHandler handler = new PayElectricInHandler(ElectCostActivity.this, this);
        PayElectricIn in = new PayElectricIn();
        in.setStep(1);
        in.setAddressId(addressId);
        in.setAmount(mEtMoney.getText().toString());
        in.setChannel(1);
        handler.getLivePay(in);
    }


    /**
     * 支付网络请求
     */
    private void aliPay() {
        payType = 2;//支付宝支付
        PayElectricInHandler handler = new PayElectricInHandler(ElectCostActivity.this, this);
        PayElectricIn in = new PayElectricIn();
        in.setStep(1);
        in.setAddressId(addressId);
        in.setAmount(mEtMoney.getText().toString());
        in.setChannel(2);
        handler.getLivePay(in);
    }

    @Override
    public void onLivePaySuccess(Boolean bool, String sms, PayElectricOut out) {
        // A failed order shows the server's message. A payType of 0 matches neither branch, so
        // the response is ignored.
        if (!bool) {
            Toast.makeText(this, sms, Toast.LENGTH_SHORT).show();
        } else if (payType == 1) {
            // Builds the WeChat request from the fields the server returned; only partnerId and
            // packageValue are fixed here.
            UnifiedorderResult wxpay = out.getWxpay();
            api = WXAPIFactory.createWXAPI(this, APP_ID, true);
            api.registerApp(APP_ID);
            PayReq req = new PayReq();
            req.appId = wxpay.getAppid();
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
            req.prepayId = wxpay.getPrepay_id();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxpay.getNonce_str();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();

            // The order id and type 5 are saved to SharedpfPay before the WeChat request is sent.
            SharedpfPay.getInstance(this).setAlId(out.getOrderId());
            SharedpfPay.getInstance(this).setType(5);
            api.sendReq(req);
        } else if (payType == 2) {
            out.getWxpay();
            final String  resultStr = out.getAlipayStr();
            Log.e("mmmm--支付宝支付---",String.valueOf(resultStr));
            SharedpfPay.getInstance(this).setAlId(out.getOrderId());
            // Without an Alipay order string nothing is started, although the order id has already
            // been saved.
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            // payV2 blocks until the payment finishes, so it runs on a new thread and hands its
            // result map to mHandler.
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask authTask = new PayTask(ElectCostActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = authTask.payV2(resultStr, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    /**
     * Created without a Looper, so it binds to the thread that builds the activity and handles
     * results on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.i("msp", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(ElectCostActivity.this, PaySuccessActivity.class);
                        SharedpfPay.getInstance(ElectCostActivity.this).setType(5);
                        // The amount is re-read from the input when the result arrives, so its
                        // text must still parse as a float.
                        intent.putExtra("amount",Float.parseFloat(mEtMoney.getText().toString()));
                        intent.putExtra("address",deviceAddress);
                        startActivity(intent);
                    } else {
                        // 判断resultStatus 为非“9000”则代表支付失败
                        Toast.makeText(ElectCostActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                // Authorization succeeds only when the status is "9000" and the result code is
                // "200"; both outcomes show the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ElectCostActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ElectCostActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
