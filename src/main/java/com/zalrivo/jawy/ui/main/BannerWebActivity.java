/*
 * Shows a web page whose address arrives in the "banner" intent extra, inside a title-bar screen
 * laid out by activity_banner_web. initData wires the title bar's back button and, when the extra
 * is present, configures webView1 and loads the address. webView1 is assigned by
 * BannerWebActivity_ViewBinding and must be bound before initData runs, or the calls on it throw
 * NullPointerException. Both the title-bar button and the hardware back key leave by starting
 * MainActivity and finishing this screen rather than simply popping back.
 */
package com.zalrivo.jawy.ui.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.utils.ActivityUtils;

public class BannerWebActivity extends BaseTitleActivity {
    private String banner;
    /**
     * Package-private so the view binder can assign it; null until bound.
     */
    WebView webView1;
    private LinearLayout RL_titlebar_back;
    @Override
    protected void initData() {
        RL_titlebar_back= (LinearLayout) this.findViewById(R.id.RL_titlebar_back);
        RL_titlebar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MainActivity explicitly instead of calling onBackPressed means the page
                // history in webView1 is not walked back.
                Intent intent=new Intent(BannerWebActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        banner=getIntent().getStringExtra("banner");
        // With no extra, nothing is loaded and webView1 stays blank.
        if (banner!=null) {
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.getSettings().setUseWideViewPort(true);
            webView1.getSettings().setLoadWithOverviewMode(true);
            webView1.loadUrl(banner);
            // Links clicked in the page are loaded into the same webView1 rather than handed to
            // another app.
            webView1.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }
    }

    @Override
    protected void iniLogic() {

    }
    /**
     * Millisecond timestamp that onKeyDown compares with the current time.
     */
    private long firstPressBackTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            long currentTime= System.currentTimeMillis();
            // More than 2 seconds since firstPressBackTime: return to the main screen, otherwise exit the app
            if(currentTime-firstPressBackTime>2000){
                Intent intent=new Intent(this,com.zalrivo.jawy.activity.main.MainActivity.class);
                startActivity(intent);
                finish();
            }else{
                ActivityUtils.finish();
                System.exit(0);
            }
        }
        // Either branch still falls through to the superclass handler, which also receives the
        // back key.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public String setTitle() {
        return "详细信息";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_banner_web;
    }
}
