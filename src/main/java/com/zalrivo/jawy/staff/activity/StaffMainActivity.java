/*
 * Runs the staff home shell. It shows a loading dialog and sends an init request for the stored
 * staff uid on a background thread. On the main thread, the handler checks whether the account is
 * disabled and compares the locally saved sign with the server's, redirecting to staff login on a
 * mismatch. Otherwise it restores staffUserId from preferences and fetches the user info. An audit
 * status of 1 builds the four-page ViewPager; other known statuses redirect to verification
 * screens. A broadcast receiver closes the screen on owner login or staff logout, and Back goes to
 * the owner main screen.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.staff.activity.fragment.CountWebFragment;
import com.zalrivo.jawy.staff.activity.fragment.HomeFragment;
import com.zalrivo.jawy.staff.activity.fragment.MatterFragment;
import com.zalrivo.jawy.staff.activity.fragment.MyFragment;
import com.zalrivo.jawy.staff.adapter.CommonFragmentPagerAdapter;
import com.zalrivo.jawy.staff.bean.EmployeeInitIn;
import com.zalrivo.jawy.staff.bean.EmployeeInitOut;
import com.zalrivo.jawy.staff.bean.GetUserInfoIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoOut;
import com.zalrivo.jawy.staff.bean.UserNeighborFloorBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class StaffMainActivity extends StaffBaseActivity {

    private static final int MSG_BACK_PRESS = 1000;
    /**
     * Both workers post to userInfoHandler. The init result (MSG_INIT) always arrives first,
     * because the user-info thread is started only from its branch.
     */
    private static final int MSG_GET_USER_INFO = 1001;
    private static final int MSG_INIT = 1002;
    @ViewInject(R.id.main_pager)
    private ViewPager mainPager;

    @ViewInject(R.id.tv_bottom_home)
    private TextView bottomHomeTv;
    @ViewInject(R.id.iv_bottom_home)
    private ImageView bottomHomeIv;
    @ViewInject(R.id.tv_bottom_matter)
    private TextView bottomMatterTv;
    @ViewInject(R.id.iv_bottom_matter)
    private ImageView bottomMatterIv;
    @ViewInject(R.id.tv_bottom_count)
    private TextView bottomCountTv;
    @ViewInject(R.id.iv_bottom_count)
    private ImageView bottomCountIv;
    @ViewInject(R.id.tv_bottom_my)
    private TextView bottomMyTv;
    @ViewInject(R.id.iv_bottom_my)
    private ImageView bottomMyIv;

    /**
     * Registered in initData and unregistered in onDestroy, so each activity instance registers it
     * exactly once.
     */
    private OwnerLoginReceiver ownerLoginReceiver;
    private LoadingDialog loadingDialog;
    private UserInfoHandler userInfoHandler;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_main;
    }

    @Override
    protected void initData() {
        ownerLoginReceiver = new OwnerLoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(GlobalData.BROADCAST_ACTION_OWNER_LOGIN);
        filter.addAction(GlobalData.BROADCAST_ACTION_STAFF_LOGOUT);
        //注册广播
        registerReceiver(ownerLoginReceiver, filter);
        // The JPush alias is rebound on each launch with an already logged-in staff id, as the
        // login screen does after a successful login.
        if (CommonUtils.checkStaffLogin()){
            JPushInterface.setAlias(StaffMainActivity.this,(int)System.currentTimeMillis(), GlobalData.staffUserId);
        }
    }

    @Override
    protected void addViewLayout() {
        // The handler must exist before initThread starts, because the worker posts to
        // userInfoHandler when it finishes.
        loadingDialog = new LoadingDialog(this);
        userInfoHandler = new UserInfoHandler(this);
        loadingDialog.show();
        new Thread(initThread).start();
    }
    /**
     * Called only for audit status 1. For every other path the pager never gets an adapter.
     */
    private void initFragments() {
        // Page order 0 home, 1 matter, 2 count, 3 my must match the indexes used in
        // refreshFragments and refreshBottomIconStatus.
        List<Fragment> pagerList = new ArrayList<Fragment>();
        pagerList.add(new HomeFragment());
        pagerList.add(new MatterFragment());
        pagerList.add(new CountWebFragment());
        pagerList.add(new MyFragment());
        CommonFragmentPagerAdapter fAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), pagerList);
        // Keeps one page on each side of the current page alive.
        mainPager.setOffscreenPageLimit(1);
        mainPager.setAdapter(fAdapter);
        mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshBottomIconStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An extra "TO" of "MY" opens directly on page 3 without animation. The "" default keeps
        // equals() from running on null. The listener is already attached, so the bottom icons
        // follow the jump.
        if (getIntent().getExtras() != null){
            String firstSelect = getIntent().getExtras().getString("TO", "");
            if(firstSelect.equals("MY")){
                mainPager.setCurrentItem(3, false);
            }
        }
    }

    @Override
    protected void iniLogic() {

    }


    @Event({R.id.ll_bottom_home, R.id.ll_bottom_matter, R.id.ll_bottom_count, R.id.ll_bottom_my})
    private void bottomIconClick(View view){
        refreshFragments(view.getId());
    }
    /**
     * Maps a bottom-tab id to a page index. Any unknown id falls back to page 0.
     */
    public void refreshFragments(int id){
        switch (id){
            case R.id.ll_bottom_home:
                mainPager.setCurrentItem(0);
                break;
            case R.id.ll_bottom_matter:
                mainPager.setCurrentItem(1);
                break;
            case R.id.ll_bottom_count:
                mainPager.setCurrentItem(2);
                break;
            case R.id.ll_bottom_my:
                mainPager.setCurrentItem(3);
                break;
            default:
                mainPager.setCurrentItem(0);
                break;
        }
    }
    /**
     * Page 2 gets a light grey status bar with the light-status-bar flag set to true. The other
     * pages get the green bar. Each tab shows its selected icon and color only when position
     * equals its index; for example, position 1 highlights only the matter tab.
     */
    private void refreshBottomIconStatus(int position) {
        if(position == 2) {
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#F7F7F7"), true);
        } else{
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jawy_green),false);
        }
        bottomHomeIv.setImageResource(position == 0 ? R.drawable.icon_staff_home_selected : R.drawable.icon_staff_home_normal);
        bottomHomeTv.setTextColor(getResources().getColor(position == 0 ? R.color.bottom_icon_text_selected : R.color.bottom_icon_text_normal));
        bottomMatterIv.setImageResource(position == 1 ? R.drawable.icon_staff_matter_selected : R.drawable.icon_staff_matter_normal);
        bottomMatterTv.setTextColor(getResources().getColor(position == 1 ? R.color.bottom_icon_text_selected : R.color.bottom_icon_text_normal));
        bottomCountIv.setImageResource(position == 2 ? R.drawable.icon_staff_count_selected : R.drawable.icon_staff_count_normal);
        bottomCountTv.setTextColor(getResources().getColor(position == 2 ? R.color.bottom_icon_text_selected : R.color.bottom_icon_text_normal));
        bottomMyIv.setImageResource(position == 3 ? R.drawable.icon_staff_my_selected : R.drawable.icon_staff_my_normal);
        bottomMyTv.setTextColor(getResources().getColor(position == 3 ? R.color.bottom_icon_text_selected : R.color.bottom_icon_text_normal));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(ownerLoginReceiver);
    }

    /**
     * 接收业主登录及员工退出登录广播
     */
    class OwnerLoginReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // An owner login only closes this screen. A staff logout also shows a toast and opens
            // staff login before finishing.
            if (intent.getAction().equals(GlobalData.BROADCAST_ACTION_OWNER_LOGIN)){
                finish();
            }else if (intent.getAction().equals(GlobalData.BROADCAST_ACTION_STAFF_LOGOUT)){
                ToastUtil.showMessage(StaffMainActivity.this, "请登录后进行操作");
                Intent loginIntent = new Intent(StaffMainActivity.this, StaffLoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back never returns to the previous activity. It always finishes and opens the owner
        // MainActivity.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Static, with a weak reference, so a message arriving after the activity is collected does
     * nothing.
     */
    static class UserInfoHandler extends Handler{

        private WeakReference<StaffMainActivity> ref;
        UserInfoHandler(StaffMainActivity activity){

            ref = new WeakReference<StaffMainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaffMainActivity activity = ref.get();
            if (activity != null){
                Bundle bundle = msg.getData();
                if (bundle.getBoolean("SUCCESS")){
                    if (msg.what == MSG_GET_USER_INFO){
                        activity.loadingDialog.dismiss();
                        GetUserInfoOut userInfoOut = GlobalData.getUserInfoOut;
                        // Status 0 and status 2 both open StaffVerifySuccessActivity. Status 1
                        // builds the pages and stays. Status 9 opens StaffVerifyActivity. Any
                        // other value leaves an empty pager with the dialog dismissed.
                        int status = userInfoOut.getUserInfo().getAuditStatus();
                        if (status == 0){
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            activity.startActivity(StaffVerifySuccessActivity.class, null);
                        }else if (status == 1){
                            activity.initFragments();

                         }else if (status == 2){
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            activity.startActivity(StaffVerifySuccessActivity.class, null);

                        }else if (status == 9){
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            activity.startActivity(StaffVerifyActivity.class, null);

                        }
                        LogUtils.e("===userStatus:" + userInfoOut.getUserInfo().getAuditStatus());
                    }else if (msg.what == MSG_INIT){
                        activity.loadingDialog.dismiss();
                        // "OUT" is put in the Bundle only on success, so it is absent on every
                        // other path.
                        EmployeeInitOut initOut = (EmployeeInitOut) bundle.getSerializable("OUT");
                        if (initOut != null){
                            // The resource URL is applied to YoniClient before the disabled check,
                            // so it is set even when the user is redirected.
                            YoniClient.getInstance().setResourceUrl(initOut.getResourceServiceUrl());
                            if (initOut.isForbidFlag()){
                                CommonUtils.showToast(activity, "您的账号已被停用");
                                activity.finish();
                                activity.startActivity(new Intent(activity, StaffLoginActivity.class));
                                return;
                            }
                            String sign = Configurations.getSign(activity);
                            // An empty local sign means no staff login on this device, so the user
                            // is sent to login. A non-empty sign that differs from the server's,
                            // say local "a" against server "b", means another device has logged
                            // in; the stored staff uid is reset to 0 and staffUserId cleared
                            // before redirecting.
                            if (TextUtils.isEmpty(sign) || !sign.equals(initOut.getSign())){
                                if (TextUtils.isEmpty(sign)){
                                    CommonUtils.showToast(activity, "请登录后进行操作");
                                    activity.finish();
                                    activity.startActivity(new Intent(activity, StaffLoginActivity.class));
                                }else {
                                    CommonUtils.showToast(activity, "您已在其他手机登录");
                                    SharedpfTools.getInstance(activity).setStaffUid(0);
                                    GlobalData.staffUserId = "";
                                    activity.startActivity(StaffLoginActivity.class, null);
                                    activity.finish();
                                }
                                return;
                            }

                            // Rebuilds the in-memory id from preferences as text, so a stored 1
                            // becomes "1". The user-info worker parses it back with parseInt.
                            GlobalData.staffUserId = SharedpfTools.getInstance(activity).getStaffUid() + "";

                            // If this check fails, no user-info request is made. The dialog is
                            // already dismissed and the pager stays empty.
                            if (CommonUtils.checkStaffLogin()){
                                new Thread(activity.getUserInfoThread).start();
                            }
                            GlobalData.resourceServiceUrl = initOut.getResourceServiceUrl();
                        }
                    }
                }else {
                    // Reached when either request fails. The dialog is dismissed and the server's
                    // message is shown.
                    activity.loadingDialog.dismiss();
                    CommonUtils.showToast(activity, bundle.getString("MESSAGE"));
                }
            }
        }

    }



    /**
     * Reads GlobalData.staffUserId, which the MSG_INIT branch sets before starting this thread. On
     * success, the first floor bean's neighborId becomes GlobalData.neighborId. A null or empty
     * list leaves neighborId unchanged.
     */
    private Runnable getUserInfoThread = new Runnable() {
        @Override
        public void run() {
            GetUserInfoIn in = new GetUserInfoIn();
            LogUtils.e("===userID;" + GlobalData.staffUserId);
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            LogUtils.e("===userID;" + SharedpfTools.getInstance(StaffMainActivity.this).getStaffUid());
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse response = staffMainDao.getUserInfo(in);
            Message message = new Message();
            message.what = MSG_GET_USER_INFO;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            if(response.isSeccuess()) {
                GlobalData.getUserInfoOut = (GetUserInfoOut) response.getResult();
                //初始化小区id
                if (GlobalData.getUserInfoOut.getFloorBeans() != null && GlobalData.getUserInfoOut.getFloorBeans().size() > 0){
                    GlobalData.neighborId = ((UserNeighborFloorBean) GlobalData.getUserInfoOut.getFloorBeans().get(0)).getNeighborId();
                }
            }
            message.setData(bundle);
            userInfoHandler.sendMessage(message);
        }
    };

    /**
     * Sends the staff uid stored in preferences. Unlike the user-info worker, it hands its result
     * to the handler inside the Bundle as a Serializable under "OUT", not through GlobalData.
     */
    private Runnable initThread = new Runnable() {
        @Override
        public void run() {
            EmployeeInitIn in = new EmployeeInitIn();

            in.setUserId(SharedpfTools.getInstance(StaffMainActivity.this).getStaffUid());

            StaffMainDao mainDao = new StaffMainDao();
            NetResponse response = mainDao.init(in);
            Message message = new Message();
            message.what = MSG_INIT;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            if (response.isSeccuess()){
                EmployeeInitOut initOut = (EmployeeInitOut) response.getResult();
                bundle.putSerializable("OUT", initOut);
            }
            message.setData(bundle);

            userInfoHandler.sendMessage(message);
        }
    };

}
