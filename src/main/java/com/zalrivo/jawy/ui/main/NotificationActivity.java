/*
 * Shows one notice in full: picture, title, type, neighbourhood, creation time, text, read count,
 * and a web page loaded from the notice's content URL. A share action in the title bar goes with
 * it. initData sets up the WebView and creates the AddNoticeReadHandler and its request object.
 * iniLogic then reads the notice from the launching intent and fills the views. The notice arrives
 * either under "notification" as a home-page bean or under "notificationList" as a list bean.
 * Either one also sends addNotice with its id.
 */
package com.zalrivo.jawy.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.AddNoticeReadIn;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.bean.GetNoticeOut;
import com.zalrivo.jawy.handler.AddNoticeReadHandler;

import java.text.SimpleDateFormat;

/**
 * 通知详情页面
 *
 */

public class NotificationActivity extends BaseTitleActivity implements AddNoticeReadHandler.ReadCallback {

    @BindView(R.id.iv_fecommend)
    ImageView iv;
    @BindView(R.id.tv_fecommend_title)
    TextView title;

    @BindView(R.id.tv_tag)
    TextView tag;
    @BindView(R.id.tv_fecommend_addr)
    TextView addr;
    @BindView(R.id.tv_activity)
    TextView activity;
    @BindView(R.id.tv_fecommend_time)
    TextView time;
    @BindView(R.id.content_notification)
    TextView content;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.readCount)
    TextView readCount;

    private TextView shared;
    private int id;
    private AddNoticeReadHandler handler;
    private AddNoticeReadIn addNoticeReadIn;

    @Override
    protected void initData() {
        // JavaScript is on, and wide viewport with overview mode lets the page fit its layout to
        // the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Links tapped inside the page load into this same WebView rather than leaving the
        // activity.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The activity is passed as the ReadCallback, so onRead receives the replies to the
        // addNotice calls made in iniLogic.
        handler = new AddNoticeReadHandler(this, this);
        addNoticeReadIn = new AddNoticeReadIn();
    }

    @Override
    protected void iniLogic() {
        // The title bar's right-hand TextView is looked up directly rather than bound, and is
        // turned into the share button.
        shared = (TextView) findViewById(R.id.tv_right);
        shared.setVisibility(View.VISIBLE);
        shared.setText("分享");
        //显示传过来的一条通知
        final GetHomePageOut.SuggestModelsBean.VwNoticeBean bean = getIntent().getParcelableExtra("notification");
        // Without a "notification" extra this whole block is skipped, and the share button gets a
        // listener only if the list extra is present.
        if (bean != null) {
            id = bean.getId();
            Glide.with(this).load(bean.getPicUrl()).into(iv);
            title.setText(bean.getTitle());
            tag.setText(bean.getTypeName());
            addr.setText(bean.getNeighborName());
            activity.setVisibility(View.GONE);
            // The pattern keeps minute precision and uses the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time_January = format.format(bean.getCreateTime());
            time.setText(time_January);
            content.setText(bean.getContent());
            webView.loadUrl(bean.getContentUrl());
            readCount.setText("阅读量:" + bean.getReadCount());

            shared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share SDK is initialised on every tap before the one-key share dialog is
                    // built. The dialog title puts a fixed community label on its own line above
                    // the notice title.
                    ShareSDK.initSDK(NotificationActivity.this);
                    OnekeyShare oks = new OnekeyShare();

                    oks.setTitle("示例社区\n" + bean.getTitle());
                    oks.setText(bean.getTitle());

                    oks.setImageUrl(bean.getPicUrl());
                    oks.setUrl(bean.getContentUrl());
                    oks.show(NotificationActivity.this);
                }
            });

            // The id is sent as a string; the reply goes to onRead.
            addNoticeReadIn.setNoticeId(id + "");
            handler.addNotice(addNoticeReadIn);
        }

        //从列表中传过来的数据
        final GetNoticeOut.NoticeBeansBean noticeBean = getIntent().getParcelableExtra("notificationList");
        if (noticeBean != null) {
            id = noticeBean.getId();
            Glide.with(this).load(noticeBean.getPicUrl()).into(iv);
            title.setText(noticeBean.getTitle());
            tag.setText(noticeBean.getTypeName());
            addr.setText(noticeBean.getNeighborName());
            activity.setVisibility(View.GONE);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time_January = format.format(noticeBean.getCreateTime());
            time.setText(time_January);
            content.setText(noticeBean.getContent());
            webView.loadUrl(noticeBean.getContentUrl());
            readCount.setText("阅读量:" + noticeBean.getReadCount());

            shared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareSDK.initSDK(NotificationActivity.this);
                    OnekeyShare oks = new OnekeyShare();

                    oks.setTitle("示例社区\n" + noticeBean.getTitle());
                    oks.setText(noticeBean.getTitle());

                    oks.setImageUrl(noticeBean.getPicUrl());
                    oks.setUrl(noticeBean.getContentUrl());
                    oks.show(NotificationActivity.this);
                }
            });

            // Reuses the same request object, so it now carries this bean's id.
            addNoticeReadIn.setNoticeId(id + "");
            handler.addNotice(addNoticeReadIn);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notification;
    }

    @Override
    public void onRead(Boolean b) {

    }

    @Override
    public String setTitle() {
        return "通知详情";
    }


}
