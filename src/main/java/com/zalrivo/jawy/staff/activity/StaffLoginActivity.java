/*
 * Runs the staff login screen. Two background requests are chained through one main-thread
 * handler: a login request, and then a user-info request that can only start after login has
 * stored the staff user id. The worker threads pass results to the handler partly in the message
 * Bundle (success flag and server message) and partly through GlobalData statics, which they write
 * before sending. The handler then routes the user by the account's audit status. The screen also
 * links to registration, the owner login and password recovery.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.staff.bean.EmployeeLoginIn;
import com.zalrivo.jawy.staff.bean.EmployeeLoginOut;
import com.zalrivo.jawy.staff.bean.GetUserInfoIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoOut;
import com.zalrivo.jawy.staff.dao.StaffLoginRegDao;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class StaffLoginActivity extends StaffBaseActivity {

    /**
     * Both workers post to the same handler, and this code tells it which request finished. The
     * user-info request is started only from the login branch.
     */
    private static final int MSG_LOGIN = 1000;
    private static final int MSG_GET_USER_INFO = 1001;
    @ViewInject(R.id.et_phone)
    private EditText mPhoneEt;
    @ViewInject(R.id.et_password)
    private EditText mPasswordEt;

    private LoadingDialog loadingDialog;
    private LoginHandler loginHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_login;
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loginHandler = new LoginHandler(this);
    }

    @Override
    protected void addViewLayout() {

    }

    @Override
    protected void iniLogic() {

    }

    @Event(R.id.b_login)
    private void loginClick(View view) {
        // If either field is reported empty, the method returns before the dialog is shown or a
        // thread is started.
        if(CommonUtils.checkEtEmpty(mPhoneEt)) return;
        if(CommonUtils.checkEtEmpty(mPasswordEt)) return;
        loadingDialog.show();
        // The network call runs off the main thread. Its result reaches the UI only through
        // loginHandler.
        new Thread(loginThread).start();
    }

    private Runnable loginThread = new Runnable() {
        @Override
        public void run() {
            EmployeeLoginIn in = new EmployeeLoginIn();
            in.setAppId(GlobalData.appId);
            in.setDeviceId(GlobalData.deviceId);
            in.setDeviceModel(GlobalData.deviceModel);
            in.setOsType(GlobalData.osType);
            in.setOsVersion(GlobalData.osVersion);
            // Appending "" turns the version code into the String that the setter takes.
            in.setVerCode(GlobalData.verCode + "");
            in.setVerName(GlobalData.verName);
            in.setUserName(mPhoneEt.getText().toString());
            // The password is run through AESEncryptor.encrypt before it goes into the request.
            // The user name is sent exactly as typed.
            in.setPassword(AESEncryptor.encrypt(mPasswordEt.getText().toString()));
            in.setToken("");

            StaffLoginRegDao loginRegDao = new StaffLoginRegDao();
            NetResponse response = loginRegDao.login(in);
            Message message = new Message();
            message.what = MSG_LOGIN;
            Bundle bundle = new Bundle();
            // The Bundle carries only the outcome and the server message. The login result itself
            // reaches the handler through GlobalData and Configurations.
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            message.setData(bundle);
            // These globals are written before sendMessage, so the handler, and the user-info
            // worker it starts, can already read staffUserId.
            if (response.isSeccuess()){
                EmployeeLoginOut loginOut = (EmployeeLoginOut) response.getResult();
                GlobalData.staffUserId = loginOut.getUserId();
                GlobalData.resourceServiceUrl = loginOut.getResourceUrl();
                Configurations.setSign(StaffLoginActivity.this, loginOut.getSign());
            }

            loginHandler.sendMessage(message);
        }
    };

    /**
     * Static, holding only a weak reference, so queued messages don't keep a destroyed activity
     * alive. If the activity is gone, the message is silently dropped.
     */
    static class LoginHandler extends Handler{
        private WeakReference<StaffLoginActivity> ref;

        LoginHandler(StaffLoginActivity activity){
            this.ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaffLoginActivity activity = ref.get();
            if (activity != null){
                Bundle bundle = msg.getData();
                if (bundle.getBoolean("SUCCESS")){
                    if (msg.what == MSG_LOGIN) {
                        //发送登录成功广播
                        activity.sendBroadcast(new Intent(GlobalData.BROADCAST_ACTION_STAFF_LOGIN));
                        activity.setResult(RESULT_OK);
                        //将staffUid存入sharedpf，用于初始化
                        SharedpfTools.getInstance(activity).setStaffUid(Integer.parseInt(GlobalData.staffUserId));
                        //JPush别名绑定
                        JPushInterface.setAlias(activity,(int)System.currentTimeMillis(), GlobalData.staffUserId);

                        // The loading dialog stays up through the second request and is dismissed
                        // when its result arrives.
                        new Thread(activity.getUserInfoThread).start();
                    }else if (msg.what == MSG_GET_USER_INFO) {
                        activity.loadingDialog.dismiss();
                        GetUserInfoOut userInfoOut = GlobalData.getUserInfoOut;
                        // Status 0 opens the verify-success screen. Status 1 opens the staff main
                        // screen. Status 2 (rejected) and status 9 (not yet verified) open the
                        // verify screen with different toasts. Any other value leaves this screen
                        // open with the dialog dismissed.
                        int status = userInfoOut.getUserInfo().getAuditStatus();
                        if (status == 0){
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            activity.startActivity(StaffVerifySuccessActivity.class, null);
                        }else if (status == 1){
                            CommonUtils.showToast(activity, "登录成功！");
                            Intent intent = new Intent(activity, StaffMainActivity.class);
                            // CLEAR_TOP clears any activities above an existing StaffMainActivity
                            // in the task instead of stacking a second one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            activity.startActivity(intent);
                        }else if (status == 2){
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            CommonUtils.showToast(activity, "您的认证信息审核未通过，请重新提交认证信息");
                            activity.startActivity(StaffVerifyActivity.class, null);
                        }else if (status == 9){
                            activity.setResult(RESULT_OK);
                            activity.finish();
                            CommonUtils.showToast(activity, "您尚未认证，请先认证");
                            activity.startActivity(StaffVerifyActivity.class, null);

                        }
                    }
                }else {
                    // Reached when either request fails. The server message from that response is
                    // shown.
                    activity.loadingDialog.dismiss();
                    CommonUtils.showToast(activity, bundle.getString("MESSAGE"));
                }
            }
        }

    }

    @Event(R.id.tv_register)
    private void registerClick(View view){
        // Request code 1000 belongs to activity results and is separate from the handler's message
        // code of the same value.
        startActivityForResult(StaffRegisterActivity.class, null, 1000);
    }

    //业主入口
    @Event(R.id.tv_proprietor)
    private void proprietorClick(View view){
        // Finishes the staff login and moves to the owner side. A stored owner uid of 0 means no
        // owner session, so the owner login opens with FROM=STAFF; otherwise the owner main screen
        // opens with an empty Bundle.
        setResult(RESULT_OK);
        finish();
        Bundle bundle = new Bundle();
        int uid = SharedpfTools.getInstance(this).getUid();
        if (uid != 0){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            bundle.putString("FROM", "STAFF");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    //忘记密码
    @Event(R.id.tv_forget_password)
    private void forgetPasswordClick(View view){
        startActivity(new Intent(this, StaffForgetPasswordActivity.class));
    }


    /**
     * Relies on the login worker having set GlobalData.staffUserId. The result is stored in
     * GlobalData.getUserInfoOut only on success, and the handler reads it only when SUCCESS is
     * true.
     */
    private Runnable getUserInfoThread = new Runnable() {
        @Override
        public void run() {
            GetUserInfoIn in = new GetUserInfoIn();
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse response = staffMainDao.getUserInfo(in);
            Message message = new Message();
            message.what = MSG_GET_USER_INFO;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            if(response.isSeccuess()) {
                GlobalData.getUserInfoOut = (GetUserInfoOut) response.getResult();
            }
            message.setData(bundle);
            loginHandler.sendMessage(message);
        }
    };

}
