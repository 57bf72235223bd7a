/*
 * Shows the unpaid heating bills for one address, lets the user tick the bills to pay, and pays
 * the ticked total through WeChat or Alipay. iniLogic reads the resident and address from the
 * "livepay" extra and fills the header. requestHttp then asks NuanPayHandler for the bills, and
 * onChargeSuccess fills the shared list, the alert flags and the fee rates. Row clicks and the
 * select-all box keep the float total allMoneyString in step with each item's ischecked flag (1
 * ticked, 2 not). The pay button opens PayPopupWindow, whose choice sends an order through
 * NuanQiPayHandler; the reply comes back in onWXPaySuccess or onALPaySuccess, and the Alipay
 * result returns through mHandler.
 */
package com.zalrivo.jawy.ui.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.NuanMoneyAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHeatChargeListIn;
import com.zalrivo.jawy.bean.GetHeatChargeOut;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.bean.VWHeatCharge;
import com.zalrivo.jawy.bean.VWUserAuditBean;
import com.zalrivo.jawy.handler.NuanPayHandler;
import com.zalrivo.jawy.handler.NuanQiPayHandler;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.utils.AuthResult;
import com.zalrivo.jawy.utils.IPUtils;
import com.zalrivo.jawy.utils.PayResult;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.ToastUtil;
import com.zalrivo.jawy.widget.PayPopupWindow;
import com.zalrivo.jawy.widget.RoundImageView;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 暖气缴费界面
 */
public class PaymentNuanListActivity extends BaseTitleActivity implements NuanPayHandler.NuanPayCallBck, PayPopupWindow.OnItemClickListener, NuanQiPayHandler.IWXPayNuanCallBack {
    /**
     * Message code that the Alipay worker thread puts in msg.what so mHandler picks the payment
     * branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Used both to create and to register the WeChat API object in onWXPaySuccess.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // APPID

    /**
     * Built with US symbols so the decimal mark is always '.', which Float.parseFloat needs when
     * onClick and the pay methods read formatted amounts back.
     */
    private DecimalFormat format;
    /**
     * Running total of the ticked bills in yuan; rows add or subtract their unpaid amount,
     * select-all replaces it, and refresh resets it to 0.
     */
    private float allMoneyString = 0;
    /**
     * Backs the adapter; the same objects carry the ischecked flag that productDetail and
     * changeIds later filter on.
     */
    private List<VWHeatCharge> list;
    private NuanMoneyAdapter adapter;
    private VWUserAuditBean.VwUserAuditBeansBean bean;
    private GetHeatChargeListIn listIn;
    private NuanPayHandler tenementHandler;
    private PayPopupWindow payPupupWindow;
    private NuanQiPayHandler wuYePayHandler;
    private UploadPayInfoIn infoIn;
    private IWXAPI api;
    private TextView tv_right;
    private int index = 0;

    @BindView(R.id.swipe_refresh_layout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;
    @BindView(R.id.recycle_view_payment)
    RecyclerView recycleViewPayment;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.tv_select_all_payment_list)
    CheckBox mCheckBoxAll;
    @BindView(R.id.btn_allMoney)
    Button btnAllMoney;
    @BindView(R.id.text_user_host)
    TextView textUserHost;
    @BindView(R.id.text_user_address)
    TextView textUserAddress;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.image_user_icon)
    RoundImageView imageUserIcon;
    /**
     * Reset to 1 on pull-to-refresh and raised on load-more; onChargeSuccess adds rows only while
     * it is 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<VWHeatCharge> vwUserCharges;
    private String name;
    /**
     * When the server sends 1, the pay button shows chargeMessage in a dialog instead of opening
     * the payment popup.
     */
    private int chargeType = 0;//收费是否报警 0否  1是
    private String chargeMessage = "";
    @BindView(R.id.tv_charge)
    TextView mTextViewCharge;
    @BindView(R.id.ll_charge)
    LinearLayout mLinearLayoutCharge;
    /**
     * Fee rates per payment channel, multiplied by the total; with a total of 100 and a rate of
     * 0.006 the fee shown is 0.60. Each rate is replaced only when a response carries a value.
     */
    private BigDecimal chargeWx;
    private BigDecimal chargeAl;
    /**
     * Fee status from the server; 1 shows the fee line and adds the channel fee to the amount sent
     * for payment.
     */
    private int state;

    /**
     * Created on the activity's thread, so Alipay results posted from the worker thread show
     * toasts and start activities on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that PayTask.payV2 returned in onALPaySuccess.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        SharedpfPay.getInstance(PaymentNuanListActivity.this).setType(3);
                        startActivity(new Intent(PaymentNuanListActivity.this, PaySuccessActivity.class));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PaymentNuanListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(PaymentNuanListActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PaymentNuanListActivity.this,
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
    protected void initData() {
        // Must exist before any total is shown, because every amount on screen and every parsed
        // amount goes through it.
        format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        allMoney.setText(format.format(allMoneyString));
        // The right-hand title view opens the heating payment records screen.
        tv_right = (TextView)findViewById(R.id.tv_right);
        tv_right.setText("缴费记录");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentNuanListActivity.this,PaymentRecordsNuanActivity.class);
                startActivity(intent);
            }
        });
        payPupupWindow = new PayPopupWindow(this);
        payPupupWindow.setOnItemClickListener(this);
        list = new ArrayList<>();
        adapter = new NuanMoneyAdapter(this, R.layout.item_paydetails, list);
        recycleViewPayment.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 3-pixel gap under each row.
                outRect.bottom = 3;
            }
        };
        recycleViewPayment.addItemDecoration(itemDecoration);
        recycleViewPayment.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row's own checkbox is flipped by hand and the item flag is set to match, so
                // the flag, the box and the total change together. Example: total 0.00, ticking a
                // 120.5 row gives 120.50, and unticking it gives 0.00 again.
                CheckBox checkBoxItem = (CheckBox) view.findViewById(R.id.check_selete);
                float money = list.get(position).getUnPaidAccount();
                if (checkBoxItem.isChecked()) {
                    checkBoxItem.setChecked(false);
                    list.get(position).setIschecked(2);
                    allMoneyString -= money;
                } else {
                    checkBoxItem.setChecked(true);
                    list.get(position).setIschecked(1);
                    allMoneyString += money;
                }
                allMoney.setText(format.format(allMoneyString));
                // The fee line is rewritten only after both rates have arrived from the server.
                if(chargeAl!=null&&chargeWx!=null){
                    mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue()) + "元");
                }
                // The select-all box is ticked only when every row's flag is 1.
                int checkedCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIschecked() == 1) {
                        checkedCount++;
                    }
                }
                if (checkedCount == list.size()) {
                    mCheckBoxAll.setChecked(true);
                } else {
                    mCheckBoxAll.setChecked(false);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void iniLogic() {
        Intent intent = getIntent();
        // The resident and address parcel; the header below is filled only when it is present.
        bean = intent.getParcelableExtra("livepay");
        if (bean != null) {
            int type = bean.getType();
            // Types 1 and 2 are shown as owner and any other type as tenant.
            if (type == 1 || type == 2) {
                //业主的图标
                imageUserIcon.setImageResource(R.drawable.profile_ico_01);
                textUserHost.setText("业主");
                textUserHost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_host));
            } else {
                //租客图标
                imageUserIcon.setImageResource(R.drawable.profile_ico_02);
                textUserHost.setText("租客");
                textUserHost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_type_textview));
            }
            textUserName.setText(bean.getNeighborName());

            //业主地址有区分
            if (bean.getAddressType() == 1) {
                textUserAddress.setText(bean.getBuildingNo() + " " + bean.getUnitNo() + " " + bean.getRoomNo());
            } else {
                textUserAddress.setText(bean.getBuildingNo() + " " + bean.getRoomNo());
            }
        }
        //请求数据
        requestHttp();
        initSwipeRefreshLayout();
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_payment_list;
    }

    @Override
    public String setTitle() {
        return "暖气缴费列表";
    }

    @OnClick({R.id.btn_allMoney, R.id.tv_select_all_payment_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_allMoney:
                //缴费
                if(chargeType==1){
                    new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(chargeMessage).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }else {
                    // Reads the displayed total back as a number; a total of 0.00 shows a prompt
                    // to pick a bill instead of the popup.
                    if (Float.parseFloat(allMoney.getText().toString()) > 0) {

                        if (state == 1) {
                            // Passes the WeChat fee first and the Alipay fee second, each computed
                            // from the current total.
                            payPupupWindow.setChargeText("手续费：" + format.format(allMoneyString * chargeWx.doubleValue()), "手续费：" + format.format(allMoneyString * chargeAl.doubleValue()));
                        }



                        payPupupWindow.showAtLocation((View) findViewById(R.id.btn_allMoney), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        Toast.makeText(this, "请先选择缴费账单", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_select_all_payment_list:
                // The select-all box is toggled by hand here; unticking zeroes the total and marks
                // every row 2.
                if (mCheckBoxAll.isChecked()) {
                    mCheckBoxAll.setChecked(false);
                    allMoneyString = 0;
                    allMoney.setText(format.format(allMoneyString));
                    if(chargeAl!=null&&chargeWx!=null){
                        mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue())+ "元");
                    }
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIschecked(2);
                    }
                } else {
                    mCheckBoxAll.setChecked(true);
                    // Ticking takes the total from the adapter and marks every row 1.
                    allMoneyString = adapter.getAllMoney();
                    allMoney.setText(format.format(allMoneyString));
                    if(chargeAl!=null&&chargeWx!=null){
                        mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue())+ "元");
                    }
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIschecked(1);
                    }
                }
                // Redraws the rows so their checkboxes follow the updated flags.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    //获取项目列表
    public String productDetail() {
        // Joins the project name and unpaid amount of each ticked bill, for example
        // "A120.5元,B30.0元,"; the trailing comma is kept and nothing is added when no bill is
        // ticked.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIschecked() == 1) {
                buffer.append(list.get(i).getProject());
                buffer.append(list.get(i).getUnPaidAccount() + "元,");
            }
        }
        return buffer.toString();
    }

    //拼接已选的ID
    public String changeIds() {
        // Joins the ids of the ticked bills with a trailing comma, for example "12,15,".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIschecked() == 1) {
                buffer.append(list.get(i).getId() + ",");
            }
        }
        return buffer.toString();
    }

    @Override
    public void setOnItemClick(View v) {
        // Each button starts its request first and then dismisses the popup; cancel only dismisses
        // it.
        switch (v.getId()) {
            case R.id.id_btn_take:
                //微信支付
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
     * 请求暖气费账单
     */
    private void requestHttp() {
        // A new handler and request are built on every call. The request carries only the user id
        // and the address id from the intent bean; page and pageSize are not put into it.
        tenementHandler = new NuanPayHandler(this, this);
        listIn = new GetHeatChargeListIn();
        listIn.setUserId(SharedpfTools.getInstance(this).getUid());
        listIn.setAddressId(bean.getAddressId());
        tenementHandler.getChargeBean(listIn);
    }

    @Override
    public void onChargeSuccess(Boolean aBoolean, String s, GetHeatChargeOut getChargeOut) {
        // The refresh and load-more indicators are stopped whether or not the request succeeds.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        // On failure the server message is shown as a toast and the list is left unchanged.
        if (aBoolean) {
            if (getChargeOut == null) {
                // A successful call with no body only stops the indicators.
                return;
            }
            vwUserCharges = getChargeOut.getVwHeatCharges();
            // An empty bill list shows a "no more data" toast and keeps whatever rows are already
            // displayed.
            if (vwUserCharges.size() == 0) {
                Toast.makeText(PaymentNuanListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            } else {
                name = vwUserCharges.get(0).getName();
                llNoodata.setVisibility(View.GONE);
                // New rows are added and every row is reset to unticked, so the flags match the
                // total that refresh set to 0.
                if (page == 1) {
                    list.addAll(vwUserCharges);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIschecked(2);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            // A heat alert of 1 shows the server's message once in a dialog that has only a close
            // button.
            if (getChargeOut.getShowHeatAlert() != null) {
                if (getChargeOut.getShowHeatAlert() == 1) {
                    new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(getChargeOut.getHeatAlert()).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
            }
            if (getChargeOut.getShowChargeAlert() != null) {
                chargeType =  getChargeOut.getShowChargeAlert();
                chargeMessage = getChargeOut.getChargeAlert();
                // Value 1 greys the pay button; it stays clickable and onClick shows chargeMessage
                // instead.
                if(chargeType==1){
                    btnAllMoney.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_button_gray));
                }
            }

            if (getChargeOut.getBrokerageWECHAT() != null) {
                chargeWx = getChargeOut.getBrokerageWECHAT();
            }
            if (getChargeOut.getBrokerageALI() != null) {
                chargeAl = getChargeOut.getBrokerageALI();
            }
            // The fee line shows only when status is 1, and its text is filled once both rates are
            // known.
            if (getChargeOut.getBrokerageStatus() != null) {
                state = getChargeOut.getBrokerageStatus();
                if(state==1){
                    mLinearLayoutCharge.setVisibility(View.VISIBLE);
                    if(chargeAl!=null&&chargeWx!=null){
                        mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue())+ "元");
                    }
                }else{
                    mLinearLayoutCharge.setVisibility(View.GONE);
                }
            }

        } else {
            ToastUtil.showMessage(this, s);
        }
    }

    /**
     * 微信支付
     */
    public void weiXinPay() {
        // A new handler is created for each payment request and receives its reply in
        // onWXPaySuccess.
        wuYePayHandler = new NuanQiPayHandler(this, this);
        infoIn = new UploadPayInfoIn();
        infoIn.setUserId(SharedpfTools.getInstance(this).getUid());
        if (state == 1) {
            // With fees on, the amount is the total plus total times the WeChat rate, rounded to
            // two decimals through format. Example: 100 with a rate of 0.006 becomes 100.60.
            infoIn.setAmount(Float.parseFloat(format.format(allMoneyString + allMoneyString * chargeWx.floatValue())));
        } else {
            infoIn.setAmount(Float.parseFloat(format.format(allMoneyString)));
        }

        infoIn.setProductName("暖气缴费");
        infoIn.setProductDetail(productDetail());
        // The device IP is sent with the WeChat order; the Alipay request sends none.
        infoIn.setSpbillIp(IPUtils.getIPAddress(this));
        infoIn.setChargeIds(changeIds());
        infoIn.setUserAddress(bean.getAddress());
        infoIn.setAddressId(bean.getAddressId());
        wuYePayHandler.getWXPayOut(infoIn);
    }

    @Override
    public void onWXPaySuccess(boolean aBoolean, String s, UnifiedorderResult result) {
        // Builds the app payment request from the server's unified order and hands it to WeChat
        // with sendReq.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = result.getPrepay_id();
        // Fixed package value that the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNonce_str();
        request.timeStamp = result.getTimestamp();

        request.sign = result.getSign();
        // The same trade number is stored under three keys, with payment type 3, before control
        // passes to WeChat.
        SharedpfPay.getInstance(this).setWuYe(result.getOut_trade_no());
        SharedpfPay.getInstance(this).setWXId(result.getOut_trade_no());
        SharedpfPay.getInstance(this).setAlId(result.getOut_trade_no());
        SharedpfPay.getInstance(this).setType(3);
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        wuYePayHandler = new NuanQiPayHandler(this, this);
        final UploadAliPayInfoIn infoIn = new UploadAliPayInfoIn();
        infoIn.setUserId(SharedpfTools.getInstance(this).getUid());
        if (state == 1) {
            // Same amount rule as weiXinPay, but the fee comes from the Alipay rate.
            infoIn.setAmount(Float.parseFloat(format.format(allMoneyString + allMoneyString * chargeAl.floatValue())));
        } else {
            infoIn.setAmount(Float.parseFloat(format.format(allMoneyString)));
        }

        infoIn.setProductName("暖气缴费");
        infoIn.setProductDetail(productDetail());

        infoIn.setChargeIds(changeIds());
        infoIn.setUserAddress(bean.getAddress());
        // Type 2 is sent only with the Alipay order request.
        infoIn.setType(2);
        infoIn.setAddressId(bean.getAddressId());
        wuYePayHandler.getALiPayOut(infoIn);
    }

    @Override
    public void onALPaySuccess(boolean aBoolean, String s, UploadAliPayInfoOut aLiPayOut) {
        // resultStr is the order string passed unchanged to PayTask; its trade number is stored
        // first.
        final String resultStr = aLiPayOut.getResultStr();
        SharedpfPay.getInstance(PaymentNuanListActivity.this).setAlId(aLiPayOut.getOut_trade_no());
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, so it runs on its own thread;
                // the second argument asks the SDK to show its loading view.
                PayTask alipay = new PayTask(PaymentNuanListActivity.this);
                Map<String, String> result = alipay.payV2(resultStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        if (!TextUtils.isEmpty(resultStr)) {
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    private void initSwipeRefreshLayout() {
        // The inflated view is used as the footer, and its title text follows the load-more pull
        // state.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) headerView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(headerView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the rows, requests the bills again, and resets the total and the
                // select-all box.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestHttp();
                allMoneyString = 0;
                allMoney.setText(format.format(allMoneyString));
                mCheckBoxAll.setChecked(false);
            }

            @Override
            public void onLoading() {
                // Load-more only raises the page number before requesting again.
                page++;

                requestHttp();

            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // Header text goes through setLoaderViewText, while footer text is set on the
                // inflated title view.
                switch (pullState) {
                    case 1://下拉刷新中
                        swipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;
                    case 2://松开刷新中
                        swipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;
                    case 3://正在刷新...
                        swipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                switch (pullState) {
                    case 1://上拉加载中
                        textView.setText("上拉加载");
                        break;
                    case 2://松开加载中
                        textView.setText("松开加载");
                        break;
                    case 3://正在加载...
                        textView.setText("正在加载...");
                        break;
                }
            }
        });
    }

}
