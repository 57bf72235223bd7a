/*
 * Lets a logged-in staff user set a new password: they request a verification code for their phone
 * number, then submit that code with the new password. Each click handler checks its input,
 * disables its button and starts a Runnable on a new thread that calls the server. The worker
 * thread never touches views; it posts a Message with a SUCCESS flag and MESSAGE text to the one
 * CustomInfoHandler. On the main thread the handler dismisses the loading dialog, re-enables
 * buttons and runs the 60-second resend countdown. After a successful save it opens the login
 * screen.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.dao.RegistLoginDao;
import com.zalrivo.jawy.staff.bean.EmployeeRegIn;
import com.zalrivo.jawy.staff.bean.VWUserInfoBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.utils.AESEncryptor;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class StaffModifyPasswordActivity extends StaffBaseActivity {
    /**
     * Message codes dispatched by CustomInfoHandler; MSG_REFRESH_VERIFY_CODE drives the countdown
     * ticks, and the other two carry the results of the two network calls.
     */
    private static final int MSG_REFRESH_VERIFY_CODE = 1000;
    private static final int MSG_SEND_VERIFY_CODE = 1001;
    private static final int MSG_UPLOAD_USER_INFO = 1002;
    @ViewInject(R.id.tv_send_verify_code)
    private TextView mSendVerifyCodeTv;
    @ViewInject(R.id.et_repeat_password)
    private EditText mRepeatPasswordEt;
    @ViewInject(R.id.et_password)
    private EditText mPasswordEt;
    @ViewInject(R.id.et_phone)
    private EditText mPhoneEt;
    @ViewInject(R.id.et_verify_code)
    private EditText mVerifyCodeEt;
    @ViewInject(R.id.btn_save_custom_user)
    private Button uploadUserInfoBtn;
    /**
     * Seconds left before another code may be requested; each countdown tick lowers it by one, and
     * it is reset to 60 when it reaches 0.
     */
    private int delay = 60;
    /**
     * One handler serves both worker Runnables and the countdown, so every UI update runs on the
     * thread that created it.
     */
    private CustomInfoHandler sendVerifyCodeHandler;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_modify_password;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        sendVerifyCodeHandler = new CustomInfoHandler(this);
        // Assumes the global user info was filled in at login; the phone field is prefilled from
        // it, and both requests send that field's text.
        VWUserInfoBean userInfo = GlobalData.getUserInfoOut.getUserInfo();
        mPhoneEt.setText(userInfo.getPhone());
    }

    @Override
    protected void addViewLayout() {

    }

    @Event(R.id.tv_send_verify_code)
    private void sendVerifyCodeClick(View view) {
        // checkEtEmpty is the only check on the phone field; its format is not validated here.
        if (CommonUtils.checkEtEmpty(mPhoneEt)) {
            CommonUtils.showToast(this, "请输入手机号码");
            return;
        }
        // Disabled before the request so repeated taps cannot start parallel requests; the handler
        // re-enables it on failure or when the countdown ends.
        view.setEnabled(false);
        new Thread(sendVerifyCodeThread).start();
        loadingDialog.show();
    }

    @Event(R.id.btn_save_custom_user)
    private void uploadUserInfoBtnClick(View view) {
        String password = mPasswordEt.getText().toString();
        String repeatPassword = mRepeatPasswordEt.getText().toString();

        if (TextUtils.isEmpty(password)) {
            CommonUtils.showToast(this, mPasswordEt.getHint().toString());
            mPasswordEt.requestFocus();
            return;
        }
        // The two fields must match exactly; an empty verification code is not checked here and is
        // sent as is.
        if (!password.equals(repeatPassword)) {
            CommonUtils.showToast(this, "两次密码输入不一致");
            mRepeatPasswordEt.requestFocus();
            return;
        }
        loadingDialog.show();
        // The handler re-enables this button when MSG_UPLOAD_USER_INFO arrives, whatever the
        // outcome.
        view.setEnabled(false);
        new Thread(uploadUserInfoThread).start();
    }

    /**
     * Runs off the main thread because getAuthCode makes a network request; it reads the phone
     * text on the worker thread and encrypts it with AESEncryptor before sending.
     */
    private Runnable sendVerifyCodeThread = new Runnable() {
        @Override
        public void run() {
            SendAuthCodeParams params = new SendAuthCodeParams();
            params.setPhone(AESEncryptor.encrypt(mPhoneEt.getText().toString()));
            NetResponse authCode = new RegistLoginDao(StaffModifyPasswordActivity.this).getAuthCode(params);
            Message message = new Message();
            message.what = MSG_SEND_VERIFY_CODE;
            Bundle bundle = new Bundle();
            // Only the success flag and the server message cross to the handler; on success the
            // handler replaces the message with its own confirmation text.
            bundle.putBoolean("SUCCESS", authCode.isSeccuess());
            bundle.putString("MESSAGE", authCode.getMessage());
            message.setData(bundle);
            sendVerifyCodeHandler.sendMessage(message);
        }
    };

    private Runnable uploadUserInfoThread = new Runnable() {
        @Override
        public void run() {
            EmployeeRegIn in = new EmployeeRegIn();
            // 全局保存了用户信息
            in.setUserId(GlobalData.getUserInfoOut.getUserInfo().getUserId());

            // The phone number is sent as both the user name and the phone, with the encrypted
            // password and the verification code as typed.
            in.setUserName(mPhoneEt.getText().toString());
            in.setPhone(mPhoneEt.getText().toString());
            in.setPassword(AESEncryptor.encrypt(mPasswordEt.getText().toString()));
            in.setAuthCode(mVerifyCodeEt.getText().toString());
            NetResponse response = new StaffMainDao().uploadUserInfo(in);
            Message message = new Message();
            message.what = MSG_UPLOAD_USER_INFO;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            message.setData(bundle);
            sendVerifyCodeHandler.sendMessage(message);
        }
    };

    /**
     * Static, holding only a WeakReference, so queued messages, including the delayed countdown
     * ticks, do not keep a finished activity alive.
     */
    static class CustomInfoHandler extends Handler {
        WeakReference<StaffModifyPasswordActivity> ref;

        CustomInfoHandler(StaffModifyPasswordActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StaffModifyPasswordActivity act = ref.get();
            // 如果activity被回收就直接return
            if (act == null) {
                return;
            }
            if (msg.what == MSG_REFRESH_VERIFY_CODE) {
                // Removes any queued tick before scheduling the next, so a second start of the
                // countdown cannot leave two tick chains running.
                removeMessages(MSG_REFRESH_VERIFY_CODE);
                LogUtils.e("===delay:" + act.delay);
                // Example: after a successful send, delay is 60, so the label shows 60s, then 59s
                // a second later, down to 1s; the next tick sees 0, re-enables the button and sets
                // delay back to 60.
                if (act.delay > 0) {
                    act.mSendVerifyCodeTv.setEnabled(false);
                    act.mSendVerifyCodeTv.setText("重新发送(" + act.delay + "s)");
                    act.delay--;
                    sendEmptyMessageDelayed(MSG_REFRESH_VERIFY_CODE, 1000);
                } else {
                    act.mSendVerifyCodeTv.setEnabled(true);
                    act.mSendVerifyCodeTv.setText("发送验证码");
                    act.delay = 60;
                }
            } else if (msg.what == MSG_SEND_VERIFY_CODE) {
                act.loadingDialog.dismiss();
                boolean success = msg.getData().getBoolean("SUCCESS");
                String message = msg.getData().getString("MESSAGE");
                if (success) {
                    // Starts the countdown at once; the send button stays disabled from the click
                    // until the countdown ends.
                    sendEmptyMessage(MSG_REFRESH_VERIFY_CODE);
                    message = "验证码已发送，请注意查收";
                } else {
                    act.mSendVerifyCodeTv.setEnabled(true);
                }
                CommonUtils.showToast(act, message);
            } else if (msg.what == MSG_UPLOAD_USER_INFO) {
                act.loadingDialog.dismiss();
                boolean success = msg.getData().getBoolean("SUCCESS");
                String message = msg.getData().getString("MESSAGE");
                // Unlike the send button, the save button is re-enabled on both outcomes so the
                // user can retry after an error.
                act.uploadUserInfoBtn.setEnabled(true);
                CommonUtils.showToast(act, message);
                if (success) {
                    // 保存成功将跳转至登录页面重新登录
                    act.startActivity(new Intent(act, StaffLoginActivity.class));
                    act.finish();
                }
            }
        }
    }
}
