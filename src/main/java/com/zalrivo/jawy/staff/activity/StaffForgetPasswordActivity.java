/*
 * A password reset screen for staff. The user asks for an SMS auth code, then submits the phone
 * number, the code and a new password typed twice. The two requests run on plain threads and
 * report back as Messages to one SendVerifyCodeHandler on the UI thread. That handler also runs a
 * one-second resend countdown through delay. The reset request is built in modifyPasswordClick and
 * kept in resetPasswordIn. The worker thread reads it, and after a successful reply the handler
 * saves it as the login credentials. It then opens StaffLoginActivity and closes this screen.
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
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.dao.RegistLoginDao;
import com.zalrivo.jawy.staff.bean.EmployeeRegOut;
import com.zalrivo.jawy.staff.bean.ResetPasswordParams;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.utils.AESEncryptor;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class StaffForgetPasswordActivity extends StaffBaseActivity {
	/**
	 * Message codes for SendVerifyCodeHandler: a countdown tick, the auth-code result and the
	 * reset result.
	 */
	private static final int MSG_REFRESH_VERIFY_CODE = 1000;
	private static final int MSG_SEND_VERIFY_CODE = 1001;
	private static final int MSG_RESET_PASSWORD = 1002;

	/**
	 * Seconds left on the resend countdown, with the same 60-to-0 cycle the handler applies.
	 */
	private int delay = 60;
	private LoadingDialog mLoadingDialog;

	@ViewInject(R.id.et_phone)
	private EditText mPhoneEt;

	@ViewInject(R.id.et_verify_code)
	private EditText mVerifyCodeEt;

	@ViewInject(R.id.tv_send_verify_code)
	private TextView mSendVerifyCodeTv;

	@ViewInject(R.id.et_password)
	private EditText mPasswordEt;

	@ViewInject(R.id.et_verify_password)
	private EditText mVerifyPasswordEt;

	@ViewInject(R.id.btn_staff_modify_password)
	private Button mModifyPasswordBtn;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_staff_forget_password;
	}

	@Override
	protected void addViewLayout() {
	}

	@Override
	protected void initData() {
		mLoadingDialog = new LoadingDialog(this);
		// The handler is created on the UI thread inside onCreate, before any click can start a
		// worker that posts to it.
		sendVerifyCodeHandler = new SendVerifyCodeHandler(this);
	}

	@Override
	protected void iniLogic() {
	}

	@Event({ R.id.tv_send_verify_code })
	private void sendVerifyCodeClick(final View view) {
		// If checkEtEmpty returns true for the phone field, nothing is sent and the label stays
		// enabled.
		if (CommonUtils.checkEtEmpty(mPhoneEt)) {
			return;
		}
		view.setEnabled(false);
		new Thread(sendVerifyCodeThread).start();
		mLoadingDialog.show();
	}

	@Event({ R.id.btn_staff_modify_password })
	private void modifyPasswordClick(View view) {
		String userName = mPhoneEt.getText().toString();
		// The checks run in order: the phone must be exactly 11 characters, the password 6 to 16
		// characters inclusive, and the confirmation must match. A failed length check toasts that
		// field's hint and stops, so a 5-character password fails before the match is tested.
		if (userName.length() != 11) {
			CommonUtils.showToast(this, mPhoneEt.getHint().toString());
			return;
		}
		String password = mPasswordEt.getText().toString();
		if (password.length() < 6 || password.length() > 16) {
			CommonUtils.showToast(this, mPasswordEt.getHint().toString());
			return;
		}
		String verifyPassword = mVerifyPasswordEt.getText().toString();
		if (!password.equals(verifyPassword)) {
			CommonUtils.showToast(this, "两次密码输入不一致");
			mVerifyPasswordEt.requestFocus();
			return;
		}
		// The password is AES-encrypted here, but the phone is sent as typed, unlike the auth-code
		// request, which encrypts it.
		resetPasswordIn = new ResetPasswordParams();
		resetPasswordIn.setAuthCode(mVerifyCodeEt.getText().toString());
		resetPasswordIn.setPassword(AESEncryptor.encrypt(verifyPassword));
		resetPasswordIn.setPhone(mPhoneEt.getText().toString());
		new Thread(staffRegThread).start();
		mLoadingDialog.show();
		// The button stays disabled until the MSG_RESET_PASSWORD reply, which re-enables it in
		// both branches.
		mModifyPasswordBtn.setEnabled(false);
	}

	private SendVerifyCodeHandler sendVerifyCodeHandler;

	static class SendVerifyCodeHandler extends Handler {
		WeakReference<StaffForgetPasswordActivity> ref;

		/**
		 * A weak reference lets a closed screen be collected; replies that arrive after that are
		 * ignored.
		 */
		SendVerifyCodeHandler(StaffForgetPasswordActivity act) {
			ref = new WeakReference<>(act);
		}

		@Override
		public void handleMessage(Message msg) {
			StaffForgetPasswordActivity act = ref.get();
			if (act == null) {
				return;
			}
			if (msg.what == MSG_REFRESH_VERIFY_CODE) {
				// Only one tick chain runs. Starting from 60, the label shows (60s) down to (1s),
				// one per second, and the tick after that resets it.
				removeMessages(MSG_REFRESH_VERIFY_CODE);
				LogUtils.e("===delay:" + act.delay);
				if (act.delay > 0) {
					act.mSendVerifyCodeTv.setEnabled(false);
					act.mSendVerifyCodeTv.setText("重新发送" + "(" + act.delay + "s"
							+ ")");
					act.delay--;
					sendEmptyMessageDelayed(MSG_REFRESH_VERIFY_CODE, 1000);
				} else {
					act.mSendVerifyCodeTv.setEnabled(true);
					act.mSendVerifyCodeTv.setText("发送验证码");
					act.delay = 60;
				}
			} else if (msg.what == MSG_SEND_VERIFY_CODE) {
				act.mLoadingDialog.dismiss();
				boolean isSuccess = msg.getData().getBoolean("SUCCESS");
				String desc = msg.getData().getString("MESSAGE");
				if (isSuccess) {
					// A success swaps in the fixed sent notice and starts the countdown. A failure
					// shows the server text and frees the label at once.
					sendEmptyMessage(MSG_REFRESH_VERIFY_CODE);
					desc = "验证码已发送，请注意查收";
				} else {
					act.mSendVerifyCodeTv.setEnabled(true);
				}
				CommonUtils.showToast(act, desc);
			} else if (msg.what == MSG_RESET_PASSWORD) {
				act.mLoadingDialog.dismiss();
				// Any running resend countdown stops when the reset reply arrives, whatever the
				// outcome.
				removeMessages(MSG_REFRESH_VERIFY_CODE);
				boolean isSuccess = msg.getData().getBoolean("SUCCESS");
				String desc = msg.getData().getString("MESSAGE");
				// A null or empty server message produces no toast.
				if (!TextUtils.isEmpty(desc)) {
					CommonUtils.showToast(act, desc);
				}
				if (isSuccess) {
					// The saved password is the AES-encrypted string from resetPasswordIn, not the
					// typed text.
					Configurations.setLoginUsername(act,
							act.resetPasswordIn.getPhone());
					Configurations.setLoginPassword(act,
							act.resetPasswordIn.getPassword());

					Intent intent = new Intent(act, StaffLoginActivity.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing
					// StaffLoginActivity in the task are cleared before it is shown, and this
					// screen then finishes.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					act.startActivity(intent);
					act.finish();
				} else {
					// On failure the label and delay go back to their starting state, so the user
					// can ask for a new code straight away.
					act.mSendVerifyCodeTv.setEnabled(true);
					act.mSendVerifyCodeTv.setText("发送验证码");
					act.delay = 60;
				}
				act.mModifyPasswordBtn.setEnabled(true);
			}

		}
	};

	/**
	 * Written on the UI thread before staffRegThread starts. It is read by that worker and later
	 * by the handler on success.
	 */
	private ResetPasswordParams resetPasswordIn;
	

	private Runnable sendVerifyCodeThread = new Runnable() {
		@Override
		public void run() {
			SendAuthCodeParams sendAuthCodeIn = new SendAuthCodeParams();
			// The phone is AES-encrypted before it goes into the auth-code request.
			sendAuthCodeIn.setPhone(AESEncryptor.encrypt(mPhoneEt.getText()
					.toString()));
			RegistLoginDao dao = new RegistLoginDao(StaffForgetPasswordActivity.this);
			NetResponse netResponse = dao.getAuthCode(sendAuthCodeIn);

			Message message = new Message();
			message.what = MSG_SEND_VERIFY_CODE;
			Bundle bundle = new Bundle();
			bundle.putBoolean("SUCCESS", netResponse.isSeccuess());
			bundle.putString("MESSAGE", netResponse.getMessage());
			message.setData(bundle);
			sendVerifyCodeHandler.sendMessage(message);
		}
	};

	private Runnable staffRegThread = new Runnable() {

		@Override
		public void run() {
			RegistLoginDao dao = new RegistLoginDao(StaffForgetPasswordActivity.this);
			// Runs off the UI thread and sends the ResetPasswordParams built by
			// modifyPasswordClick.
			NetResponse netResponse = dao.resetPassword(resetPasswordIn);

			Message message = new Message();
			message.what = MSG_RESET_PASSWORD;
			Bundle bundle = new Bundle();
			bundle.putBoolean("SUCCESS", netResponse.isSeccuess());
			bundle.putString("MESSAGE", netResponse.getMessage());
			// The result is put under DATA only on success, cast to EmployeeRegOut;
			// putSerializable requires that type to be Serializable.
			if (netResponse.isSeccuess()) {
				bundle.putSerializable("DATA",
						(EmployeeRegOut) netResponse.getResult());
			}
			message.setData(bundle);
			sendVerifyCodeHandler.sendMessage(message);
		}
	};

}
