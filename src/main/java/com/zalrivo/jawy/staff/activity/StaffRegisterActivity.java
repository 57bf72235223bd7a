/*
 * Runs the staff sign-up screen in two background requests whose results come back through one
 * main-thread handler. The send-code tap posts the AES-encrypted phone through RegistLoginDao. On
 * success, the handler starts a countdown that reschedules itself each second. The register tap
 * validates every field, fills the regInParams field, and runs staffRegThread, which reads that
 * field. A successful reply saves the login name, encrypted password and user id, then opens
 * StaffVerifyActivity for a result. That screen returning RESULT_OK closes this one.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalrivo.jawy.staff.bean.EmployeeRegOut;
import com.zalrivo.jawy.staff.dao.StaffLoginRegDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 员工注册界面
 */
public class StaffRegisterActivity extends StaffBaseActivity {

    @ViewInject(R.id.et_name)
    private EditText mNameEt;
    @ViewInject(R.id.et_phone)
    private EditText mPhoneEt;
    @ViewInject(R.id.et_verify_code)
    private EditText mVerifyCodeEt;
    @ViewInject(R.id.et_password)
    private EditText mPasswordEt;
    @ViewInject(R.id.et_verify_password)
    private EditText mVerifyPasswordEt;
    @ViewInject(R.id.et_staff_id)
    private EditText mStaffIdEt;
    @ViewInject(R.id.btn_staff_register)
    private Button mStaffRegisterBtn;
    //发送验证码文本框
    @ViewInject(R.id.tv_send_verify_code)
    private TextView mSendVerifyCodeTv;

    //1min
    private int delay = 60;

    /**
     * These are the handler's message codes. REQUEST_REG_STOP_TWO below also equals 1000, but it
     * is matched only in onActivityResult and never sent as a message.
     */
    private static final int MSG_REFRESH_VERIFY_CODE = 1000;
    private static final int MSG_SEND_VERIFY_CODE = 1001;
    private static final int MSG_REG_STOP_ONE = 1002;

    /**
     * Request code used when opening StaffVerifyActivity; onActivityResult closes this screen only
     * for this code.
     */
    private static final int REQUEST_REG_STOP_TWO = 1000;

    /**
     * A single handler serves the countdown, the send-code reply and the registration reply, told
     * apart by msg.what.
     */
    private SendVerifyCodeHandler sendVerifyCodeHandler;
    private LoadingDialog mLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_register;
    }

    @Override
    protected void addViewLayout() {
    }

    @Override
    protected void initData() {
        // Both objects must exist before any click, because the click handlers and worker threads
        // use them without null checks.
        mLoadingDialog = new LoadingDialog(this);
        sendVerifyCodeHandler = new SendVerifyCodeHandler(this);
    }

    @Override
    protected void iniLogic() {
    }

    //发送验证码点击事件
    @Event({R.id.tv_send_verify_code})
    private void sendVerifyCodeClick(View v) {
        // An empty phone field stops the request before anything is disabled or started.
        if (CommonUtils.checkEtEmpty(mPhoneEt)) {
            return;
        }
        //不可点击
        v.setEnabled(false);
        // The network call runs off the main thread. The disabled send view is re-enabled by the
        // handler on failure, or when the countdown reaches zero.
        new Thread(sendVerifyCodeThread).start();
        mLoadingDialog.show();

    }

    //员工注册点击事件
    @Event({R.id.btn_staff_register})
    private void staffRegisterClick(View v) {
        // Every field is required, and the first one CommonUtils reports as empty aborts the
        // click.
        if (CommonUtils.checkEtEmpty(mPhoneEt) || CommonUtils.checkEtEmpty(mVerifyCodeEt)
                || CommonUtils.checkEtEmpty(mNameEt) || CommonUtils.checkEtEmpty(mPasswordEt)
                || CommonUtils.checkEtEmpty(mVerifyPasswordEt) || CommonUtils.checkEtEmpty(mStaffIdEt)) {
            return;
        }
        // The phone must be exactly 11 characters. The field's own hint is shown as the error
        // text.
        if (mPhoneEt.getText().toString().length() != 11) {
            CommonUtils.showToast(this, mPhoneEt.getHint().toString());
            return;
        }
        String password = mPasswordEt.getText().toString();
        // Accepted lengths are 6 to 16 inclusive, so 5 characters is rejected and 16 is accepted.
        if (password.length() < 6 || password.length() > 16) {
            CommonUtils.showToast(this, mPasswordEt.getHint().toString());
            return;
        }
        // The confirm field must match exactly. Focus moves there so the user can retype it.
        if (!password.equals(mVerifyPasswordEt.getText().toString())) {
            CommonUtils.showToast(this, "两次密码输入不一致");
            mVerifyPasswordEt.requestFocus();
            return;
        }
        // This field is assigned before the worker starts, because staffRegThread and the success
        // branch of the handler both read it.
        regInParams = new EmployeeRegIn();
        regInParams.setAuthCode(mVerifyCodeEt.getText().toString());
        regInParams.setEmployeeNum(mStaffIdEt.getText().toString());
        regInParams.setName(mNameEt.getText().toString());
        // Only the encrypted password is sent, and the same encrypted value is later saved as the
        // login password.
        regInParams.setPassword(AESEncryptor.encrypt(mPasswordEt.getText().toString()));
        regInParams.setPhone(mPhoneEt.getText().toString());
        // The phone number doubles as the user name.
        regInParams.setUserName(mPhoneEt.getText().toString());
        new Thread(staffRegThread).start();
        mLoadingDialog.show();
        //不可点击
        mStaffRegisterBtn.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result from the verify step leaves this screen open.
        if (requestCode == REQUEST_REG_STOP_TWO && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Runs on a worker thread and reports back only through sendVerifyCodeHandler, packing the
     * outcome into a Bundle under SUCCESS and MESSAGE.
     */
    private Runnable sendVerifyCodeThread = new Runnable() {
        @Override
        public void run() {
            SendAuthCodeParams sendAuthCodeParams = new SendAuthCodeParams();
            sendAuthCodeParams.setPhone(AESEncryptor.encrypt(mPhoneEt.getText().toString()));
            NetResponse netResponse = new RegistLoginDao(StaffRegisterActivity.this).getAuthCode(sendAuthCodeParams);
            Message msg = new Message();
            msg.what = MSG_SEND_VERIFY_CODE;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", netResponse.isSeccuess());
            bundle.putString("MESSAGE", netResponse.getMessage());
            msg.setData(bundle);
            sendVerifyCodeHandler.sendMessage(msg);
        }
    };

    private EmployeeRegIn regInParams;

    /**
     * Sends regInParams as it was at click time and replies with MSG_REG_STOP_ONE.
     */
    private Runnable staffRegThread = new Runnable() {
        @Override
        public void run() {
            StaffLoginRegDao dao = new StaffLoginRegDao();
            NetResponse netResponse = dao.staffRegisterOneStep(regInParams);
            Message msg = new Message();
            msg.what = MSG_REG_STOP_ONE;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", netResponse.isSeccuess());
            data.putString("MESSAGE", netResponse.getMessage());
            // DATA is added only on success, which is the only case where the handler reads it.
            if (netResponse.isSeccuess()) {
                EmployeeRegOut result = (EmployeeRegOut) netResponse.getResult();
                data.putSerializable("DATA", result);
            }
            msg.setData(data);
            sendVerifyCodeHandler.sendMessage(msg);
        }
    };

    /**
     * Static, and holds the activity weakly so delayed countdown messages do not keep a closed
     * screen alive. Once the activity is collected, every message is ignored.
     */
    static class SendVerifyCodeHandler extends Handler {
        WeakReference<StaffRegisterActivity> ref;

        SendVerifyCodeHandler(StaffRegisterActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StaffRegisterActivity activity = ref.get();
            if (activity != null) {
                if (msg.what == MSG_REFRESH_VERIFY_CODE) {
                    // Clearing pending ticks first means a new countdown cannot run alongside an
                    // older one.
                    this.removeMessages(MSG_REFRESH_VERIFY_CODE);
                    LogUtils.e("===delay:" + activity.delay);
                    // With delay at 60, the first tick shows 60s and leaves 59. The tick that
                    // shows 1s leaves 0, and the next tick re-enables the view and resets delay to
                    // 60, so a fresh send starts again from 60.
                    if (activity.delay > 0) {
                        activity.mSendVerifyCodeTv.setEnabled(false);
                        activity.mSendVerifyCodeTv.setText("重新发送(" + activity.delay + "s)");
                        activity.delay--;
                        sendEmptyMessageDelayed(MSG_REFRESH_VERIFY_CODE, 1 * 1000);
                    } else {
                        activity.mSendVerifyCodeTv.setEnabled(true);
                        activity.mSendVerifyCodeTv.setText("发送验证码");
                        activity.delay = 60;
                    }
                } else if (msg.what == MSG_SEND_VERIFY_CODE) {
                    activity.mLoadingDialog.dismiss();
                    boolean success = msg.getData().getBoolean("SUCCESS");
                    String message = msg.getData().getString("MESSAGE");
                    if (success) {
                        // The countdown starts at once, and the server message is replaced by a
                        // fixed confirmation text.
                        sendEmptyMessage(MSG_REFRESH_VERIFY_CODE);
                        message = "验证码已发送，请注意查收";
                    } else {
                        // On failure there is no countdown, so the view is re-enabled here.
                        activity.mSendVerifyCodeTv.setEnabled(true);
                    }
                    CommonUtils.showToast(activity, message);
                } else if (msg.what == MSG_REG_STOP_ONE) {
                    activity.mLoadingDialog.dismiss();
                    boolean success = msg.getData().getBoolean("SUCCESS");
                    String message = msg.getData().getString("MESSAGE");
                    if (success) {
                        EmployeeRegOut result = (EmployeeRegOut) msg.getData().getSerializable("DATA");
                        // The saved name and password come from regInParams, so the password
                        // stored is the encrypted one.
                        Configurations.setLoginUsername(activity, activity.regInParams.getUserName());
                        Configurations.setLoginPassword(activity, activity.regInParams.getPassword());
                        SharedpfTools.getInstance(activity).setStaffUid(result.getUserId());
                        GlobalData.staffUserId = "" + result.getUserId();
                        // Uses REQUEST_REG_STOP_TWO so that a RESULT_OK from the verify step
                        // finishes this activity.
                        activity.startActivityForResult(StaffVerifyActivity.class, null, REQUEST_REG_STOP_TWO);
                    } else {
                        CommonUtils.showToast(activity, message);
                    }
                    // Runs on both outcomes, so a failed registration can be retried.
                    activity.mStaffRegisterBtn.setEnabled(true);
                }
            }
        }
    }
}
