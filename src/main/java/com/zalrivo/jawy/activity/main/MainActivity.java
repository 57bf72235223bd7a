/*
 * Hosts three tab fragments in a ViewPager and keeps the tab views and the pager in step both
 * ways: a tab click moves the pager, and a page change reselects the tabs. Network work goes
 * through MainHandler, which reports back through the UICallback methods here (init, update check,
 * download URL, house state). initData registers a connectivity receiver and a staff-login
 * receiver, and onDestroy unregisters both. A staff-login broadcast closes the activity, a forced
 * update ends the process, and two back presses within two seconds exit the app.
 */
package com.zalrivo.jawy.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.MainViewPagerAdapter;
import com.zalrivo.jawy.base.BaseActivity;
import com.zalrivo.jawy.bean.CheckUpdateOut;
import com.zalrivo.jawy.bean.GetHouseAuditStatusOut;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.UrlBean;
import com.zalrivo.jawy.handler.MainHandler;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.utils.ActivityUtils;
import com.zalrivo.jawy.utils.Alert;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.InternetReceiver;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainHandler.UICallback {
    /**
     * Created in initData and used by iniLogic and onResume, so initData must run before either of
     * them.
     */
    private MainHandler mainHandler;

    @BindView(R.id.main_pager)
    ViewPager mainPager;

    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    //记录用户首次点击返回键的时间
    private long firstTime = 0;
    /**
     * Set to this activity in initData; onKeyDown passes it to Alert for the exit hint.
     */
    private Context context;
    /**
     * Filled by chenkUrl. Until that result arrives it is null, so pressing an update button
     * earlier opens nothing.
     */
    private String downloadUrl;

    /**
     * Both receivers are registered in initData and unregistered in onDestroy.
     */
    private StaffLoginReceiver staffLoginReceiver;
    private InternetReceiver internetReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void addViewLayout() {
    }

    @Override
    protected void initData() {
        // Runs before context is assigned; the toast lambda uses the activity itself, not the
        // context field.
        registerNetReceiver();
        context = this;
        mainHandler = new MainHandler(context);
        // "MY".equals(...) is null-safe, so a missing TO extra selects tab1.
        if ("MY".equals(getIntent().getStringExtra("TO"))) {
            tab3.setSelected(true);
        } else {
            tab1.setSelected(true);
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Tab1Fragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new Tab3Fragment());

        MainViewPagerAdapter mAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 exceeds the two other pages, so all three fragments stay alive while the
        // user switches tabs.
        mainPager.setOffscreenPageLimit(3);
        mainPager.setAdapter(mAdapter);

        staffLoginReceiver = new StaffLoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalData.BROADCAST_ACTION_STAFF_LOGIN);
        registerReceiver(staffLoginReceiver, intentFilter);

        // The pager can only move once the adapter is set; false skips the scroll animation when
        // opening directly on the third page.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("TO", "").equals("MY")) {
                mainPager.setCurrentItem(2, false);
            }
        }
    }

    @Override
    protected void iniLogic() {
        // Three independent requests; their results come back through onInitCompleted,
        // onCheckUpdateCompleted and chenkUrl. The update dialog reads downloadUrl only when a
        // button is pressed, so the URL result can arrive after the dialog opens.
        mainHandler.onInit();
        mainHandler.onCheckUpdate();
        mainHandler.onCheckUrl();
        mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping or setCurrentItem leaves exactly one tab selected; positions outside 0–2
                // change nothing.
                switch (position) {
                    case 0:
                        tab1.setSelected(true);
                        tab2.setSelected(false);
                        tab3.setSelected(false);
                        break;
                    case 1:
                        tab1.setSelected(false);
                        tab2.setSelected(true);
                        tab3.setSelected(false);
                        break;
                    case 2:
                        tab1.setSelected(false);
                        tab2.setSelected(false);
                        tab3.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                // Clicking the tab that is already selected does nothing. Otherwise the tab states
                // are set at once, the pager moves, and onPageSelected then sets the same states
                // again.
                if (tab1.isSelected()) break;
                tab1.setSelected(true);
                tab2.setSelected(false);
                tab3.setSelected(false);
                mainPager.setCurrentItem(0);
                break;
            case R.id.tab2:
                if (tab2.isSelected()) break;
                tab1.setSelected(false);
                tab2.setSelected(true);
                tab3.setSelected(false);
                mainPager.setCurrentItem(1);
                break;
            case R.id.tab3:
                if (tab3.isSelected()) break;
                tab1.setSelected(false);
                tab2.setSelected(false);
                tab3.setSelected(true);
                mainPager.setCurrentItem(2);
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // House state is requested again on every resume, using the uid stored in SharedpfTools;
        // onState saves the returned status.
        GetMessageListIn getMessageListIn = new GetMessageListIn();
        getMessageListIn.setUserId(SharedpfTools.getInstance(this).getUid());
        mainHandler.getHouseState(getMessageListIn);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registerReceiver calls in initData, each made once.
        unregisterReceiver(internetReceiver);
        unregisterReceiver(staffLoginReceiver);
    }

    @Override
    public void onInitCompleted(boolean ok, String message) {
        // Only logs the result; no UI changes on init.
        LogUtils.e("======init " + ok + " message:" + message);
    }

    @Override
    public void onCheckUpdateCompleted(boolean ok, CheckUpdateOut checkUpdateOut, String message) {
        // A failed check or a null result shows no dialog.
        if (ok && checkUpdateOut != null) {
            // An isKey of 1 forces the update: the dialog cannot be cancelled, and every path,
            // including dismissal, ends the process. which 1 exits without downloading; any other
            // button opens downloadUrl first when it is set.
            if (checkUpdateOut.getIsKey() == 1) {
                Alert.showForceUpdateDialog(this, "星河家园", checkUpdateOut.getDescription(), "更新", false,
                        (dialog, which) -> {
                            if(which==1)
                            {
                                ActivityUtils.finish();
                                System.exit(0);
                            }
                            else
                            {
                                if (!TextUtils.isEmpty(downloadUrl)) {
                                    Uri uri = Uri.parse(downloadUrl);
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                }
                                ActivityUtils.finish();
                                System.exit(0);
                            }

                        },
                        (dialog) -> {
                            ActivityUtils.finish();
                            System.exit(0);
                        });
            } else {
                // Optional update: only which 1 (the "更新" button) opens the download link, and any
                // other choice just closes the dialog.
                Alert.showDialog(this, "星河家园", checkUpdateOut.getDescription(), "下次更新", "更新", false, (dialog, which) -> {
                    if (which == 1 && !TextUtils.isEmpty(downloadUrl)) {
                        Uri uri = Uri.parse(downloadUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });
            }
        }
    }

    @Override
    public void onState(GetHouseAuditStatusOut getHouseAuditStatusOutOuts) {
        // Stores the status through SharedpfTools instead of in a field on this activity.
        SharedpfTools.getInstance(this).setHouseState(getHouseAuditStatusOutOuts.getStatus());

    }

    @Override
    public void chenkUrl(Boolean ok, UrlBean url) {
        // The URL is kept both here and in Const.downloadUrl; an empty URL leaves any earlier
        // value unchanged.
        if (ok) {
            if (!TextUtils.isEmpty(url.getDownloadUrl())) {
                downloadUrl = url.getDownloadUrl();
                Const.downloadUrl = url.getDownloadUrl();
            }
        }

    }

    /**
     * Finishes this activity when the staff-login broadcast arrives; the filter in initData
     * registers only that action.
     */
    class StaffLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (GlobalData.BROADCAST_ACTION_STAFF_LOGIN.equals(intent.getAction())) {
                finish();
            }
        }
    }


    private void registerNetReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        internetReceiver = new InternetReceiver();
        registerReceiver(internetReceiver, intentFilter);
        internetReceiver.setNetContentListener(isConnected -> {
            // Only a lost connection shows a toast; reconnecting shows nothing.
            if (isConnected == false) {
                Toast.makeText(this, "网络未连接", Toast.LENGTH_LONG).show();
            }

        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //两秒内连按两次返回键退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with firstTime at 0, a press at 10000 ms shows the hint and sets firstTime
            // to 10000. A second press at 11500 ms gives 1500, which is not over 2000, so the app
            // finishes every activity and exits. A press at 12500 ms or later shows the hint
            // again.
            long nowTime = System.currentTimeMillis();
            if (nowTime - firstTime > 2000) {
                Alert.showMessage(context, "再按一次退出程序");
                firstTime = nowTime;
                return true;
            } else {
                ActivityUtils.finish();
                System.exit(0);
            }

        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
