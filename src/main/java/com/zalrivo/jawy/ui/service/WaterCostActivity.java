/*
 * Shows one utility charge passed in the intent as "water", requests its details through
 * LisfPaymentHandler, and pays it through WeChat. initData fills the status, owner, address and
 * arrears from the intent entry and registers for EventBus events. iniLogic requests the charge,
 * and onWaterSuccess stores the returned ChargeBean and refreshes the labels. Pressing pay with
 * the WeChat label selected sends an order request. Its result, onPaySuccess, saves the trade
 * number, charge id and type in SharedpfPay and then launches the WeChat payment. A later
 * NotifationEvent reads those saved values back to confirm the order and closes the page once the
 * user acknowledges.
 */
package com.zalrivo.jawy.ui.service;

import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ChargeBean;
import com.zalrivo.jawy.bean.GetChargeIn;
import com.zalrivo.jawy.bean.CheckPayInfoIn;
import com.zalrivo.jawy.bean.GetChargeOut;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.handler.LisfPaymentHandler;
import com.zalrivo.jawy.handler.PayMoneyHandler;
import com.zalrivo.jawy.utils.IPUtils;
import com.zalrivo.jawy.utils.NotifationEvent;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.widget.PayPopupWindow;
import com.zalrivo.jawy.widget.SelfDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水费页面
 */
public class WaterCostActivity extends BaseTitleActivity implements
        LisfPaymentHandler.IWaterCallback, PayPopupWindow.OnItemClickListener, PayMoneyHandler.IWXPayCallBack {
    private String title = "缴费详情";
    private PayPopupWindow payPupupWindow;
    TextView text_resident;
    TextView text_owner;
    TextView text_price;
    TextView text_arrearage;
    ImageView image_paymentIcon;
    TextView text_payment;
    LinearLayout imageMorePayment;
    TextView status;
    TextView textArrearageDate;
    Button btnSurePay;
    private LisfPaymentHandler handler;
    /**
     * Null until onWaterSuccess delivers the fetched charge. The pay button checks it to know the
     * details have loaded, and onPaySuccess reads its id.
     */
    private ChargeBean chargeBean;
    /**
     * List entry from the intent. When the extra is absent this is null, no charge request is
     * made, and the labels keep their layout text.
     */
    private GetNewChargeBeansOut.VwUserChargesBean water;
    private PayMoneyHandler payMoneyHandler;
    /**
     * Used both to create the WeChat API object and to register the app with it before each
     * payment request.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    public String setTitle() {
        return title;
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy. While registered, onEventMainThread receives the
        // payment outcome events.
        EventBus.getDefault().register(this);
        water = getIntent().getParcelableExtra("water");
        if (water!=null) {
            int statusCode = water.getStatusCode();
            // Only codes 1 (owing) and 2 (settled) change the status label; any other code leaves
            // its layout text and colour.
            switch (statusCode) {
                case 1:
                    status.setText("欠缴 ");
                    status.setTextColor(Color.parseColor("#fbb200"));
                    break;
                case 2:
                    status.setText("结清 ");
                    status.setTextColor(Color.parseColor("#46d87b"));
                    break;
            }
            text_owner.setText(water.getName());
            text_resident.setText(water.getAddress());
            // Provisional value from the list entry, with a yuan suffix. onWaterSuccess later
            // replaces it with the fetched amount, without the suffix.
            text_arrearage.setText(water.getAccount() + "元");
        }

    }

    @Override
    protected void iniLogic() {
        payPupupWindow = new PayPopupWindow(this);
        payPupupWindow.setOnItemClickListener(this);
        // The charge's unit price and the sum it still owes; the unpaid list's fee type (1 property,
        // 2 water, 3 electricity, 4 gas, 5 heating) gives its charge type (3, 1, 2, 0, 4).
        handler = new LisfPaymentHandler(this, this);
        if (water != null) {
            GetChargeIn chargeIn = new GetChargeIn();
            chargeIn.setChargeId(water.getId());
            // With no "type" extra the index defaults to 2, the water fee, so the charge type sent
            // is 1. The extra must stay within 0 to 5 to index this six-entry table.
            chargeIn.setChargeType(new int[]{1, 3, 1, 2, 0, 4}[getIntent().getIntExtra("type", 2)]);
            handler.water(chargeIn);
        }
    }

    @Override
    public void onWaterSuccess(GetChargeOut out) {
        if (out != null) {
            chargeBean = out.getChargeBean();
            text_resident.setText(chargeBean.getBuildNo() + chargeBean.getUnitNo() + chargeBean.getRoomNo());
            text_owner.setText(chargeBean.getName());
            text_price.setText(out.getUnitCharge());
            text_arrearage.setText(chargeBean.getAmount()+"");
        }
    }

    /**
     * 点击
     *
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //选择支付方式
            case R.id.image_more_payment:
                payPupupWindow.showAtLocation((View) findViewById(R.id.image_more_payment), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_surePay:
                // A null chargeBean means onWaterSuccess has not run yet. A non-null one also
                // means water is non-null, since the charge is only requested when water is set.
                if (chargeBean == null) {
                    Toast.makeText(this, "缴费信息加载中", Toast.LENGTH_SHORT).show();
                } else if (text_payment.getText().toString().equals("微信支付")) {
                    weiXinPay();
                } else {
                    Toast.makeText(this, "暂未开通", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    @Override
    public void setOnItemClick(View view) {
        switch (view.getId()) {
            //选择支付宝支付
            case R.id.id_btn_select:
                image_paymentIcon.setImageResource(R.drawable.ico_10);
                text_payment.setText("支付宝支付");
                payPupupWindow.dismiss();
                break;
            //选择微信支付
            case R.id.id_btn_take:
                image_paymentIcon.setImageResource(R.drawable.weixin);
                text_payment.setText("微信支付");
                payPupupWindow.dismiss();
                break;
            //取消
            case R.id.id_btn_cancelo:
                payPupupWindow.dismiss();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_water_cost;
    }

    /**
     * Builds the order request from the intent's list entry rather than the fetched ChargeBean.
     * The result comes back asynchronously through onPaySuccess.
     */
    public void weiXinPay() {
        payMoneyHandler = new PayMoneyHandler(this, this);
        UploadPayInfoIn upIn = new UploadPayInfoIn();
        upIn.setUserId(SharedpfTools.getInstance(this).getUid());
        upIn.setAmount((float) water.getAccount());
        upIn.setUserName(water.getName());
        upIn.setProductName(water.getProject());
        // The detail is the project name followed directly by the amount, e.g. project "P" and
        // amount 35 give "P35".
        upIn.setProductDetail(water.getProject()+water.getAccount());
        upIn.setSpbillIp(IPUtils.getIPAddress(this));
        upIn.setType(1);
        payMoneyHandler.getWXPayOut(upIn);

    }

    /**
     * Runs after the order request succeeds. It fills a WeChat PayReq from the returned order
     * fields and hands it to the WeChat app.
     */
    @Override
    public void onPaySuccess(UnifiedorderResult data) {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = data.getPrepay_id();
        // Fixed package value used by the WeChat app payment request.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonce_str();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        // The trade number, charge id and type 1 are saved before sendReq. wuyeOrder reads them
        // back from SharedpfPay when the result event arrives later.
        SharedpfPay.getInstance(this).setWuYe(data.getOut_trade_no());
        SharedpfPay.getInstance(this).setChargeId(chargeBean.getId());
        SharedpfPay.getInstance(this).setType(1);
        api.sendReq(request);
    }

    /**
     * Delivered on the main thread so the dialog and toasts can touch the UI. "物业" leads to the
     * payment-success dialog, "取消" to a user-cancelled toast, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifationEvent notifationEvent) {
        if (notifationEvent.getMsg().equals("物业")) {
            wuyeOrder();
            final SelfDialog selfDialog = new SelfDialog(this);
            selfDialog.setTitle("缴费成功");
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Posts "完成" for other subscribers before this page finishes.
                    EventBus.getDefault().post(new NotifationEvent("完成"));
                    WaterCostActivity.this.finish();
                    selfDialog.dismiss();

                }
            });
            selfDialog.show();
            // Widens the shown dialog to the full display width.
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = selfDialog.getWindow().getAttributes();
            p.width = d.getWidth();
            selfDialog.getWindow().setAttributes(p);
        }
        if (notifationEvent.getMsg().equals("取消")) {
            Toast.makeText(WaterCostActivity.this, "用户取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a check for the stored trade through PayMoneyHandler, using the trade number, type and
     * charge id saved in onPaySuccess. The callback does nothing with the reported state.
     */
    public void wuyeOrder() {
        PayMoneyHandler.IOrderCallBack orderCallBack = new PayMoneyHandler.IOrderCallBack() {
            @Override
            public void onPaySuccess(boolean state) {

            }
        };
        // This local handler shadows the activity's LisfPaymentHandler field within this method
        // only.
        PayMoneyHandler handler = new PayMoneyHandler(orderCallBack, this);
        CheckPayInfoIn chIn = new CheckPayInfoIn();
        chIn.setOut_trade_no(SharedpfPay.getInstance(this).getWuYe());
        chIn.setCheck_type(SharedpfPay.getInstance(this).getType());
        chIn.setChargeId(SharedpfPay.getInstance(this).getChargeId());
        handler.orderId(chIn);


    }

}
