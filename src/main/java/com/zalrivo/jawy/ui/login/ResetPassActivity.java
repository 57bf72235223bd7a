/*
 * Password-reset screen: the user requests an SMS code, then submits the phone, code and a new
 * password entered twice. Code requests go through RegistHandler and the reset goes through
 * ModifyPassHandler. The activity implements both callback interfaces, but only onBackCode and
 * onModifyPassSuccess act on results. Clicks are wired by hand in initData, because the binding
 * class here only fills fields. A 60-second countdown on the send button limits code requests.
 */
package com.zalrivo.jawy.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.bean.ResetPasswordParams;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.handler.ModifyPassHandler;
import com.zalrivo.jawy.handler.RegistHandler;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.IDCard;

public class ResetPassActivity extends BaseTitleActivity implements View.OnClickListener,ModifyPassHandler.IModifyPassCallback,RegistHandler.IRegistCallback {
    @BindView(R.id.edit_reset_phone)
    EditText edit_phone;
    @BindView(R.id.edit_reset_code)
    EditText edit_code;
    @BindView(R.id.edit_reset_newpass)
    EditText edit_newpass;
    @BindView(R.id.edit_reset_surepass)
    EditText edit_surepass;
    @BindView(R.id.sendcode_reset)
    Button sendcode;
    @BindView(R.id.btn_reset_pass)
    Button btn_regist;
    private String phoneNum;
    /**
     * Same countdown as on registration: 60 seconds in 1-second ticks. For example, 30000 ms left
     * shows "30秒" on the send button until onFinish enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing() && timer != null) {
                sendcode.setText(millisUntilFinished / 1000 + "秒");
                sendcode.setBackground(ContextCompat.getDrawable(ResetPassActivity.this, R.drawable.bg_button_unsend));
                sendcode.setTextColor(Color.parseColor("#000000"));
            } else {
                this.onFinish();
            }
        }

        @Override
        public void onFinish() {
            sendcode.setEnabled(true);
            sendcode.setText("发送");
            sendcode.setBackground(ContextCompat.getDrawable(ResetPassActivity.this, R.drawable.bg_button_send));
            sendcode.setTextColor(Color.parseColor("#5DB449"));
        }
    };

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        // The binding class registers no click listeners, so without these two lines neither
        // button responds. This relies on the fields already being bound when initData runs.
        btn_regist.setOnClickListener(this);
        sendcode.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reset_pass;
    }

    @Override
    public String setTitle() {
        return "忘记密码";
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_pass:
                ModifyPassHandler handler = new ModifyPassHandler(this, this);
                ResetPasswordParams params = new ResetPasswordParams();
                String phone = edit_phone.getText().toString();
                String code = edit_code.getText().toString();
                String newpass = edit_newpass.getText().toString();
                String surepass = edit_surepass.getText().toString();
                // Checks run in this order: phone, code and new password present; then length at
                // least 6; then the confirmation matches. An empty confirmation is not caught by
                // the first check and ends with the mismatch message. For example, "abc12" is
                // rejected on length before the confirmation is compared.
                if (!phone.isEmpty() && !code.isEmpty() && !newpass.isEmpty()) {
                    if (newpass.length() < 6) {
                        Toast.makeText(this, "请输入大于6位数密码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (newpass.equals(surepass)) {
                            params.setPhone(phone);
                            // Only the new password is encrypted; phone and code are sent as
                            // typed.
                            params.setPassword(AESEncryptor.encrypt(newpass));
                            params.setAuthCode(code);
                            handler.resetPassInfo(params);
                        } else {
                            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sendcode_reset:
                phoneNum = edit_phone.getText().toString();
                // There is no separate empty check here; the phone must pass IDCard.isPhoneLegal
                // before it is encrypted and sent.
                if (IDCard.isPhoneLegal(phoneNum)) {
                    RegistHandler registHandler = new RegistHandler(this, this);
                    SendAuthCodeParams sendAuthCodeParams = new SendAuthCodeParams();
                    sendAuthCodeParams.setPhone(AESEncryptor.encrypt(phoneNum));
                    registHandler.getPhoneAuthCode(sendAuthCodeParams);
                } else {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onModifyPassSuccess(boolean success, String message) {
        // On success LoginActivity is started without finishing this activity, so the reset screen
        // stays on the back stack behind it.
        if (success) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ResetPassActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRegist(boolean success, String message) {

    }

    @Override
    public void onBackCode(String message, boolean success) {
        // On success the send button is disabled until the countdown finishes. On failure the
        // server message is shown and the button stays enabled.
        if (success) {
            sendcode.setEnabled(false);
            timer.start();
            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogin(boolean success, String message, LoginResult body) {

    }

    @Override
    protected void onDestroy() {
        // onFinish restores the button before the timer is cancelled. Nulling the field sends any
        // later tick into the reset branch of onTick.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
