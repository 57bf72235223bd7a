/*
 * Attaches a phone number, password, name and ID number to the account id received in the "uid"
 * extra; LoginActivity passes the WeChat user id there. The send-code button checks the phone,
 * encrypts it and asks RegistHandler for an SMS code. On success, onBackCode disables the button
 * and starts a 60-second countdown that restores it. The submit button checks the form and hands a
 * BindPhoneIn to PayMoneyHandler. Its onPaySuccess callback stores the returned user id in
 * GlobalData and SharedpfTools before opening MainActivity.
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
import butterknife.OnClick;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.BindPhoneIn;
import com.zalrivo.jawy.bean.BindPhoneOut;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.handler.PayMoneyHandler;
import com.zalrivo.jawy.handler.RegistHandler;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.IDCard;
import com.zalrivo.jawy.utils.SharedpfTools;

public class BingPhoneActivity extends BaseTitleActivity implements PayMoneyHandler.IBindPhoneCallBack, RegistHandler.IRegistCallback {

    /**
     * Account id from the launching intent; it stays null when the extra is absent, and a null
     * value blocks submission in onClick.
     */
    private String uid;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.edit_code)
    EditText editCode;

    @BindView(R.id.sendcode)
    Button sendcode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_newPwd)
    EditText editNewPwd;
    @BindView(R.id.edit_surenewPwd)
    EditText editSurenewPwd;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idcard)
    EditText editIdcard;
    private PayMoneyHandler payMoneyHandler;
    private RegistHandler registHandler;
    private String phoneNumber;

    @Override
    protected void initData() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void iniLogic() {
        // The activity implements both handlers' callback interfaces and is passed as the listener
        // to each, so results arrive on the methods below.
        payMoneyHandler = new PayMoneyHandler(this, this);
        registHandler = new RegistHandler(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bing_phone;
    }

    @Override
    public String setTitle() {
        return "绑定手机号";
    }

    @OnClick({R.id.btn_login, R.id.sendcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                String newPwd = editNewPwd.getText().toString();
                String surenewPwd = editSurenewPwd.getText().toString();
                String name = editName.getText().toString();
                String idcard = editIdcard.getText().toString();
                // Every field must be non-empty and uid must be present; nothing is trimmed here,
                // so input made only of spaces counts as filled.
                if (phone.isEmpty() || uid == null || code.isEmpty() || newPwd.isEmpty() || surenewPwd.isEmpty() || name.isEmpty() || idcard.isEmpty()) {
                    Toast.makeText(this,"请填入完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    if (newPwd.equals(surenewPwd)) {
                        // Passwords shorter than six characters are rejected; exactly six passes,
                        // so "abc123" is accepted.
                        if (newPwd.length() < 6) {
                            Toast.makeText(this, "请输入大于6位数密码", Toast.LENGTH_SHORT).show();
                        } else {
                            BindPhoneIn in = new BindPhoneIn();
                            in.setUid(uid);
                            in.setUserPhone(editPhone.getText().toString());
                            try {
                                // The code is trimmed and parsed as an int, so " 1234 " becomes
                                // 1234, while letters or a code of only spaces fail; the break
                                // then leaves the switch without sending anything.
                                in.setAuthCode(Integer.parseInt(editCode.getText().toString().trim()));
                            } catch (NumberFormatException e) {
                                Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // Only the password is encrypted before sending; the phone, name and
                            // ID number go as typed.
                            in.setPassWord(AESEncryptor.encrypt(newPwd));
                            in.setUserName(name);
                            in.setIdNumber(idcard);
                            payMoneyHandler.bingPhone(in);
                        }
                    }else{
                        Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    };
                }
                break;
            case R.id.sendcode:
                phoneNumber = editPhone.getText().toString();
                // An empty phone does nothing at all; a non-empty one must also pass
                // IDCard.isPhoneLegal before the encrypted number is sent.
                if (!phoneNumber.isEmpty()) {
                    if (IDCard.isPhoneLegal(phoneNumber)) {
                        SendAuthCodeParams params = new SendAuthCodeParams();
                        params.setPhone(AESEncryptor.encrypt(phoneNumber));
                        registHandler.getPhoneAuthCode(params);
                    } else {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackCode(String info, boolean result) {
        if (result) {
            sendcode.setEnabled(false);
            timer.start();//开始计时
            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String meaasge) {

    }

    @Override
    public void onLogin(boolean result, String message, LoginResult out) {

    }

    @Override
    public void onRegist(boolean result, String message) {

    }

    @Override
    public void onPaySuccess(boolean result, String message, BindPhoneOut out) {
        if (result) {
            if (out.getUserId()!=null) {
                GlobalData.userId = out.getUserId() + "";
                SharedpfTools.getInstance(this).setUid(out.getUserId());
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MainActivity.class));
            }else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Counts down 60000 ms in 1000 ms steps; the label shows whole seconds because the division
     * truncates, so 42500 ms remaining shows as "42秒".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Once the activity is finishing or the timer field has been cleared, a tick resets
            // the button instead of updating the countdown text.
            if(!isFinishing() && timer != null) {
                sendcode.setText(millisUntilFinished / 1000 + "秒");
                sendcode.setBackground(ContextCompat.getDrawable(BingPhoneActivity.this, R.drawable.bg_button_unsend));
                sendcode.setTextColor(Color.parseColor("#000000"));
            }else {
                onFinish();
            }
        }

        @Override
        public void onFinish() {
            // Restores the enabled, green send state; onDestroy also calls this directly.
            sendcode.setEnabled(true);

            sendcode.setText("发送");
            sendcode.setBackground(ContextCompat.getDrawable(BingPhoneActivity.this, R.drawable.bg_button_send));
            sendcode.setTextColor(Color.parseColor("#5DB449"));
        }
    };

    @Override
    protected void onDestroy() {
        // Resets the button, stops further ticks and clears the field, so the guard in onTick
        // fails for anything that still runs.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
