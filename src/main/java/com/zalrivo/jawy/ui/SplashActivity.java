/*
 * Launch screen that waits for a connectivity broadcast and then fetches launch data through
 * LaunchHander, or shows a bundled image when offline. When launch data arrives, it shows the
 * remote image, stores the image URL and duration in preferences, and counts down before routing
 * to the main or staff home screen. If no launch data arrives, it routes at once. The countdown
 * label lets the user skip to MainActivity, and tapping the image opens the content page when one
 * is configured. All paths share one CountDownTimer field, which is cancelled before it is
 * replaced and before the screen leaves.
 */
package com.zalrivo.jawy.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.bean.LaunchBean;
import com.zalrivo.jawy.handler.LaunchHander;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.ui.main.BannerWebActivity;
import com.zalrivo.jawy.utils.ImageUtils;
import com.zalrivo.jawy.utils.InternetReceiver;
import com.zalrivo.jawy.utils.SharedpfTools;

/**
 * 启动页
 */
public class SplashActivity extends Activity implements LaunchHander.ILaunchCallBack {
    private ImageView mIv;
    private TextView time;
    /**
     * Display time in seconds, which keeps its earlier value (initially 0) when the launch data
     * carries none.
     */
    private int second;
    private CountDownTimer timerCount;
    private InternetReceiver internetReceiver;
    private LaunchHander launchHander;
    private ImageUtils imageUtils;
    /**
     * Set only when the launch data has a non-empty content URL, and until then image taps are
     * ignored.
     */
    private String contentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // Removed on every launch, so the "mapJson" entry starts absent for each run.
        SharedpfTools.getInstance(this).remove("mapJson");
        initView();
        // Launch data is requested from this receiver's callback, not from onCreate, so nothing is
        // fetched until a broadcast reports a connection.
        registerNetReceiver();  //注册网路广播监听
        // IDs are kept as strings, and below "0" counts as the not-signed-in value when choosing
        // the home screen.
        GlobalData.userId = SharedpfTools.getInstance(this).getUid() + "";
        GlobalData.staffUserId = SharedpfTools.getInstance(this).getStaffUid() + "";
        launchHander = new LaunchHander(this, this);
        imageUtils = new ImageUtils(this);
        mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(contentUrl)) {
                    Intent intent = new Intent(SplashActivity.this, BannerWebActivity.class);
                    intent.putExtra("banner", contentUrl);
                    if (timerCount != null) {
                        timerCount.cancel();
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timerCount != null) {
                    timerCount.cancel();
                }
                // Skipping always opens MainActivity and does not make the staff check that runs
                // when the countdown ends.
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a running countdown from opening a screen after this one is
        // destroyed.
        unregisterReceiver(internetReceiver);
        if (timerCount != null) {
            timerCount.cancel();
        }
    }

    private void initView() {
        mIv = (ImageView) findViewById(R.id.mIv);
        time = (TextView) findViewById(R.id.time);
        time.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessful(Boolean type, String str, LaunchBean bean) {
        if (bean != null) {
            time.setVisibility(View.VISIBLE);
            if (bean.getImgUrl() != null) {
                // Glide is skipped once the activity is destroyed, because the response can arrive
                // after the screen has closed.
                if (!isDestroyed())
                    Glide.with(this).load(bean.getImgUrl()).into(mIv);
                SharedpfTools.getInstance(this).setPicpath(bean.getImgUrl()); //保存url

            }
            if (bean.getSecond() != null) {
                SharedpfTools.getInstance(this).setTime(bean.getSecond());//保存时间
                second = bean.getSecond();
            }
            if (!TextUtils.isEmpty(bean.getContentUrl())) {
                contentUrl = bean.getContentUrl();
            }
            if (timerCount != null) {
                timerCount.cancel();
            }
            // With second = 5 the timer runs 5000 ms and ticks every 1000 ms. The label shows the
            // remaining milliseconds divided by 1000, truncated, followed by the skip text. With
            // second = 0 the timer finishes at once.
            timerCount = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time.setText(millisUntilFinished / 1000 + " 跳过");
                }

                @Override
                public void onFinish() {
                    time.setVisibility(View.GONE);
                    Class<?> cls = MainActivity.class;
                    // The staff home screen opens only when a staff id is stored and the user id
                    // is "0", for example staffUserId "12" with userId "0". Any user id other than
                    // "0" opens MainActivity.
                    if (!"0".equals(GlobalData.staffUserId)&&"0".equals(GlobalData.userId)){
                        cls=StaffMainActivity.class;

                    }
                    Intent intent = new Intent(SplashActivity.this, cls);
                    startActivity(intent);
                    finish();
                }
            };
            timerCount.start();
        } else {
            // With no launch data there is no countdown: the label stays hidden and routing
            // happens immediately.
            time.setVisibility(View.GONE);
            Class<?> cls = MainActivity.class;
            if (!"0".equals(GlobalData.staffUserId)&&"0".equals(GlobalData.userId)){
                cls=StaffMainActivity.class;

            }
            Intent intent = new Intent(SplashActivity.this, cls);
            startActivity(intent);
            finish();
        }
    }

    //注册广播
    private void registerNetReceiver() {
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        internetReceiver = new InternetReceiver();
        registerReceiver(internetReceiver, intentFilter);
        internetReceiver.setNetContentListener(new InternetReceiver.NetContentListener() { //广播回调
            @Override
            public void netContent(boolean content) {
                if (content) {
                    // Each broadcast that reports a connection starts a new fetch.
                    launchHander.getLaunchBean();
                } else {
                    Glide.with(SplashActivity.this).load(R.drawable.splash).into(mIv);
                    if (timerCount != null) {
                        timerCount.cancel();
                    }
                    // When offline, a fixed 6-second countdown runs and then always opens
                    // MainActivity, with no staff check.
                    timerCount = new CountDownTimer(1000 * 6, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            time.setText(millisUntilFinished / 1000 + " 跳过");
                        }
                        @Override
                        public void onFinish() {
                            time.setVisibility(View.GONE);
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    };
                    timerCount.start();
                }
            }
        });
    }
}
