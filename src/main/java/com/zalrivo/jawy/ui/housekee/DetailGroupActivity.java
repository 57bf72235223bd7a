/*
 * Shows a group-buy product page and lets the user order it through WeChat Pay or Alipay. onCreate
 * builds the views first, then fills them in one of two ways chosen by the "from" extra: straight
 * from intent extras, or by fetching the purchase by trade number, with the result arriving in
 * onGroupListSuccess. Both paths end in updateUIData. The buy popup collects the quantity, contact
 * details and payment choice; confirming sends an order through GroupBuyWxHandler, whose callbacks
 * start the WeChat request or run Alipay's PayTask on a worker thread. hotPrice and mProductId are
 * set by either path and read later when paying.
 */
package com.zalrivo.jawy.ui.housekee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetGPBeanIn;
import com.zalrivo.jawy.bean.GetGPBeanOut;
import com.zalrivo.jawy.bean.GroupPurchaseBean;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliGroupPurchaseIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadGroupPurchaseIn;
import com.zalrivo.jawy.handler.GetBuyDetailHandler;
import com.zalrivo.jawy.handler.GroupBuyWxHandler;
import com.zalrivo.jawy.utils.AuthResult;
import com.zalrivo.jawy.utils.IPUtils;
import com.zalrivo.jawy.utils.PayResult;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.TimeUtils;
import com.zalrivo.jawy.widget.BannerLayout;
import com.zalrivo.jawy.widget.BuyPopupWindow;
import com.zalrivo.jawy.widget.CountDownView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

/**
 * 拼团的用的详情
 */
public class DetailGroupActivity
extends AppCompatActivity
implements View.OnClickListener, BuyPopupWindow.OnItemClickListener, GroupBuyWxHandler.IWXPayCallBack, GetBuyDetailHandler.IGroupListCallBack {
    //top section
    private BannerLayout mBannerLayout;
    private CountDownView mCountDownView;
    //price name describe section
    private TextView mTextViewPrice;
    private TextView mTextViewHotPrice;
    private TextView mTextViewName;
    private TextView mTextViewDesc;
    private LinearLayout mTextViewBack;
    private TextView mTextViewTitle;
    //detail webview
    private WebView mWebView;

    /**
     * Created anew in every WeChat order callback and registered with APP_ID before the request is
     * sent.
     */
    private IWXAPI api;
    private GroupBuyWxHandler groupBuyWxHandler;
    /**
     * Product id sent with both payment requests; -1 is the intent default for a missing id and
     * blocks payment.
     */
    private Integer mProductId;
    //数据
    private float hotPrice;
    //底端的buy按钮
    private Button mButtonBuy;
    //种类选择弹窗
    private BuyPopupWindow mPopupWindow;
    //支付相关
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries an Alipay pay result map, SDK_AUTH_FLAG an
     * auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detail_group);
        initWindow();
        initView();
        // Must run after initView, because the intent path calls updateUIData at once and that
        // writes to the views and the popup.
        initData();
        setData();
        setListener();
    }

    private void initWindow() {
        // Colours the status bar on API 21 and later; older versions keep the theme's colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.jawy_green));
        }
    }

    private void initView() {
        mButtonBuy = (Button) findViewById(R.id.btn_buy_detail_group);
        mTextViewBack = (LinearLayout) findViewById(R.id.ll_back_toolbar);
        mTextViewTitle = (TextView) findViewById(R.id.tv_title_toolbar);
        mTextViewPrice = (TextView) findViewById(R.id.tv_price_detail_group);
        mTextViewHotPrice = (TextView) findViewById(R.id.tv_hotprice_detail_group);
        mTextViewName = (TextView) findViewById(R.id.tv_name_goods_detail_group);
        mTextViewDesc = (TextView) findViewById(R.id.tv_desc_goods_detail_group);
        mCountDownView = (CountDownView) findViewById(R.id.cdv_detail_group_activity);
        mBannerLayout = (BannerLayout) findViewById(R.id.banner_detail_group);
        mPopupWindow = new BuyPopupWindow(DetailGroupActivity.this);
        mWebView = (WebView) findViewById(R.id.webview_desc_detail_group);
    }

    private void initData() {
        Intent intent = getIntent();
        String intent_from = intent.getStringExtra("from");
        // The launcher must supply a "from" extra, since a switch on a null String throws
        // NullPointerException; any unrecognised value leaves the screen unfilled.
        switch (intent_from) {
            case "GroupBuyActivity":
                mProductId = intent.getIntExtra("groupbuy_id", -1);
                String goodName = intent.getStringExtra("groupbuy_title");
                long time = intent.getLongExtra("groupbuy_time", 0L);
                String html = intent.getStringExtra("groupbuy_desc");
                String webviewUrl = intent.getStringExtra("groupbuy_detail");
                hotPrice = intent.getFloatExtra("groupbuy_hotprice", 0);
                float price = intent.getFloatExtra("groupbuy_price", 0);
                //动态添加轮播图，逗号逗号分割
                String urlString = intent.getStringExtra("banner");
                int status = intent.getIntExtra("status", -1);
                ArrayList<String> mViewUrls = new ArrayList<String>();
                // Banner addresses are joined by ",,". For example "img1,,img2" becomes two
                // entries, which are added without further checks. A single value is used only if
                // it starts with "http", and a null extra gives an empty list.
                if (urlString != null) {
                    if (urlString.contains(",,")) {
                        String[] imagelist = urlString.split(",,");
                        for (int i = 0; i < imagelist.length; ++i) {
                            mViewUrls.add(imagelist[i]);
                        }
                    } else {
                        if (urlString.startsWith("http")) {
                            mViewUrls.add(urlString);
                        }
                    }
                }
                updateUIData(goodName, price, time, mViewUrls, webviewUrl, html, status);
                break;
            case "PersonalActivity":
                // Only the trade number is passed on this path. The data arrives later in
                // onGroupListSuccess, and a null gpId leaves the screen empty.
                String gpId = intent.getStringExtra("gpId");
                if (gpId != null) {
                    loadDetailData(gpId);
                }
                break;
            default:
                break;
        }

    }

    private void setData() {
        mCountDownView.setBackground("green");
        // Strikes through the original price. setFlags replaces all of the paint's flags with
        // these two.
        mTextViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * The buy button is not wired here; updateUIData attaches its listener only while time
     * remains.
     */
    private void setListener() {
        mTextViewBack.setOnClickListener(this);
        mPopupWindow.setOnItemClickListener(this);
        mBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(final int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_detail_group:
                // Shows the order popup along the bottom centre of the window.
                mPopupWindow.showAtLocation((View) findViewById(R.id.btn_buy_detail_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_back_toolbar:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sub_customer_popup_buy:
                // After each quantity change, the popup's price display is refreshed with the unit
                // price hotPrice.
                mPopupWindow.subCounts();
                mPopupWindow.showPrice(hotPrice);
                break;
            case R.id.tv_add_customer_popup_buy:
                mPopupWindow.addCounts();
                mPopupWindow.showPrice(hotPrice);
                break;
            case R.id.rl_cb_wx_customer_popup_buy:
                // Each row click flips both boxes together, so exactly one of WeChat and Alipay is
                // checked afterwards.
                if (mPopupWindow.isWxChecked()) {
                    mPopupWindow.setWxChecked(false);
                    mPopupWindow.setZfbChecked(true);
                } else {
                    mPopupWindow.setWxChecked(true);
                    mPopupWindow.setZfbChecked(false);
                }
                break;
            case R.id.rl_cb_zfb_customer_popup_buy:
                if (mPopupWindow.isZfbChecked()) {
                    mPopupWindow.setZfbChecked(false);
                    mPopupWindow.setWxChecked(true);
                } else {
                    mPopupWindow.setZfbChecked(true);
                    mPopupWindow.setWxChecked(false);
                }
                break;
            case R.id.btn_surepay_customer_popup_buy:
                // Name, address and phone must all be non-empty; the notes field is optional.
                if (!isMessageNull(mPopupWindow.getPerson()) && !isMessageNull(mPopupWindow.getLocation()) && !isMessageNull(mPopupWindow.getPhone())) {
                    // A style of 0 selects Alipay and 1 selects WeChat; any other value only shows
                    // a prompt to choose a method.
                    int style = mPopupWindow.getCheckedStyle();
                    switch (style){
                        case 0:
                            // The popup is closed before the payment request starts, so the
                            // payment flow is not drawn behind it.
                            if(mPopupWindow.isShowing()){
                                mPopupWindow.dismiss();
                            }
                            aliPay();
                            break;
                        case 1:
                            if(mPopupWindow.isShowing()){
                                mPopupWindow.dismiss();
                            }
                            weiXinPay();
                            break;
                        default:
                            Toast.makeText(DetailGroupActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    Toast.makeText(DetailGroupActivity.this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the intent path and the fetch path. The price line uses the field hotPrice, not a
     * parameter, so callers must set it before calling.
     */
    private void updateUIData(String goodName, float price, long rest_time, ArrayList<String> mViewUrls, String webviewUrl, String html, int status) {
        mTextViewTitle.setText(goodName);
        mTextViewPrice.setText("￥" + price);
        mTextViewHotPrice.setText(hotPrice + "");
        mTextViewName.setText(goodName);
        mTextViewDesc.setText(html);
        mPopupWindow.showPrice(hotPrice);
        // Settings are applied before loadWebView, so JavaScript and the viewport options take
        // effect on the first page load.
        setWebViewSetting();
        loadWebView(webviewUrl);
        // The end time is turned into a remaining duration. Only a positive remainder starts the
        // countdown and enables buying.
        long leftTime = TimeUtils.getCurrentLeftTime(rest_time);
        if (leftTime > 0) {
            mCountDownView.setLeftTime(leftTime);
            mCountDownView.start();
            mButtonBuy.setText("购买");
            mButtonBuy.setClickable(true);
            mButtonBuy.setOnClickListener(this);
        } else {
            mButtonBuy.setText("已结束");
            // No listener is attached in this branch, so the button stays inert and reads as
            // ended.
            mButtonBuy.setClickable(false);
        }
        // The banner keeps its previous content when no usable address was found.
        if (mViewUrls.size() > 0) {
            mBannerLayout.setViewUrls(mViewUrls);
        }
    }

    private void loadDetailData(String gpId) {
        // This activity is passed as the callback, so the result comes back through
        // onGroupListSuccess.
        GetBuyDetailHandler handler = new GetBuyDetailHandler(DetailGroupActivity.this, DetailGroupActivity.this);
        GetGPBeanIn getGPBeanIn = new GetGPBeanIn();
        getGPBeanIn.setTrade_no(gpId);
        handler.getActiveListOut(getGPBeanIn);
    }


    /**
     * Builds the WeChat order, keeps it in the field uploadGroupPurchaseIn, and sends it. The
     * server's reply arrives in onWXPaySuccess.
     */
    public void weiXinPay() {
        groupBuyWxHandler = new GroupBuyWxHandler(DetailGroupActivity.this, this);
        uploadGroupPurchaseIn = new UploadGroupPurchaseIn();
        uploadGroupPurchaseIn.setUserId(SharedpfTools.getInstance(DetailGroupActivity.this).getUid());
        // The quantity must be at least 1, and the product id must not be -1, before anything is
        // sent.
        if (mPopupWindow.getCounts() > 0) {
            uploadGroupPurchaseIn.setAmount(mPopupWindow.getCounts());
            if (mProductId != -1) {
                uploadGroupPurchaseIn.setProductId(mProductId);
                // The device IP goes into the order as spbillIp along with the contact details
                // from the popup.
                uploadGroupPurchaseIn.setSpbillIp(IPUtils.getIPAddress(DetailGroupActivity.this));
                uploadGroupPurchaseIn.setContactName(mPopupWindow.getPerson());
                uploadGroupPurchaseIn.setAddress(mPopupWindow.getLocation());
                uploadGroupPurchaseIn.setContactPhone(mPopupWindow.getPhone());
                uploadGroupPurchaseIn.setRemark(mPopupWindow.getNotes());
                groupBuyWxHandler.getWXPayOut(uploadGroupPurchaseIn);
            } else {
                Toast.makeText(DetailGroupActivity.this, "ProductId == null", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(DetailGroupActivity.this, "请选择有效的商品数量", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true for null or empty text. Whitespace counts as filled: " " returns false.
     */
    private boolean isMessageNull(String s) {
        if (s != null && s.length() != 0 && !s.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    UploadGroupPurchaseIn uploadGroupPurchaseIn;


    @Override
    public void onWXPaySuccess(boolean success, String result, UnifiedorderResult unifiedorderResult) {
        api = WXAPIFactory.createWXAPI(DetailGroupActivity.this, APP_ID, true);
        api.registerApp(APP_ID);
        PayReq request = new PayReq();
        //应用ID
        request.appId = unifiedorderResult.getAppid();
        //商户id
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = unifiedorderResult.getPrepay_id();
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = unifiedorderResult.getNonce_str();
        request.timeStamp = unifiedorderResult.getTimestamp();
        request.sign = unifiedorderResult.getSign();
        // The trade number is saved under both keys, and the type is set to 2, before sendReq
        // switches to the WeChat app.
        SharedpfPay.getInstance(this).setWuYe(unifiedorderResult.getOut_trade_no());
        SharedpfPay.getInstance(this).setAlId(unifiedorderResult.getOut_trade_no());
        SharedpfPay.getInstance(this).setType(2);
        api.sendReq(request);
    }

    /**
     * TAG
     * 支付宝支付功能
     */
    private void aliPay(){
        // The Alipay order goes through the same handler class. Its reply arrives in
        // onALPaySuccess.
        groupBuyWxHandler = new GroupBuyWxHandler(DetailGroupActivity.this,this);
        UploadAliGroupPurchaseIn uploadAliGroupPurchaseIn = new UploadAliGroupPurchaseIn();
        uploadAliGroupPurchaseIn.setUserId(SharedpfTools.getInstance(DetailGroupActivity.this).getUid());
        // Only the product id is checked here; quantity and contact fields are sent as the popup
        // holds them.
        if(mProductId != -1){
            uploadAliGroupPurchaseIn.setProductId(mProductId);
            uploadAliGroupPurchaseIn.setAmount(mPopupWindow.getCounts());
            uploadAliGroupPurchaseIn.setContactName(mPopupWindow.getPerson());
            uploadAliGroupPurchaseIn.setAddress(mPopupWindow.getLocation());
            uploadAliGroupPurchaseIn.setContactPhone(mPopupWindow.getPhone());
            uploadAliGroupPurchaseIn.setRemark(mPopupWindow.getNotes());
            groupBuyWxHandler.getALiPayOut(uploadAliGroupPurchaseIn);
        }else{
            Toast.makeText(DetailGroupActivity.this, "ProductId == null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * TAG
     * 支付宝支付功能
     */
    @Override
    public void onALPaySuccess(boolean success, String result, UploadAliPayInfoOut uploadAliPayInfoOut) {
        // resultStr is the signed order string for Alipay. When it is empty, nothing further
        // happens after the trade number is stored.
        final String resultStr = uploadAliPayInfoOut.getResultStr();
        Log.e("mmmm--支付宝支付---"  ,  String.valueOf(resultStr));
        SharedpfPay.getInstance(DetailGroupActivity.this).setAlId(uploadAliPayInfoOut.getOut_trade_no());
        if (!TextUtils.isEmpty(resultStr)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(DetailGroupActivity.this);
                    // payV2 blocks until the user leaves the Alipay screen, so it runs on its own
                    // thread; true asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(resultStr, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map is posted to mHandler, so it is handled back on the main
                    // thread, where the UI can be touched.
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * TAG
     * 支付宝支付功能
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // A status of "9000" is treated as paid and opens PaySuccessActivity; this
                    // activity stays open beneath it. Any other status only shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        SharedpfPay.getInstance(DetailGroupActivity.this).setType(2);
                        Intent intent = new Intent(DetailGroupActivity.this, PaySuccessActivity.class);
                        startActivity(intent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(DetailGroupActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(DetailGroupActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(DetailGroupActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * TAG
     * 商品详情功能
     * 加载webview
     */
    private void loadWebView(String webviewUrl) {
        // Each page is loaded from the address passed in. Mixed HTTP and HTTPS content is allowed
        // in compatibility mode on Lollipop and later.
        mWebView.loadUrl(webviewUrl);
        mWebView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links load inside this WebView rather than opening an outside browser.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * TAG
     * 更改配置
     * 商品详情功能
     */
    private void setWebViewSetting() {
        // Enables JavaScript and DOM storage, and uses the wide viewport with overview mode so the
        // page is scaled to fit the screen width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
    }

    //获取InputMethodManager，隐藏软键盘
    public static Boolean hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside a focused text field the keyboard is hidden, and the touch is
        // consumed when that succeeds.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideInputMethod(DetailGroupActivity.this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * TAG
     * 判断触摸点是否在当前输入框之外
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Both positions are window coordinates. For a field at left 100 and top 200, sized 300 by
        // 80, a touch at (50, 250) is outside and returns true. Touches exactly on an edge also
        // count as outside. When the focus is not an EditText, the method returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the WebView along with the screen.
        mCountDownView.stop();
        mWebView.destroy();
    }

    @Override
    public void onGroupListSuccess(GetGPBeanOut getGPBeanOut) {
        // Maps the fetched purchase onto the same values the intent path reads. The end date
        // becomes epoch milliseconds.
        GroupPurchaseBean groupPurchaseBean = getGPBeanOut.getGroupPurchaseBean();
        mProductId = groupPurchaseBean.getId();
        String goodName = groupPurchaseBean.getTitle();
        float price = groupPurchaseBean.getOldPrice();
        // hotPrice is set before updateUIData, which reads the field instead of taking a
        // parameter.
        hotPrice = groupPurchaseBean.getNewPrice();
        long restTime = groupPurchaseBean.getEndTime().getTime();
        String picUrl = groupPurchaseBean.getPic();
        int status = groupPurchaseBean.getStatus();
        ArrayList<String> mViewUrls = new ArrayList<String>();
        // Uses the same ",," split as the intent path: for example "a,,b" gives two entries, and a
        // single address must start with "http".
        if(picUrl != null){
            if (picUrl.contains(",,")) {
                String[] imagelist = picUrl.split(",,");
                for (int i = 0; i < imagelist.length; ++i) {
                    mViewUrls.add(imagelist[i]);
                }
            } else {
                if (picUrl.startsWith("http")) {
                    mViewUrls.add(picUrl);
                }
            }
        }
        String webviewUrl = groupPurchaseBean.getGoodsDescribeUrl();
        String html = groupPurchaseBean.getDescribe();
        updateUIData(goodName, price, restTime, mViewUrls, webviewUrl, html, status);
    }
}
