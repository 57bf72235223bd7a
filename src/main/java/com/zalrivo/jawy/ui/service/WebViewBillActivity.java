/*
 * Shows an electronic payment certificate for a trade in a WebView and lets the user save it as an
 * image. iniLogic sends the intent's "bill" trade number and "type" through WebVIewBillHandler,
 * and onScusse loads the returned certificate URL. initData sets up zooming and a gesture detector
 * that remembers where a long press happened. A long press opens a popup at that spot. Its save
 * item, like the download text view, asks for storage permissions, captures the WebView into a
 * bitmap and writes it out, then reports the saved path or a failure in a toast.
 */
package com.zalrivo.jawy.ui.service;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.WebBIlIn;
import com.zalrivo.jawy.bean.WebViewBillOut;
import com.zalrivo.jawy.handler.WebVIewBillHandler;
import com.zalrivo.jawy.utils.WebViewSavePicUtils;
import com.zalrivo.jawy.widget.ItemLongClickedPopWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 电子凭证
 */
public class WebViewBillActivity extends BaseTitleActivity
        implements WebVIewBillHandler.IWebViewCallBack, View.OnClickListener {
    WebView webView;
    private String title = "电子凭证";
    WebVIewBillHandler handler;
    TextView mTextView;
    /**
     * Coordinates of the last long press in WebView pixels. The gesture detector sets them, and
     * they are used to place the save popup.
     */
    private int downX, downY;
    private GestureDetector gestureDetector;
    @Override
    protected void initData() {
        handler = new WebVIewBillHandler(this, this);
        // Wide viewport plus overview mode fits the page to the screen width, and the
        // single-column layout reflows content to that width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true); //支持缩放
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true); //展示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);//缩放按钮是否展示
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                downX = (int) e.getX();
                downY = (int) e.getY();
            }
        });
        // Returning false leaves the event unconsumed, so after the detector has seen it the
        // WebView still scrolls, zooms and raises its own long click.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        mTextView.setOnClickListener(this);

    }

    @Override
    protected void iniLogic() {
        String bill = getIntent().getStringExtra("bill");
        // Defaults to -1 when the extra is absent and is passed on unchanged.
        int type = getIntent().getIntExtra("type", -1);
        WebBIlIn webBIlIn = new WebBIlIn();
        webBIlIn.setOut_trade_no(bill);
        webBIlIn.setType(type);
        handler.webBill(webBIlIn);
        webView.setWebViewClient(new WebViewClient() {      //在WebView内部加载页面，而不是打开手机默认的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ItemLongClickedPopWindow itemLongClickedPopWindow = new ItemLongClickedPopWindow(WebViewBillActivity.this, 5);

                // Placed at the recorded press point, shifted 10 pixels down.
                itemLongClickedPopWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, downX, downY + 10);
                itemLongClickedPopWindow.getView(R.id.item_longclicked_saveImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLongClickedPopWindow.dismiss();
                        new RxPermissions(WebViewBillActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                .subscribe(granted -> {
                                    if (granted) { // 在android 6.0之前会默认返回true
                                        // 已经获取权限
                                        final int w = webView.getWidth();
                                        final int h = webView.getHeight();
                                        Bitmap bitmap2 = WebViewSavePicUtils.capture(webView, w, h, true, Bitmap.Config.ARGB_8888);
                                        //保存图片到本地
                                        String folder = WebViewSavePicUtils.screenshot(WebViewBillActivity.this, bitmap2, "jinan");
                                        // A null path from screenshot selects the failure text;
                                        // otherwise the path is shown on a second line.
                                        Toast.makeText(WebViewBillActivity.this, folder != null ? "图片保存成功\n" + folder : "图片保存失败", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(WebViewBillActivity.this, "图片保存失败，请开启读写权限", Toast.LENGTH_SHORT).show();

                                    }
                                });

                    }
                });
                // Returning true consumes the long click so it is not handled further.
                return true;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views after the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.webview_bill;
    }

    @Override
    public String setTitle() {
        return title;
    }

    /**
     * Only the certificate URL in data is used; state and msg are not read.
     */
    @Override
    public void onScusse(boolean state, String msg, WebViewBillOut data) {
        String certificateUrl = data.getCertificateUrl();
        webView.loadUrl(certificateUrl);
    }

    @Override
    public void onClick(View view) {
        // Runs the same permission, capture and save steps as the long-press menu's save item.
        if (view.getId() == R.id.tv_download_bill) {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe(granted -> {
                        if (granted) { // 在android 6.0之前会默认返回true
                            // 已经获取权限
                            final int w = webView.getWidth();
                            final int h = webView.getHeight();
                            Bitmap bitmap2 = WebViewSavePicUtils.capture(webView, w, h, true, Bitmap.Config.ARGB_8888);
                            //保存图片到本地
                            String folder = WebViewSavePicUtils.screenshot(WebViewBillActivity.this, bitmap2, "jinan");
                            Toast.makeText(this,folder != null ? "图片保存成功\n"+folder : "图片保存失败", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(this,"图片保存失败，请开启读写权限", Toast.LENGTH_SHORT).show();

                        }
                    });
        }

    }
}
