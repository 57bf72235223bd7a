/*
 * Shows one community activity, lets the user sign up with a contact phone and head counts, and
 * takes payment through WeChat or Alipay when the computed fee is above zero. Screen content comes
 * from a Parcelable bean in the launching Intent: activeInfo renders the "active" extra, then
 * myActive replaces it with the "myActive" extra when that is present. Every edit to a head-count
 * field calls totalAmount, which recalculates both the fee and the allPeople total that the submit
 * handler checks. Submission copies the form into static Const fields, and submitInfo reads them
 * from there, so those fields must be filled before it runs. Free sign-ups upload directly and
 * close the screen with a result code; paid ones go through the popup, a server order request and
 * the payment SDK.
 */
package com.zalrivo.jawy.ui.housekee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ActivityBeanBean;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadActiveJoinIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.handler.PayMoneyHandler;
import com.zalrivo.jawy.handler.UploadActiveJoinHandler;
import com.zalrivo.jawy.utils.AuthResult;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.IDCard;
import com.zalrivo.jawy.utils.IPUtils;
import com.zalrivo.jawy.utils.PayResult;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.widget.PayPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Acts as its own listener for the submit click, the upload result, both payment-order callbacks
 * and the payment popup, so each handler below is registered with this.
 */
public class DetailsactivitiesActivity extends BaseTitleActivity implements UploadActiveJoinHandler.IUploadActiveJoinCallback, View.OnClickListener
        , PayMoneyHandler.IWXPayCallBack, PayMoneyHandler.IALiPayCallBack, PayPopupWindow.OnItemClickListener {

    @BindView(R.id.webView_describe_activities)
    WebView wenViewDescribe;
    @BindView(R.id.web_view_other_activities)
    WebView wenViewOther;
    @BindView(R.id.edit_name_details)
    EditText contactPeople;
    @BindView(R.id.edit_tel_details)
    EditText contactPhone;
    @BindView(R.id.btn_submit_activities)
    Button btn_submit;

    @BindView(R.id.iv_title_img_activitys)
    ImageView titleImg;
    @BindView(R.id.join_amount)
    TextView joinAmount;
    @BindView(R.id.tv_cost)
    TextView cost_top;
    @BindView(R.id.tv_crowd_activities)
    TextView crowd;
    @BindView(R.id.tv_cost_activities)
    TextView cost;
    @BindView(R.id.edit_other_details)
    EditText other_edit;

    @BindView(R.id.tv_describe)
    TextView describe;

    @BindView(R.id.tv_other)
    TextView other;

    CheckBox checkSelete;

    //    完全录取
    @BindView(R.id.ll_rule_1)
    LinearLayout llRule1;
    @BindView(R.id.tv_role_1)
    TextView tvRole1;
    @BindView(R.id.edit_person_num_activities)
    EditText editPersonNum;

    //    部分录取
    @BindView(R.id.ll_rule_2)
    LinearLayout llRule2;
    @BindView(R.id.tv_role_2)
    TextView tvRole2;
    @BindView(R.id.edit_person_num_2_activities)
    EditText editPerson1;
    @BindView(R.id.check_selete1)
    CheckBox checkSelete1;


    //    普通报名
    @BindView(R.id.ll_rule_3)
    LinearLayout llRule3;
    @BindView(R.id.tv_role_3)
    TextView tvRole3;
    @BindView(R.id.edit_person_num_3_activities)
    EditText editPerson2;
    @BindView(R.id.check_selete2)
    CheckBox checkSelete2;

    //    自愿参加报名
    @BindView(R.id.edit_person_num_4_activities)
    EditText editPerson3;
    @BindView(R.id.check_selete3)
    CheckBox checkSelete3;


    @BindView(R.id.ll_privilege)
    LinearLayout llPrivilegeInfo;
    @BindView(R.id.text_amount)
    TextView textAllmoney;

    private String title;
    private ActivityBeanBean bean;
    /**
     * Id of the activity being joined; it is set only in the not-yet-joined branch of activeInfo
     * and copied into Const.activeId on submit, so it stays 0 when that branch did not run.
     */
    private int activeId;
    /**
     * Sum of all counted head-count fields, refreshed as a side effect of every totalAmount call;
     * submit refuses to go on while it is 0.
     */
    private int allPeople = 0;

    /**
     * Set to 1 just before a fee-free upload so that onUploadSuccess closes the screen; while it
     * is 0 a successful upload only shows a toast.
     */
    private int type = 0;

    private TextView shared;

    /**
     * Raw text last read from the four head-count fields by totalAmount.
     */
    private String num0;
    private String num1;
    private String num2;
    private String num3;

    /**
     * Configures both WebViews, wires the submit button, creates the payment popup and attaches
     * watchers so the fee is recomputed as counts are typed. initData runs it before activeInfo
     * and myActive, so these settings are in place for the first page load.
     */
    private void initView() {
        // Wide viewport together with overview mode scales the page to fit the screen width.
        wenViewDescribe.getSettings().setJavaScriptEnabled(true);
        wenViewDescribe.getSettings().setUseWideViewPort(true);
        wenViewDescribe.getSettings().setLoadWithOverviewMode(true);
        // Loads a followed link into this same WebView rather than handing it to another app.
        wenViewDescribe.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wenViewOther.getSettings().setJavaScriptEnabled(true);
        wenViewOther.getSettings().setUseWideViewPort(true);
        wenViewOther.getSettings().setLoadWithOverviewMode(true);
        wenViewOther.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        btn_submit.setOnClickListener(this);

        // One popup instance is reused for every payment attempt; its buttons call back into
        // setOnItemClick.
        payPupupWindow = new PayPopupWindow(this);
        payPupupWindow.setOnItemClickListener(this);
        // The first count field has no checkbox, so any change to it recomputes the fee.
        editPersonNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                totalAmount();

            }
        });

        editPerson1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The other three counts only matter while their checkbox is ticked; edits to an
                // unticked group leave the total and allPeople as they were.
                if (checkSelete1.isChecked()) {
                    totalAmount();
                }
            }
        });

        editPerson2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkSelete2.isChecked()) {
                    totalAmount();
                }
            }
        });

        editPerson3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkSelete3.isChecked()) {
                    totalAmount();
                }
            }
        });

    }


    /**
     * Alipay order number from the last order response, kept here and also stored in SharedpfPay.
     */
    private String out_trade_no;

    /**
     * 展示一些详情
     */
    private void activeInfo() {
        // With no bean the views keep their layout defaults; myActive may still fill them
        // afterwards.
        if (null != bean) {

            // A missing joinStatus extra defaults to 1, so the screen is treated as already joined
            // and submit is disabled unless the caller passes another value.
            if (getIntent().getIntExtra("joinStatus", 1) == 1) {
                btn_submit.setEnabled(false);
                btn_submit.setText("已报名");
                btn_submit.setBackgroundResource(R.drawable.bg_button_enable);
                Glide.with(this).load(bean.getTitleImg()).into(titleImg);
                title = bean.getTitle();
                wenViewDescribe.loadUrl(bean.getDescribeUrl());
                wenViewOther.loadUrl(bean.getOtherUrl());
                crowd.setText(bean.getCrowd());

                // Rule 0 shows a flat per-person price, rule 1 shows the bean's free-text cost;
                // any other rule leaves the cost view unchanged.
                switch (bean.getRule()) {
                    case 0:
                        cost.setText(bean.getCost() + "元/人");
                        break;
                    case 1:
                        cost.setText(bean.getCostTXT());
                        break;
                }
            } else {
                Glide.with(this).load(bean.getTitleImg()).into(titleImg);
                title = bean.getTitle();
                crowd.setText(bean.getCrowd());
                wenViewDescribe.loadUrl(bean.getDescribeUrl());
                wenViewOther.loadUrl(bean.getOtherUrl());
                switch (bean.getRule()) {
                    case 0:
                        cost.setText(bean.getCost() + "元/人");
                        break;
                    case 1:
                        cost.setText(bean.getCostTXT());
                        break;
                }

                // Only this not-yet-joined branch sets activeId and reveals the extra registration
                // groups, so a joined activity never shows them.
                activeId = bean.getId();
                switch (bean.getRule()) {
                    case 0:
                        llPrivilegeInfo.setVisibility(View.GONE);
                        break;
                    case 1:
                        llPrivilegeInfo.setVisibility(View.VISIBLE);
                        // Each group row appears only when its flag is exactly 1; otherwise it
                        // keeps the visibility set by the layout.
                        if (bean.getRule1() == 1) {
                            llRule1.setVisibility(View.VISIBLE);
                            tvRole1.setText(bean.getRole1());
                        }
                        if (bean.getRule2() == 1) {
                            llRule2.setVisibility(View.VISIBLE);
                            tvRole2.setText(bean.getRole2());
                        }
                        if (bean.getRule3() == 1) {
                            llRule3.setVisibility(View.VISIBLE);
                            tvRole3.setText(bean.getRole3());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Builds the title-bar text from the "active" extra, falling back to a fixed label when it is
     * missing; it also assigns bean, which initData reads again from the same extra.
     */
    @Override
    public String setTitle() {
        bean = getIntent().getParcelableExtra("active");
        if (bean != null) {
            title = bean.getTitle();
            return title;

        } else {
            return "活动详情";
        }
    }

    @Override
    protected void initData() {
        // View setup comes first so the WebViews are configured before activeInfo loads their
        // URLs.
        initView();

        bean = getIntent().getParcelableExtra("active");
        activeInfo();
        // Runs last so a "myActive" bean replaces whatever activeInfo rendered and becomes the
        // bean used for sharing and payment.
        myActive();

    }

    @Override
    protected void iniLogic() {
        // tv_right is looked up directly rather than bound, turning that title-bar view into the
        // share button.
        shared = (TextView) findViewById(R.id.tv_right);
        shared.setVisibility(View.VISIBLE);
        shared.setText("分享");
        shared.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The share content is built from the current bean at click time, so it reflects a
                // bean swapped in by myActive.
                ShareSDK.initSDK(DetailsactivitiesActivity.this);
                OnekeyShare oks = new OnekeyShare();

                oks.setTitle("示例物业" + "\n" + bean.getTitle());
                oks.setImageUrl(bean.getTitleImg());

                oks.setText("我在示例社区参加了" + bean.getTitle() + "活动");
                oks.setUrl(bean.getDescribeUrl());

                // 启动分享GUI
                oks.show(DetailsactivitiesActivity.this);

            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_details_activities;
    }

    /**
     * 我的活动详情
     */
    private void myActive() {
        // Fills the screen from the "myActive" extra with submit disabled and keeps it as the bean
        // that the share reads; nothing changes when the extra is absent.
        ActivityBeanBean beanBean = getIntent().getParcelableExtra("myActive");
        if (beanBean != null) {
            bean = beanBean;
            Glide.with(this).load(beanBean.getTitleImg()).into(titleImg);
            title = beanBean.getTitle();
            cost_top.setText("报名费" + beanBean.getCost() + "元");
            joinAmount.setText("(已报名" + beanBean.getJoinAmount() + "人)");
            wenViewDescribe.loadUrl(beanBean.getDescribeUrl());
            wenViewOther.loadUrl(beanBean.getOtherUrl());
            crowd.setText(beanBean.getCrowd());
            switch (beanBean.getRule()) {
                case 0:
                    cost.setText(beanBean.getCost() + "元/人");
                    break;
                case 1:
                    cost.setText(beanBean.getCostTXT());
                    break;
            }

            // setEnabled(false) blocks taps, and the background is swapped so the button also
            // looks disabled.
            btn_submit.setEnabled(false);
            btn_submit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_enable));

        }
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Reads the form from Const rather than from the views, so onClick must have copied the
        // values there first; the upload result arrives in onUploadSuccess.
        UploadActiveJoinHandler handler = new UploadActiveJoinHandler(this, this);
        UploadActiveJoinIn in = new UploadActiveJoinIn();
        in.setUserId(SharedpfTools.getInstance(this).getUid());
        in.setActiveId(Const.activeId);
        in.setContactName(Const.contactPeople);
        in.setPhone(Const.contactPhone);
        in.setJoinAmount(Const.joinAmount);
        in.setRemark(Const.remark);
        handler.uploadActiveJoin(in);
    }

    /**
     * 回调
     *
     * @param msg
     * @param isSuccess
     */
    @Override
    public void onUploadSuccess(String msg, boolean isSuccess) {
        if (isSuccess) {
            // Only a fee-free sign-up (type 1) closes the screen. The caller gets result code 111
            // when it passed group 111, otherwise 208; a missing group extra defaults to 1 and so
            // yields 208.
            if (type == 1) {
                Intent intent = new Intent();
                if (getIntent().getIntExtra("group", 1) == 111) {
                    setResult(111, intent);
                } else
                    setResult(208, intent);
                finish();
            }

            // finish() only schedules closing, so this success toast is still shown after it.
            Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //提交信息
            case R.id.btn_submit_activities:
                // Checks run in order: phone present, phone format accepted by
                // IDCard.checkMobilPhone, then at least one counted participant; each failure
                // shows its own toast and stops there.
                if (!TextUtils.isEmpty(contactPhone.getText().toString())) {
                    if (IDCard.checkMobilPhone(contactPhone.getText().toString())) {//校验手机号是否合法
                        // allPeople comes from the last totalAmount run, triggered by the text
                        // watchers; for example 2 in the first field plus 1 in a ticked group
                        // gives 3.
                        if (allPeople > 0) {
                            // The form is stashed in static Const fields because submitInfo reads
                            // it from there.
                            Const.activeId = activeId;
                            Const.contactPeople = contactPeople.getText().toString();
                            Const.contactPhone = contactPhone.getText().toString();
                            Const.remark = other_edit.getText().toString();
                            Const.joinAmount = allPeople;
                            // totalAmount is recomputed here; a positive fee opens the payment
                            // popup at the bottom of the screen, while a zero fee sets type 1 and
                            // uploads the sign-up directly.
                            if (totalAmount() > 0) {
                                payPupupWindow.showAtLocation((View) findViewById(R.id.btn_submit_activities), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                type = 1;
                                submitInfo();
                            }
                        } else {
                            Toast.makeText(this, "请填写参加人数!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(this, "手机号错误!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Ticking or unticking a group checkbox changes which counts are included, so the
            // total is recomputed.
            case R.id.check_selete1:
                totalAmount();
                break;
            case R.id.check_selete2:
                totalAmount();
                break;
            case R.id.check_selete3:
                totalAmount();
                break;
            default:
                break;
        }
    }

    private PayPopupWindow payPupupWindow;
    /**
     * Recreated for each payment so it carries the callback for the chosen method.
     */
    private PayMoneyHandler payHandler;
    private static final String APP_ID = "YOUR_WX_APP_ID";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Message codes for mHandler, one for payment results and one for authorisation results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the activity's thread, so handleMessage runs there and may touch views and start
     * activities even though the payment result is posted from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2 on the worker thread
                    // started in onPaySuccess.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Records payment type 4 before opening PaySuccessActivity.
                        SharedpfPay.getInstance(DetailsactivitiesActivity.this).setType(4);
                        startActivity(new Intent(DetailsactivitiesActivity.this, PaySuccessActivity.class));
                    } else {
                        Toast.makeText(DetailsactivitiesActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Shows the authorisation status and auth code from the result map in a toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(DetailsactivitiesActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(DetailsactivitiesActivity.this,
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
    public void setOnItemClick(View view) {
        // Each button dismisses the popup; the two payment buttons first request a server-side
        // order for the chosen method.
        switch (view.getId()) {
            case R.id.id_btn_take:
                weiXinPay();
                payPupupWindow.dismiss();
                break;
            case R.id.id_btn_select:
                aliPay();
                payPupupWindow.dismiss();
                break;
            case R.id.id_btn_cancelo:
                payPupupWindow.dismiss();
                break;
        }
    }

    /**
     * 获取业主微信支付预付订单号
     */
    private void weiXinPay() {
        // The cast picks the WeChat callback constructor, since this activity implements both
        // callback interfaces; the order comes back in onPaySuccess(UnifiedorderResult).
        payHandler = new PayMoneyHandler((PayMoneyHandler.IWXPayCallBack) this, (Context) this);
        UploadPayInfoIn in = new UploadPayInfoIn();
        in.setUserId(SharedpfTools.getInstance(this).getUid());
        // The amount is recomputed from the current form, so it matches what the total label
        // shows.
        in.setAmount(totalAmount());
        in.setUserName(contactPeople.getText().toString());
        in.setUserPhone(contactPhone.getText().toString());
        in.setProductName(bean.getTitle());
        in.setProductDetail(productDetail());
        // Only the WeChat order request carries the device IP address.
        in.setSpbillIp(IPUtils.getIPAddress(this));
        in.setActivityId(bean.getId());
        in.setType(2);
        payHandler.getWXPayOut(in);
    }

    /**
     * handler回调返回微信支付预付订单
     *
     * @param out
     */
    @Override
    public void onPaySuccess(UnifiedorderResult out) {
        // Registers with the WeChat app and fills a PayReq from the server's prepay order; the
        // server supplies appId, prepayId, nonce, timestamp and signature, while packageValue is a
        // fixed string.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = out.getAppid();
        req.partnerId = "YOUR_WX_PARTNER_ID";
        req.prepayId = out.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = out.getNonce_str();
        req.timeStamp = out.getTimestamp();
        req.sign = out.getSign();
        // Type 4 and the order number are stored before the request leaves the app, the number
        // under both the WeChat and the Alipay key.
        SharedpfPay.getInstance(this).setType(4);
        SharedpfPay.getInstance(this).setWXId(out.getOut_trade_no());
        SharedpfPay.getInstance(this).setAlId(out.getOut_trade_no());
        // sendReq hands control to the WeChat app; this class does not receive the payment
        // outcome.
        api.sendReq(req);
    }

    /**
     * 获取阿里支付宝预付订单
     */
    private void aliPay() {
        // The cast picks the Alipay callback constructor; the signed order string comes back in
        // onPaySuccess(UploadAliPayInfoOut).
        payHandler = new PayMoneyHandler((PayMoneyHandler.IALiPayCallBack) this, (Context) this);
        UploadAliPayInfoIn in = new UploadAliPayInfoIn();
        in.setUserId(SharedpfTools.getInstance(this).getUid());
        in.setAmount(totalAmount());
        in.setUserName(contactPeople.getText().toString());
        in.setUserPhone(contactPhone.getText().toString());
        in.setProductName(bean.getTitle());
        in.setProductDetail(productDetail());
        in.setActivityId(bean.getId());
        in.setType(2);
        payHandler.getALiPayOut(in);

    }

    /**
     * 处理支付宝支付
     *
     * @param out
     */
    @Override
    public void onPaySuccess(UploadAliPayInfoOut out) {
        // The order number is saved even when the order string is empty, in which case no payment
        // starts and nothing is shown.
        final String orderInfo = out.getResultStr();
        out_trade_no = out.getOut_trade_no();
        SharedpfPay.getInstance(this).setAlId(out.getOut_trade_no());
        if (!TextUtils.isEmpty(orderInfo)) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result
            // map is posted to mHandler for handling on the activity's thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(DetailsactivitiesActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Computes the fee as count times unit price per group, and also updates allPeople and the
     * total label. The first group always counts; groups one to three count only while their
     * checkbox is ticked. Example: first field 2 at cost "30" gives 60, ticked group one with 1 at
     * cost1 "15" adds 15, so the label shows 75.0, allPeople becomes 3 and 75.0 is returned.
     */
    public Float totalAmount() {
        int num00 = 0;
        int num11 = 0;
        int num22 = 0;
        int num33 = 0;
        num0 = editPersonNum.getText().toString();
        num1 = editPerson1.getText().toString();
        num2 = editPerson2.getText().toString();
        num3 = editPerson3.getText().toString();
        float rule0;
        float rule1;
        float rule2;
        float rule3;
        // An empty field counts as 0 people; a non-numeric entry makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(num0)) {
            num00 = Integer.parseInt(num0);
            String sting0 = bean.getCost();
            rule0 = 0;
            // An empty price string prices the group at 0, but its people still count toward
            // allPeople.
            if (!sting0.isEmpty()) {
                rule0 = Float.parseFloat(sting0);
            }
            rule0 = rule0 * num00;
        } else {
            rule0 = 0;
        }

        if (checkSelete1.isChecked() && !TextUtils.isEmpty(num1)) {
            num11 = Integer.parseInt(num1);
            String sting1 = bean.getCost1();
            rule1 = 0;
            if (!sting1.isEmpty()) {
                rule1 = Float.parseFloat(sting1);
            }
            rule1 = rule1 * num11;
        } else {
            rule1 = 0;
        }

        if (checkSelete2.isChecked() && !TextUtils.isEmpty(num2)) {
            num22 = Integer.parseInt(num2);
            String sting2 = bean.getCost2();
            rule2 = 0;
            if (!sting2.isEmpty()) {
                rule2 = Float.parseFloat(sting2);
            }
            rule2 = rule2 * num22;
        } else {
            rule2 = 0;
        }

        if (checkSelete3.isChecked() && !TextUtils.isEmpty(num3)) {
            num33 = Integer.parseInt(num3);
            String sting3 = bean.getCost3();
            rule3 = 0;
            if (!sting3.isEmpty()) {
                rule3 = Float.parseFloat(sting3);
            }
            rule3 = rule3 * num33;
        } else {
            rule3 = 0;
        }
        // The head count leaves out unticked groups, matching the fee.
        int all0 = num00 + num11 + num22 + num33;
        allPeople = all0;

        float allRule = rule0 + rule1 + rule2 + rule3;
        // The label gets the raw float text, such as 75.0, with no currency formatting.
        textAllmoney.setText("" + allRule);
        return allRule;
    }

    /**
     * Builds the order description sent with both payment requests: the first count, then for each
     * ticked group a comma, its role label and its count. Example: first field 2 and group one
     * ticked with 1 gives 报名人数2人,,<role1>1人. Unticked groups are left out; a ticked group with an
     * empty field still adds its label with no number.
     */
    public String productDetail() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("报名人数");
        buffer.append(editPersonNum.getText().toString() + "人,");

        if (checkSelete1.isChecked()) {
            buffer.append("," + bean.getRole1());
            buffer.append(editPerson1.getText().toString() + "人");
        }

        if (checkSelete2.isChecked()) {
            buffer.append("," + bean.getRole2());
            buffer.append(editPerson2.getText().toString() + "人");
        }
        if (checkSelete3.isChecked()) {
            buffer.append("," + bean.getRole3());
            buffer.append(editPerson3.getText().toString() + "人");
        }
        return buffer.toString();
    }

}
