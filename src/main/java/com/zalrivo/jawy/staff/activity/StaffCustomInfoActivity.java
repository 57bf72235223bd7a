/*
 * A staff profile form that is prefilled from the user info in GlobalData and can send edits back
 * to the server, guarded by an SMS auth code. Both network calls run on plain threads built from
 * the two Runnable fields. Each posts a Message with SUCCESS and MESSAGE extras to the single
 * CustomInfoHandler. The handler runs on the UI thread, where it dismisses the loading dialog,
 * toasts the reply and re-enables the control that started the call. After a code is sent, the
 * handler also drives a one-second resend countdown through the delay field.
 */
package com.zalrivo.jawy.staff.activity;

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
import com.zalrivo.jawy.staff.bean.VWUserInfoBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.utils.AESEncryptor;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class StaffCustomInfoActivity extends StaffBaseActivity {
	/**
	 * Message codes handled by CustomInfoHandler: a countdown tick, the result of the auth-code
	 * request and the result of the profile upload.
	 */
	private static final int MSG_REFRESH_VERIFY_CODE = 1000;
	private static final int MSG_SEND_VERIFY_CODE = 1001;
	private static final int MSG_UPLOAD_USER_INFO = 1002;

	/**
	 * Seconds left before a new code may be requested. The handler counts it down and sets it back
	 * to 60 when it reaches zero.
	 */
	private int delay = 60;
	private LoadingDialog loadingDialog;

	@ViewInject(R.id.et_phone)
	private EditText mPhoneEt;

	@ViewInject(R.id.et_name)
	private EditText mNameEt;

	@ViewInject(R.id.et_staff_id)
	private EditText mStaffIdEt;

	@ViewInject(R.id.tv_job_name)
	private TextView mJobNameTv;

	@ViewInject(R.id.et_verify_code)
	private EditText mVerifyCodeEt;

	@ViewInject(R.id.tv_send_verify_code)
	private TextView mSendVerifyCodeTv;

	@ViewInject(R.id.btn_save_custom_user)
	private Button uploadUserInfoBtn;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_staff_custom_info;
	}

	@Override
	protected void addViewLayout() {
	}

	@Override
	protected void initData() {
		loadingDialog = new LoadingDialog(this);
		// The handler is created here in onCreate on the UI thread, so messages posted from the
		// worker threads are handled there. It must exist before either click starts a worker.
		sendVerifyCodeHandler = new CustomInfoHandler(this);
		// Prefills the editable fields and the job name from the cached user info.
		VWUserInfoBean userInfoBean = GlobalData.getUserInfoOut.getUserInfo();
		mPhoneEt.setText(userInfoBean.getPhone());
		mNameEt.setText(userInfoBean.getName());
		mStaffIdEt.setText(userInfoBean.getUserCode());
		mJobNameTv.setText(userInfoBean.getRoleName());
	}

	@Override
	protected void iniLogic() {
	}

	@Event({ R.id.tv_send_verify_code })
	private void sendVerifyCodeClick(final View view) {
		// If checkEtEmpty returns true for the phone field, no request starts and the label stays
		// enabled.
		if (CommonUtils.checkEtEmpty(mPhoneEt)) {
			return;
		}
		// The label stays disabled while the request runs. The handler re-enables it on failure,
		// or when the countdown ends after a success.
		view.setEnabled(false);
		new Thread(sendVerifyCodeThread).start();
		loadingDialog.show();
	}

	@Event({ R.id.btn_save_custom_user })
	private void uploadUserInfoBtnClick(final View view) {
		loadingDialog.show();
		// The button stays disabled until the MSG_UPLOAD_USER_INFO reply arrives, which re-enables
		// it whatever the outcome.
		view.setEnabled(false);
		new Thread(uploadUserInfoThread).start();
		
	}

	private CustomInfoHandler sendVerifyCodeHandler;

	/**
	 * The activity is held weakly so that queued replies and delayed ticks do not keep a closed
	 * screen alive; once the activity is gone, messages are dropped.
	 */
	static class CustomInfoHandler extends Handler {
		WeakReference<StaffCustomInfoActivity> ref;

		CustomInfoHandler(StaffCustomInfoActivity act) {
			ref = new WeakReference<>(act);
		}

		@Override
		public void handleMessage(Message msg) {
			StaffCustomInfoActivity act = ref.get();
			if (act == null) {
				return;
			}
			if (msg.what == MSG_REFRESH_VERIFY_CODE) {
				// Pending ticks are cleared first so that only one countdown chain runs. With
				// delay 60, the label shows (60s) and delay drops to 59, and a second later it
				// shows (59s). After the tick that shows (1s), delay is 0, so the next tick
				// restores the label and resets delay to 60.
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
				act.loadingDialog.dismiss();
				boolean isSuccess = msg.getData().getBoolean("SUCCESS");
				String desc = msg.getData().getString("MESSAGE");
				if (isSuccess) {
					// On success the server text is replaced by a fixed sent notice and the
					// countdown starts. On failure the server text is shown and the label is
					// enabled again at once.
					sendEmptyMessage(MSG_REFRESH_VERIFY_CODE);
					desc = "验证码已发送，请注意查收";
				} else {
					act.mSendVerifyCodeTv.setEnabled(true);
				}
				CommonUtils.showToast(act, desc);
			} else if (msg.what == MSG_UPLOAD_USER_INFO) {
				act.loadingDialog.dismiss();
				boolean isSuccess = msg.getData().getBoolean("SUCCESS");
				String desc = msg.getData().getString("MESSAGE");
				// The button is re-enabled and the server message is toasted for both outcomes;
				// the screen stays open.
				act.uploadUserInfoBtn.setEnabled(true);
				CommonUtils.showToast(act, desc);
			}
		}
	};

	/**
	 * 员工自定义用户信息
	 */
	private Runnable uploadUserInfoThread = new Runnable() {

		@Override
		public void run() {
			EmployeeRegIn employeeRegIn = new EmployeeRegIn();
			// Runs off the UI thread. The typed phone fills both the user name and phone fields,
			// and the staff ID field goes into employeeNum.
			employeeRegIn.setUserId(GlobalData.getUserInfoOut.getUserInfo().getUserId());
			employeeRegIn.setUserName(mPhoneEt.getText().toString());
			employeeRegIn.setPhone(mPhoneEt.getText().toString());
			employeeRegIn.setName(mNameEt.getText().toString());
			employeeRegIn.setAuthCode(mVerifyCodeEt.getText().toString());
			employeeRegIn.setEmployeeNum(mStaffIdEt.getText().toString());
			NetResponse netResponse = new StaffMainDao().uploadUserInfo(employeeRegIn);
			Message message = new Message();
			message.what = MSG_UPLOAD_USER_INFO;
			Bundle bundle = new Bundle();
			bundle.putBoolean("SUCCESS", netResponse.isSeccuess());
			bundle.putString("MESSAGE", netResponse.getMessage());
			message.setData(bundle);
			sendVerifyCodeHandler.sendMessage(message);
		}
	};

	private Runnable sendVerifyCodeThread = new Runnable() {
		@Override
		public void run() {
			SendAuthCodeParams sendAuthCodeIn = new SendAuthCodeParams();
			// For the auth-code request the phone is AES-encrypted through AESEncryptor, while the
			// upload above sends it as typed.
			sendAuthCodeIn.setPhone(AESEncryptor.encrypt(mPhoneEt.getText()
					.toString()));
			RegistLoginDao dao = new RegistLoginDao(StaffCustomInfoActivity.this);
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

}
