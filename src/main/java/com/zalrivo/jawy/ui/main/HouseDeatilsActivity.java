/*
 * Details screen for one housekeeping service passed as the Parcelable "house" extra. setTitle
 * reads that extra into bean, initData prepares webView1, and iniLogic fills the text views, image
 * and web page from bean and wires the share and call buttons. setTitle therefore has to run
 * before iniLogic, or the screen stays empty. The share action opens ShareSDK's one-key share
 * dialog, and the call button opens the dialer with the service's phone number after a
 * confirmation dialog.
 */
package com.zalrivo.jawy.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHouseKeepingOut;

public class HouseDeatilsActivity extends BaseTitleActivity{
    private GetHouseKeepingOut.HouseKeepingBeansBean bean;
    /**
     * Fallback title used when no bean arrived in the intent.
     */
    private String title="服务详情";
    TextView  service_introduce;
    TextView service_project;
    TextView service_area;
    TextView service_contact;
    ImageView image_service;
    Button btn_callservice;
    WebView webView1;
    WebView webView2;
    WebView webView3;
    private TextView shared;

    @Override
    public String setTitle() {

        // bean is only assigned here, so iniLogic and the share listener depend on this method
        // having been called first.
        bean=
                getIntent().getParcelableExtra("house");
        if (bean!=null){
            title=bean.getName();
        }
        return title;
    }

    @Override
    protected void initData() {
        // Only configures the view; the page is loaded in iniLogic once bean is known.
        webView1.getSettings().setJavaScriptEnabled(true);
        webView1.getSettings().setUseWideViewPort(true);
        webView1.getSettings().setLoadWithOverviewMode(true);
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void iniLogic() {
        // tv_right is a slot in the title bar that is made visible here and turned into the share
        // button.
        shared= (TextView) findViewById(R.id.tv_right);
        shared.setVisibility(View.VISIBLE);
        shared.setText("分享");
        shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bean there is nothing to share, so the click is ignored.
                if (bean == null) {
                    return;
                }
                // The SDK is initialised on each click, just before the share dialog is built.
                ShareSDK.initSDK(HouseDeatilsActivity.this);
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle("示例物业家政服务"+"\n"+bean.getName());
                oks.setImageUrl("http://r.logo-host.example/other/logo.png");
                oks.setText(bean.getName());
                oks.setUrl(bean.getIntroduceUrl());
                oks.show(HouseDeatilsActivity.this);
            }
        });
if (bean!=null) {
    service_introduce.setText(bean.getIntroduce());
    service_project.setText(bean.getProject());
    service_area.setText(bean.getArea());
    service_contact.setText(bean.getPhone());
    // A null photo leaves image_service showing whatever the layout gives it.
    if (bean.getPhoto()!=null) {
        Glide.with(this).load(bean.getPhoto()).into(image_service);
    }
    webView1.loadUrl(bean.getIntroduceUrl());
    // A null or empty phone hides the call button instead of offering an empty number.
    if (!TextUtils.isEmpty(bean.getPhone())) {
        btn_callservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(HouseDeatilsActivity.this).setTitle("是否拨打?").
                        setMessage(bean.getPhone()).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer; the user still places the call, so
                        // no call permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();
            }
        });

    } else {
        btn_callservice.setVisibility(View.GONE);
    }
}



    }

    @Override
    public int bindLayout() {
        return R.layout.activity_house_deatils;
    }
}
