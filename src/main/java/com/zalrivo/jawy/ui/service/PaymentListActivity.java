/*
 * Shows a resident's unpaid property charges page by page, lets the user tick bills to build a
 * running total, and pays the ticked bills through WeChat Pay or Alipay. iniLogic reads the
 * resident from the "livepay" intent extra and calls requestHttp. The TenementHandler answer
 * arrives in onChargeSuccess, which fills the shared list, the fee rates and the fee state. Taps
 * on rows or the select-all box keep allMoneyString, each row's ticked flag (1 ticked, 2 not) and
 * the fee text in step. Submitting opens PayPopupWindow, whose buttons call aliPay or weiXinPay;
 * these post the ticked ids and amount through WuYePayHandler, and onALPaySuccess or
 * onWXPaySuccess then launches the matching payment SDK.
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
import android.util.Log;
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
import com.zalrivo.jawy.adapter.ReturnMoneyAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetChargeListIn;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.bean.VWUserAuditBean;
import com.zalrivo.jawy.handler.TenementHandler;
import com.zalrivo.jawy.handler.WuYePayHandler;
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

//物业缴费页面
public class PaymentListActivity extends BaseTitleActivity implements TenementHandler.TenementCallBck, PayPopupWindow.OnItemClickListener, WuYePayHandler.IWXPayCallBack {
    @BindView(R.id.swipe_ll)
    SHSwipeRefreshLayout swipeRefreshLayout;
    private TenementHandler tenementHandler;
    private GetChargeListIn listIn;
    //已勾选账单的合计金额
    private float allMoneyString = 0;
    /**
     * page is the 1-based page index sent to the server and pageSize is the number of rows asked
     * for each time; onLoading raises page and a failed request lowers it back.
     */
    private int index = 0, page = 1, pageSize = 10;
    private TextView tv_right;
    @BindView(R.id.textView_Pay)
    TextView allMoney;//合计金额
    private UploadPayInfoIn infoIn;

    @BindView(R.id.recycleView_payment)
    RecyclerView recycleViewPayment;
    @BindView(R.id.llNoodata)
    LinearLayout llNoodata;
    @BindView(R.id.image_uesr_icon)
    RoundImageView imageUserIcon;
    @BindView(R.id.text_user_host)
    TextView textUserHost;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_user_address)
    TextView textUserAddress;
    /**
     * The same list object is handed to ReturnMoneyAdapter, so clearing or adding rows here
     * changes what is displayed once notifyDataSetChanged is called.
     */
    private List<GetNewChargeBeansOut.VwUserChargesBean> list;
    private ReturnMoneyAdapter adapter;
    private VWUserAuditBean.VwUserAuditBeansBean bean;
    private IWXAPI api;
    /**
     * Application id passed to both WXAPIFactory.createWXAPI and registerApp in onWXPaySuccess.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private String name;
    private List<GetNewChargeBeansOut.VwUserChargesBean> vwUserCharges;

    @BindView(R.id.tv_select_all_payment_list)
    CheckBox mCheckBoxAll;//全选控件
    @BindView(R.id.linear_layout_charge)
    LinearLayout mLinearLayoutCharge;//手续费
    @BindView(R.id.text_view_charge)
    TextView mTextViewCharge;//手续费

    @BindView(R.id.btn_allMoney)
    Button btnAllMoney;//提交订单
    private PayPopupWindow payPupupWindow;//支付弹框
    /**
     * Fee rates from the server for Alipay and WeChat. They stay null until a response carries
     * them, and each fee shown is the ticked total times the rate, for example 200 × 0.006 = 1.20.
     */
    private BigDecimal chargeAl;
    private BigDecimal chargeWx;
    private WuYePayHandler wuYePayHandler;
    /**
     * Fee status from the last response. Only the value 1 shows the fee row, adds the fee to the
     * paid amount and fills the fee text in the popup; it stays 0 until a response includes a
     * status.
     */
    private int state;
    /**
     * Built in initData with US symbols so the decimal separator is always a dot. allMoney's text
     * and the payment amounts are parsed back with Float.parseFloat, which would not accept a
     * comma.
     */
    private DecimalFormat format;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_list;
    }

    @Override
    protected void initData() {
        //保留小数点后两位
        format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        allMoney.setText(format.format(allMoneyString));//设置合计零元
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("缴费记录");
        tv_right.setVisibility(View.VISIBLE);
        // The header's right-hand text opens the payment history screen.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentListActivity.this, PaymentRecordsActivity.class);
                startActivity(intent);

            }
        });
        payPupupWindow = new PayPopupWindow(this);//创建支付弹框
        payPupupWindow.setOnItemClickListener(this);
        list = new ArrayList();
        adapter = new ReturnMoneyAdapter(PaymentListActivity.this, R.layout.item_paydetails, list);
        recycleViewPayment.setLayoutManager(new LinearLayoutManager(PaymentListActivity.this));
        // Leaves a 3-pixel gap under each row.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 3;
            }
        };
        recycleViewPayment.addItemDecoration(itemDecoration);
        recycleViewPayment.setAdapter(adapter);
        // Row taps toggle the row's box by hand and adjust the running total by that row's unpaid
        // amount instead of recomputing it. The total therefore stays right only if every tick
        // change goes through here or through the select-all handler.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                CheckBox cb = (CheckBox) view.findViewById(R.id.check_selete);
                // Read before toggling, so the same amount is subtracted when unticking and added
                // when ticking: a total of 150 with a 50 row unticked gives 100.
                float currentMoney = list.get(position).getUnPaidAccount();
                //设置勾选状态
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    list.get(position).setIschecked(2);
                    //勾选金额减少
                    allMoneyString = allMoneyString - currentMoney;
                } else {
                    cb.setChecked(true);
                    list.get(position).setIschecked(1);
                    //勾选金额增加
                    allMoneyString = allMoneyString + currentMoney;
                }
                //设置合计金额
                allMoney.setText(format.format(allMoneyString));
                // The fee text is only updated once both rates have arrived from the server.
                if (chargeAl != null && chargeWx != null) {
                    mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，" + "微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue()) + "元");
                }

                // Counts ticked rows to sync the select-all box. With 3 rows all ticked, number is
                // 3 and the box is ticked; unticking one makes it 2 and the box is cleared.
                int number = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIschecked() == 1) {
                        number++;
                    }
                }

                if (number == list.size()) {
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
        // requestHttp reads this record's fields on every request, so the screen expects the
        // "livepay" extra to be present.
        bean = (VWUserAuditBean.VwUserAuditBeansBean) getIntent().getParcelableExtra("livepay");

        if (bean != null) {
            int type = bean.getType();
            // Types 1 and 2 get the owner icon and badge; every other type is shown as a tenant.
            switch (type) {
                case 1:
                case 2:
                    //业主
                    imageUserIcon.setImageResource(R.drawable.profile_ico_01);
                    textUserHost.setText("业主");
                    textUserHost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_host));
                    break;
                default:
                    //租客
                    imageUserIcon.setImageResource(R.drawable.profile_ico_02);
                    textUserHost.setText("租客");
                    textUserHost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_type_textview));
                    break;
            }
            textUserName.setText(bean.getNeighborName());
            // Address type 1 puts the unit number between building and room; other types show
            // building and room only.
            if (bean.getAddressType() == 1) {
                textUserAddress.setText(bean.getBuildingNo() + " " + bean.getUnitNo() + " " + bean.getRoomNo());
            } else {
                textUserAddress.setText(bean.getBuildingNo() + " " + bean.getRoomNo());
            }
        }

        // The first page is requested before the refresh listener is attached, while page is still
        // 1.
        requestHttp();
        //初始化下拉控件
        initSwipeRefreshLayout();
    }

    @Override
    public String setTitle() {
        return "物业缴费列表";
    }

    @OnClick({R.id.btn_allMoney, R.id.tv_select_all_payment_list})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all_payment_list:

                // The box's current state is read and then flipped here, and the total and every
                // row's flag follow it. When ticking all, the total comes from
                // adapter.getAllMoney() rather than from summing rows here. The rows are redrawn
                // once, at the end, with notifyDataSetChanged.
                if (mCheckBoxAll.isChecked()) {
                    //处于全选状态，点击后变为全未选
                    mCheckBoxAll.setChecked(false);
                    //合计金额变为0
                    allMoneyString = 0;
                    //设置合计金额
                    allMoney.setText(format.format(allMoneyString));
                    //设置合计金额的手续费
                    mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，" + "微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue()) + "元");

                    //所有的条目勾选改为未选中状态2
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIschecked(2);
                    }
                } else {
                    //处于全未选状态，点击后变为全选
                    mCheckBoxAll.setChecked(true);
                    //合计金额变为列表中的全部金额
                    allMoneyString = adapter.getAllMoney();
                    allMoney.setText(format.format(allMoneyString));
                    //设置合计金额的手续费
                    mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，" + "微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue()) + "元");

                    //所有的条目勾选改为选中状态1
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIschecked(1);
                    }
                }
                //刷新展示列表
                adapter.notifyDataSetChanged();
                break;

            case R.id.btn_allMoney:
                // The total is parsed back from allMoney's text, so a total that formats as 0.00
                // counts as nothing selected and shows the toast.
                if (Float.parseFloat(allMoney.getText().toString()) > 0) {
                    //设置弹框控件内容
                    if (state == 1) {
                        // With fees on, the popup gets the WeChat fee first and the Alipay fee
                        // second, both computed from the current total.
                        payPupupWindow.setChargeText("手续费：" + format.format(allMoneyString * chargeWx.doubleValue()), "手续费：" + format.format(allMoneyString * chargeAl.doubleValue()));
                    }
                    //显示支付弹框
                    payPupupWindow.showAtLocation((View) findViewById(R.id.btn_allMoney), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    Toast.makeText(PaymentListActivity.this, "请先选择缴费账单", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 商品描述
     */
    public String productDetail() {
        // Adds one entry per ticked row: the project name, then the amount and "元,". For example,
        // two ticked rows give "A120.5元,B30.0元,". The trailing comma is kept, and no ticked rows
        // gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            //拼接已选择的账单名称
            if (list.get(i).getIschecked() == 1) {
                buffer.append(list.get(i).getProject());
                buffer.append(((list.get(i).getUnPaidAccount()) + "元,"));

            }
        }
        Log.e("mmmm----拼接信息", buffer.toString());
        return buffer.toString();
    }

    /**
     * 账单id
     */
    public String changeIds() {
        // Joins the ids of ticked rows in list order, each followed by a comma, e.g. "12,15,";
        // weiXinPay and aliPay send this string as the charge ids.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            //拼接已选择的id
            if (list.get(i).getIschecked() == 1) {
                buffer.append(list.get(i).getId());
                buffer.append(",");
            }
        }
        Log.e("mmmm----拼接id", buffer.toString());
        return buffer.toString();
    }

    @Override
    public void setOnItemClick(View view) {
        // Cancel only closes the popup; the other two buttons start the Alipay or WeChat request
        // first and then dismiss it.
        switch (view.getId()) {
            case R.id.id_btn_cancelo:
                payPupupWindow.dismiss();
                break;
            case R.id.id_btn_select:
                //支付宝支付
                aliPay();
                payPupupWindow.dismiss();

                break;
            case R.id.id_btn_take:
                //微信支付
                weiXinPay();
                payPupupWindow.dismiss();
                break;
        }
    }

    //请求网络数据
    private void requestHttp() {
        // A new handler and request object are built on each call. The query combines the
        // logged-in user id with the resident's neighbourhood, building, unit, room, address id
        // and address type, plus the current page and pageSize.
        tenementHandler = new TenementHandler(PaymentListActivity.this, this);
        listIn = new GetChargeListIn();
        listIn.setUserId(SharedpfTools.getInstance(PaymentListActivity.this).getUid());
        listIn.setNeighborId(bean.getNeighborId());
        listIn.setBuildNo(bean.getBuildingNo());
        // 1 property fee, as the fee menu (PaymentTypeActivity) numbers the charge types
        listIn.setChargeType(1);
        listIn.setHouseType(bean.getAddressType());
        listIn.setPageSize(pageSize);
        listIn.setRoomNo(bean.getRoomNo());
        listIn.setUnitNo(bean.getUnitNo());
        listIn.setAddressId(bean.getAddressId());
        listIn.setPageIndex(page);
        tenementHandler.getChargeBean(listIn);
    }

    @Override
    public void onChargeSuccess(Boolean aBoolean, String code, GetNewChargeBeansOut paymentBeansOut) {
        // Both outcomes stop the refresh and load-more spinners first. On success the rows, the
        // optional notice dialog, the fee rates and the fee state are applied in that order; on
        // failure the page is rolled back and the message in code is shown.
        if (aBoolean) {
            //关闭下拉刷新
            swipeRefreshLayout.finishRefresh();
            //关闭加载更多
            swipeRefreshLayout.finishLoadmore();
            // A null body ends here with the spinners already closed, leaving the list, rates and
            // state unchanged.
            if (paymentBeansOut == null) {
                return;
            }
            vwUserCharges = paymentBeansOut.getVwUserCharges();
            // An empty page clears the screen only when it is the first page. An empty later page
            // just reports that there is no more data and keeps the rows already loaded.
            if (vwUserCharges == null || vwUserCharges.size() == 0) {
                Toast.makeText(PaymentListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    llNoodata.setVisibility(View.VISIBLE);
                }
            } else {
                // name keeps the first row's name from the latest non-empty page.
                name = vwUserCharges.get(0).getName();
                llNoodata.setVisibility(View.GONE);
                // A first-page response replaces the list, a later page adds to it. The new rows
                // start unselected (2), which matches the total reset to 0 in onRefresh.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(vwUserCharges);
                //对控件的选中状态设置
                for (int i = 0; i < vwUserCharges.size(); i++) {
                    // addAll stored references to these same objects, so setting the flag on the
                    // response items also sets it on the entries now in list.
                    vwUserCharges.get(i).setIschecked(2);
                }
                adapter.notifyDataSetChanged();
            }

            // The dialog appears only when the server flag is 1, and not once the activity has
            // been destroyed, because the response can arrive after the user has left.
            if (paymentBeansOut.getShowAlert() != null && paymentBeansOut.getShowAlert() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentListActivity.this).setTitle("温馨提示").setMessage(paymentBeansOut.getChargeAlert()).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                if (!isDestroyed()) {
                    builder.create().show();
                }
            }
            //手续费 微信
            if (paymentBeansOut.getBrokerageWECHAT() != null) {
                // Rates are replaced only when present, so a response without them keeps the
                // previous ones.
                chargeWx = paymentBeansOut.getBrokerageWECHAT();
            }
            //手续费 支付宝
            if (paymentBeansOut.getBrokerageALI() != null) {
                chargeAl = paymentBeansOut.getBrokerageALI();
            }
            //手续费 状态
            if (paymentBeansOut.getBrokerageStatus() != null) {
                state = paymentBeansOut.getBrokerageStatus();
                // With fees on, the row is shown and its text is computed from the current total,
                // which is 0 right after a refresh.
                if (state == 1) {
                    mLinearLayoutCharge.setVisibility(View.VISIBLE);
                    mTextViewCharge.setText("支付宝手续费：" + format.format(allMoneyString * chargeAl.doubleValue()) + "元，" + "微信手续费：" + format.format(allMoneyString * chargeWx.doubleValue()) + "元");
                } else {
                    mLinearLayoutCharge.setVisibility(View.GONE);
                }
            }

        } else {
            //关闭下拉刷新
            swipeRefreshLayout.finishRefresh();
            //关闭加载更多
            swipeRefreshLayout.finishLoadmore();
            // Undoes the page++ from onLoading, so the next load-more asks for the same page
            // again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            ToastUtil.showMessage(PaymentListActivity.this, code);
        }
    }

    /**
     * 微信客户端中支付
     * infoIn  账单集合
     */
    public void weiXinPay() {
        wuYePayHandler = new WuYePayHandler(PaymentListActivity.this, this);
        infoIn = new UploadPayInfoIn();
        infoIn.setUserId(SharedpfTools.getInstance(PaymentListActivity.this).getUid());
        // With fees on, the amount is the total plus total × WeChat rate, rounded to two decimals
        // by format and parsed back; e.g. 100 with rate 0.006 gives "100.60" and then 100.6.
        // Otherwise the total alone is sent.
        infoIn.setAmount(Float.parseFloat(state == 1 ? format.format(allMoneyString + chargeWx.floatValue() * allMoneyString) : format.format(allMoneyString)));
        infoIn.setProductName("物业缴费");
        infoIn.setProductDetail(productDetail());

        // The device IP from IPUtils goes with the WeChat order request.
        infoIn.setSpbillIp(IPUtils.getIPAddress(PaymentListActivity.this));
        infoIn.setChargeIds(changeIds());
        infoIn.setUserAddress(bean.getAddress());
        infoIn.setAddressId(bean.getAddressId());
        //请求接口
        wuYePayHandler.getWXPayOut(infoIn);
    }

    //微信支付  调接口后返回的下单信息
    @Override
    public void onWXPaySuccess(boolean aBoolean, String s, UnifiedorderResult result) {
        // Runs when WuYePayHandler returns the unified order; the WeChat client is created and
        // registered each time before a request is sent.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        PayReq request = new PayReq();
        //唤醒支付界面
        request.appId = result.getAppid();
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        // prepayId, nonce, timestamp and sign are copied exactly as the server returned them, and
        // packageValue is the fixed value "Sign=WXPay".
        request.prepayId = result.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNonce_str();
        request.timeStamp = result.getTimestamp();
        request.sign = result.getSign();
        //保存订单信息，用于判断支付成功 后的跳转
        SharedpfPay.getInstance(PaymentListActivity.this).setWuYe(result.getOut_trade_no());
        SharedpfPay.getInstance(PaymentListActivity.this).setAlId(result.getOut_trade_no());
        // The order number is stored under both keys and the type is set to 1 before sendReq hands
        // the user over to WeChat, so all three are saved before the WeChat app takes over.
        SharedpfPay.getInstance(PaymentListActivity.this).setType(1);

        api.sendReq(request);
    }

    /**
     * 支付宝客户端中支付
     * infoIn  账单集合
     */
    private void aliPay() {
        wuYePayHandler = new WuYePayHandler(PaymentListActivity.this, this);
        UploadAliPayInfoIn infoIn = new UploadAliPayInfoIn();
        infoIn.setUserId(SharedpfTools.getInstance(PaymentListActivity.this).getUid());
        // Same amount rule as weiXinPay, but with the Alipay rate. This request also sets type 2
        // and sends no IP.
        infoIn.setAmount(Float.parseFloat(state == 1 ? format.format(allMoneyString + chargeAl.floatValue() * allMoneyString) : format.format(allMoneyString)));
        infoIn.setProductName("物业缴费");
        infoIn.setProductDetail(productDetail());
        infoIn.setChargeIds(changeIds());
        infoIn.setUserAddress(bean.getAddress());
        infoIn.setType(2);
        infoIn.setAddressId(bean.getAddressId());
        //请求接口
        wuYePayHandler.getALiPayOut(infoIn);


    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Map returned by PayTask.payV2 and
     * posted from onALPaySuccess; SDK_AUTH_FLAG expects an authorisation result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    //支付宝
    private Handler mHandler = new Handler() {

        //实现Handler并重写handleMessage方法
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is cast to a String map without a check, so only a payV2 result map
                    // should be sent with this code.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //  获取支付宝请求支付结果
                    payResult.getResult();
                    //  获取支付宝支付的状态码，并判断
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Type 1 is stored on success, as in onWXPaySuccess, before
                        // PaySuccessActivity is opened.
                        SharedpfPay.getInstance(PaymentListActivity.this).setType(1);
                        //支付成功逻辑
                        startActivity(new Intent(PaymentListActivity.this, PaySuccessActivity.class));
                    } else {
                        Toast.makeText(PaymentListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(PaymentListActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PaymentListActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /*
    支付宝
         */
    @Override
    public void onALPaySuccess(boolean aBoolean, String s, UploadAliPayInfoOut out) {
        // Stores the Alipay order number, then launches the SDK only when the returned order
        // string is non-empty; an empty string ends here without any message.
        final String resultStr = out.getResultStr();
        Log.e("mmmm--支付宝支付---", String.valueOf(resultStr));
        SharedpfPay.getInstance(PaymentListActivity.this).setAlId(out.getOut_trade_no());
        if (!TextUtils.isEmpty(resultStr)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.payV2 blocks until the Alipay screen returns, which is why it runs
                    // on payThread; its result map is then handed to mHandler under SDK_PAY_FLAG.
                    PayTask alipay = new PayTask(PaymentListActivity.this);
                    //    调用支付接口，获取支付结果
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

    //初始化刷新控件
    private void initSwipeRefreshLayout() {
        // The footer view is inflated separately, and onLoadmorePullStateChange updates its title
        // text.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView tv = (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page to 1 before sending the request, then resets the total to 0 and
                // clears select-all. The rows themselves are replaced and unticked when
                // onChargeSuccess sees page 1.
                page = 1;
                requestHttp();
                allMoneyString = 0;
                allMoney.setText(format.format(allMoneyString));
                mCheckBoxAll.setChecked(false);
            }

            @Override
            public void onLoading() {
                // Asks for the next page; onChargeSuccess appends it, or lowers page again if the
                // request fails.
                page++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // Pull states 1, 2 and 3 each get their own prompt; any other state leaves the
                // text as it is.
                switch (pullState) {
                    case 1:
                        swipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;

                    case 2:
                        swipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;

                    case 3:
                        swipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                switch (pullState) {
                    case 1:
                        tv.setText("上拉加载");
                        break;

                    case 2:
                        tv.setText("松开加载");
                        break;

                    case 3:
                        tv.setText("正在加载...");
                        break;
                }
            }
        });
    }
}
