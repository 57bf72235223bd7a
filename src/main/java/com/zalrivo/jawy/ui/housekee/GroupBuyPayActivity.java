/*
 * Lets the user choose a quantity of one product, enter contact details, pick Alipay or WeChat Pay
 * and start the payment. onCreate must run initView and initData before setData and setListener,
 * since those use the views, the DecimalFormat and the product price. The pay button validates the
 * fields, and surePay dispatches on style to a request sent through GroupBuyWxHandler, which calls
 * back onALPaySuccess or onWXPaySuccess. Alipay runs on a worker thread and returns through
 * mHandler; WeChat gets a server-signed PayReq. The order number and type 2 are stored in
 * SharedpfPay.
 */
package com.zalrivo.jawy.ui.housekee;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliGroupPurchaseIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadGroupPurchaseIn;
import com.zalrivo.jawy.handler.GroupBuyWxHandler;
import com.zalrivo.jawy.utils.AuthResult;
import com.zalrivo.jawy.utils.IPUtils;
import com.zalrivo.jawy.utils.PayResult;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

public class GroupBuyPayActivity extends AppCompatActivity implements View.OnClickListener, GroupBuyWxHandler.IWXPayCallBack, CompoundButton.OnCheckedChangeListener {

    private GroupBuyWxHandler groupBuyWxHandler;
    private DecimalFormat df;
    private IWXAPI api;//微信支付
    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Message codes for mHandler: 1 carries a PayTask result map and 2 carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private LinearLayout mTextViewBack;
    private TextView mTextViewTitle;
    private ImageView mTextViewAdd, mTextViewSub;
    private TextView mTextViewCounts, mTextViewPrice;
    private EditText mEditTextPerson, mEditTextLoaction, mEditTextPhone, mEditTextNotes;
    private CheckBox mCheckBoxAl, mCheckBoxWx;
    private RelativeLayout mRelativeLayoutZfb, mRelativeLayoutWx;
    private Button mButtonPay;

    private int mProductId;
    private float mProductPrice;

    private UploadGroupPurchaseIn uploadGroupPurchaseIn;

    /**
     * Chosen payment method: -1 means none yet, and surePay then only prompts; 0 is Alipay and 1
     * is WeChat. The row clicks and both checkbox listeners keep this value in step with the
     * boxes.
     */
    private int style = -1;

    /**
     * Quantity, never below 1; the shown total is counts times mProductPrice.
     */
    private int counts = 1;


    /**
     * This Handler is bound to the looper of the thread that creates the activity, the main
     * thread, so results posted from the payment thread run where toasts and startActivity are
     * allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        SharedpfPay.getInstance(GroupBuyPayActivity.this).setType(2);
                        // After status 9000, type 2 is stored before PaySuccessActivity opens;
                        // onWXPaySuccess stores the same value.
                        startActivity(new Intent(GroupBuyPayActivity.this, PaySuccessActivity.class));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(GroupBuyPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(GroupBuyPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(GroupBuyPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_group_buy_pay);
        initWindow();
        initView();
        initData();
        setData();
        setListener();
    }

    private void initWindow() {
        // setStatusBarColor exists only from Lollipop on and needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.jawy_green));
        }
    }

    private void initView(){
        mTextViewBack = (LinearLayout) findViewById(R.id.ll_back_toolbar);
        mTextViewTitle = (TextView) findViewById(R.id.tv_title_toolbar);

        mTextViewAdd = (ImageView) findViewById(R.id.tv_add_customer_popup_buy);
        mTextViewSub = (ImageView) findViewById(R.id.tv_sub_customer_popup_buy);
        mTextViewCounts = (TextView) findViewById(R.id.tv_counts_customer_popup_buy);
        mTextViewPrice = (TextView) findViewById(R.id.tv_show_price_customer_popup_buy);

        mEditTextPerson = (EditText) findViewById(R.id.et_person_customer_popup_buy);
        mEditTextLoaction = (EditText) findViewById(R.id.et_location_customer_popup_buy);
        mEditTextPhone = (EditText) findViewById(R.id.et_phone_customer_popup_buy);
        mEditTextNotes = (EditText) findViewById(R.id.et_notes_customer_popup_buy);

        mCheckBoxAl = (CheckBox) findViewById(R.id.cb_zfb_customer_popup_buy);
        mCheckBoxWx = (CheckBox) findViewById(R.id.cb_wx_customer_popup_buy);
        mRelativeLayoutZfb = (RelativeLayout) findViewById(R.id.rl_cb_zfb_customer_popup_buy);
        mRelativeLayoutWx = (RelativeLayout) findViewById(R.id.rl_cb_wx_customer_popup_buy);

        mButtonPay = (Button) findViewById(R.id.btn_surepay_customer_popup_buy);
    }

    private void initData() {
        //产品id，单价
        Intent intent = getIntent();

        // -1 marks a missing product id: payByAl then refuses to pay, and payByWx sends its
        // request without a product id.
        mProductId = intent.getIntExtra("ProductId",-1);
        // A missing price reads as 0, so the total then shows 0.00.
        mProductPrice = intent.getFloatExtra("ProductPrice",0);
        // toShow uses this shared DecimalFormat, so toShow must not run before initData.
        df = new DecimalFormat();
    }

    private void setData(){
        mTextViewTitle.setText("确认支付");
        mTextViewCounts.setText(""+counts);

        // For example, a price of 12.5 and a count of 1 show "12.50".
        mTextViewPrice.setText(toShow("", counts*mProductPrice));
    }

    private void setListener(){
        mTextViewBack.setOnClickListener(this);
        mTextViewAdd.setOnClickListener(this);
        mTextViewSub.setOnClickListener(this);
        mButtonPay.setOnClickListener(this);

        mCheckBoxAl.setOnCheckedChangeListener(this);
        mCheckBoxWx.setOnCheckedChangeListener(this);
        mRelativeLayoutZfb.setOnClickListener(this);
        mRelativeLayoutWx.setOnClickListener(this);
    }

    /**
     * 按格式将数值转换为字符串，格式为空时保留两位小数
     *
     * @param format
     * @param tZnum
     * @return
     */
    public String toShow(String format, float tZnum) {
        // With a null or empty format, the pattern gives at least one integer digit and exactly
        // two decimals, and a minus sign for negatives; for example, 3 × 9.99f shows "29.97". Any
        // exception leaves the empty string as the result.
        String dateStr = "";
        try {
            if (format != null && !format.equals(""))
                df.applyPattern(format);
            else
                df.applyPattern("###0.00;-###0.00");
            dateStr = df.format(tZnum);

        } catch (Exception e) {
        }
        return dateStr;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_toolbar:
                finish();
                break;
            case R.id.tv_add_customer_popup_buy:
                counts++;
                mTextViewCounts.setText(""+counts);
                mTextViewPrice.setText(toShow("", counts*mProductPrice));
                break;
            case R.id.tv_sub_customer_popup_buy:
                // This reads the count from the TextView rather than from counts; every change to
                // counts also rewrites the text, so the two agree and the floor of 1 holds.
                int i = Integer.parseInt(mTextViewCounts.getText().toString());
                if(i>1){
                    counts--;
                    mTextViewCounts.setText(""+counts);
                    mTextViewPrice.setText(toShow("", counts*mProductPrice));
                }
                break;
            case R.id.btn_surepay_customer_popup_buy:
                // Name, address and phone must be non-empty, while notes are optional. Only the
                // empty string counts as missing, so text made only of spaces passes.
                if(!isMessageNull(mEditTextPerson.getText().toString()) && !isMessageNull(mEditTextLoaction.getText().toString()) && !isMessageNull(mEditTextPhone.getText().toString())){
                    surePay();
                }else {
                    Toast.makeText(GroupBuyPayActivity.this,"请输入完整信息",Toast.LENGTH_SHORT).show();
                }
                break;
            // Tapping the row toggles the choice: if Alipay was selected, WeChat becomes selected,
            // so after any row tap exactly one method is chosen. These setChecked calls also fire
            // onCheckedChanged, which sets style to the same value.
            case R.id.rl_cb_zfb_customer_popup_buy:
                if(mCheckBoxAl.isChecked()){
                    mCheckBoxAl.setChecked(false);
                    mCheckBoxWx.setChecked(true);
                    style = 1;
                }else {
                    mCheckBoxAl.setChecked(true);
                    mCheckBoxWx.setChecked(false);
                    style = 0;
                }
                break;
            case R.id.rl_cb_wx_customer_popup_buy:
                if(mCheckBoxWx.isChecked()){
                    mCheckBoxWx.setChecked(false);
                    mCheckBoxAl.setChecked(true);
                    style = 0;
                }else {
                    mCheckBoxWx.setChecked(true);
                    mCheckBoxAl.setChecked(false);
                    style = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Until a method is picked, no request is sent.
     */
    private void surePay(){
        switch (style){
            case 0:
                payByAl();
                break;
            case 1:
                payByWx();
                break;
            default:
                Toast.makeText(GroupBuyPayActivity.this,"请选择支付方式",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void payByWx(){
        // The cast is to the callback interface this activity implements; both payment paths
        // create this same handler class.
        groupBuyWxHandler = new GroupBuyWxHandler((GroupBuyWxHandler.IWXPayCallBack) this, this);
        uploadGroupPurchaseIn = new UploadGroupPurchaseIn();
        uploadGroupPurchaseIn.setUserId(SharedpfTools.getInstance(GroupBuyPayActivity.this).getUid());
        // This path sends counts, while the Alipay path parses the count text; the two hold the
        // same value.
        uploadGroupPurchaseIn.setAmount(counts);
        if(mProductId!=-1){
            uploadGroupPurchaseIn.setProductId(mProductId);
        }
        // The device IP is sent with the order as the payer's IP.
        uploadGroupPurchaseIn.setSpbillIp(IPUtils.getIPAddress(GroupBuyPayActivity.this));
        uploadGroupPurchaseIn.setContactName(mEditTextPerson.getText().toString());
        uploadGroupPurchaseIn.setContactPhone(mEditTextPhone.getText().toString());
        uploadGroupPurchaseIn.setAddress(mEditTextLoaction.getText().toString());
        uploadGroupPurchaseIn.setRemark(mEditTextNotes.getText().toString());

        groupBuyWxHandler.getWXPayOut(uploadGroupPurchaseIn);

    }

    private void payByAl(){
        groupBuyWxHandler = new GroupBuyWxHandler((GroupBuyWxHandler.IWXPayCallBack) this, this);
        UploadAliGroupPurchaseIn uploadAliGroupPurchaseIn = new UploadAliGroupPurchaseIn();
        uploadAliGroupPurchaseIn.setUserId(SharedpfTools.getInstance(this).getUid());
        // An Alipay order is only created with a product id; otherwise a toast reports it and no
        // request is made.
        if(mProductId!=-1){
            uploadAliGroupPurchaseIn.setProductId(mProductId);
            uploadAliGroupPurchaseIn.setAmount(Integer.parseInt(mTextViewCounts.getText().toString()));
            uploadAliGroupPurchaseIn.setContactName(mEditTextPerson.getText().toString());
            uploadAliGroupPurchaseIn.setAddress(mEditTextLoaction.getText().toString());
            uploadAliGroupPurchaseIn.setContactPhone(mEditTextPhone.getText().toString());
            uploadAliGroupPurchaseIn.setRemark(mEditTextNotes.getText().toString());
            groupBuyWxHandler.getALiPayOut(uploadAliGroupPurchaseIn);
        }else {
            Toast.makeText(GroupBuyPayActivity.this,"ProductId == null",Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isMessageNull(String s) {
        if (s == null || s.equals(""))
            return true;
        else
            return false;
    }

    @Override
    public void onWXPaySuccess(boolean isSuccess, String msg, UnifiedorderResult ur) {
        // The API is created and registered with APP_ID on each callback, before sendReq. The
        // prepay id, nonce, timestamp and signature all come from the server's result, so nothing
        // is signed on the device.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = ur.getAppid();//应用ID
        req.partnerId = "YOUR_WX_PARTNER_ID";//商户号
        req.prepayId = ur.getPrepay_id();//预支付交易会话ID
        req.packageValue = "Sign=WXPay";
        req.nonceStr = ur.getNonce_str();//随机字符串
        req.timeStamp = ur.getTimestamp();//时间戳
        req.sign = ur.getSign();//签名
        // The same out_trade_no is stored under two keys, along with type 2, for the screens that
        // follow the payment.
        SharedpfPay.getInstance(GroupBuyPayActivity.this).setWuYe(ur.getOut_trade_no());
        SharedpfPay.getInstance(GroupBuyPayActivity.this).setAlId(ur.getOut_trade_no());
        SharedpfPay.getInstance(GroupBuyPayActivity.this).setType(2);
        api.sendReq(req);
    }

    @Override
    public void onALPaySuccess(boolean isSuccess, String msg, UploadAliPayInfoOut ur) {
        // resultStr is the order string the server prepared; if it is empty, no payment starts and
        // nothing is shown.
        final String resultStr = ur.getResultStr();
        Log.e("mmmm--支付宝支付---",String.valueOf(resultStr));
        SharedpfPay.getInstance(GroupBuyPayActivity.this).setAlId(ur.getOut_trade_no());
        if (!TextUtils.isEmpty(resultStr)) {
            // payV2 blocks while the Alipay screen runs, so it runs on a new thread, and its
            // result map comes back through mHandler as SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(GroupBuyPayActivity.this);
                    Map<String, String> result = alipay.payV2(resultStr, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.cb_zfb_customer_popup_buy:
                if(isChecked){
                    style = 0;
                }else {
                    style = 1;
                }
                mCheckBoxAl.setChecked(isChecked);
                mCheckBoxWx.setChecked(!isChecked);
                break;
            case R.id.cb_wx_customer_popup_buy:
                if(isChecked){
                    style = 1;
                }else {
                    style = 0;
                }
                mCheckBoxAl.setChecked(!isChecked);
                mCheckBoxWx.setChecked(isChecked);
                break;
            default:
                break;
        }
    }
}
