/*
 * Works as a general in-app browser: the title comes from the "title" extra and the page from the
 * "url" extra, shown in webView1 using the same activity_banner_web layout as BannerWebActivity.
 * Unlike that screen, back navigation first steps through the page history and closes the activity
 * only when no history is left.
 */
package com.zalrivo.jawy.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;

public class CommonWebActivity extends BaseTitleActivity {
    WebView webView1;
    private LinearLayout RL_titlebar_back;
    private String url;
    @Override
    public String setTitle() {
        // Returns null if the caller omitted the extra; what the title bar then shows depends on
        // BaseTitleActivity.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        RL_titlebar_back= (LinearLayout) this.findViewById(R.id.RL_titlebar_back);
        RL_titlebar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the title-bar button and the hardware key share
                // the history-walking logic below.
                onBackPressed();
            }
        });
        url=getIntent().getStringExtra("url");
        if (url!=null) {
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.getSettings().setUseWideViewPort(true);
            webView1.getSettings().setLoadWithOverviewMode(true);
            webView1.loadUrl(url);
            // Keeps link navigation inside webView1 so canGoBack has history to walk.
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

    @Override
    public void onBackPressed() {
        if (webView1.canGoBack()){
            webView1.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_banner_web;
    }
}
