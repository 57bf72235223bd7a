/*
 * Registration screen that requests an SMS code, registers the user, then logs in automatically
 * and opens MainActivity. Every network step goes through RegistHandler and comes back through the
 * IRegistCallback methods. onBackCode starts the send-button countdown, and onRegist schedules a
 * login one second later. onLogin stores the user id and navigates. phoneNumber, password and
 * registHandler are set in onClick and read again in onRegist, so login reuses exactly what was
 * typed when the register button was pressed.
 */
package com.zalrivo.jawy.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.bean.RegParams;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.handler.RegistHandler;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.IDCard;
import com.zalrivo.jawy.utils.SharedpfTools;

public class RegistActivity extends BaseTitleActivity implements RegistHandler.IRegistCallback {
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_newpass)
    EditText edit_newpass;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.sendcode)
    Button sendcode;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.iv_password)
    ImageView iv_password;
    @BindView(R.id.edit_idcard)
    EditText editIdcard;
    private String phoneNumber;
    private String authCode;
    private String password;
    private String again_password;
    private String userName;
    private String name;
    private String idCard;
    private RegParams regParams;
    private RegistHandler registHandler;
    private ProgressDialog progressDialog;
    /**
     * Counts down 60 seconds in 1-second ticks on the send button. For example, 42000 ms left
     * shows "42秒" because 42000 / 1000 = 42. The button is disabled by onBackCode, and only
     * onFinish enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // onDestroy nulls timer, so a tick that arrives after that, or while the activity is
            // finishing, restores the button instead of updating the countdown.
            if (!isFinishing() && timer != null) {
                sendcode.setText(millisUntilFinished / 1000 + "秒");
                sendcode.setBackground(ContextCompat.getDrawable(RegistActivity.this, R.drawable.bg_button_unsend));
                sendcode.setTextColor(Color.parseColor("#000000"));
            } else {
                this.onFinish();
            }
        }

        @Override
        public void onFinish() {
            sendcode.setEnabled(true);
            sendcode.setText("发送");
            sendcode.setBackground(ContextCompat.getDrawable(RegistActivity.this, R.drawable.bg_button_send));
            sendcode.setTextColor(Color.parseColor("#5DB449"));
        }
    };


    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        // One RegParams instance is reused across register clicks, and each click overwrites all
        // six of its fields before sending.
        regParams = new RegParams();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_regist;
    }

    @Override
    public String setTitle() {
        return "用户注册";
    }

    @OnClick({R.id.sendcode, R.id.btn_regist, R.id.iv_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendcode:
                phoneNumber = edit_phone.getText().toString();
                // The phone is checked for emptiness and format, then AES-encrypted before
                // sending. The outcome arrives later in onBackCode, not here.
                if (!phoneNumber.isEmpty() && IDCard.isPhoneLegal(phoneNumber)) {
                    RegistHandler codeHandler = new RegistHandler(this, this);
                    SendAuthCodeParams sendAuthCodeParams = new SendAuthCodeParams();
                    sendAuthCodeParams.setPhone(AESEncryptor.encrypt(phoneNumber));
                    codeHandler.getPhoneAuthCode(sendAuthCodeParams);
                } else {
                    Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_regist:
                phoneNumber = edit_phone.getText().toString();
                password = edit_newpass.getText().toString();
                again_password = edit_newpass.getText().toString();
                name = edit_name.getText().toString();
                userName = edit_phone.getText().toString();
                authCode = edit_code.getText().toString();
                idCard = editIdcard.getText().toString();
                // Name and ID number only need to be non-empty. The password must have at least 6
                // characters: "12345" is rejected and "123456" passes. Only the password is
                // encrypted; phone, user name (the same phone text), code and ID number are sent
                // as typed.
                if (!phoneNumber.isEmpty() && !authCode.isEmpty() && !password.isEmpty() &&
                        !name.isEmpty() && !idCard.isEmpty()) {
                    if (password.length() < 6) {
                        Toast.makeText(this, "请输入大于6位数密码", Toast.LENGTH_SHORT).show();
                    } else {
                        regParams.setName(name);
                        regParams.setPassword(AESEncryptor.encrypt(password));
                        regParams.setPhone(phoneNumber);
                        regParams.setUserName(userName);
                        regParams.setAuthCode(authCode);
                        regParams.setIdNumber(idCard);
                        // Kept in a field because the delayed login in onRegist calls login on
                        // this same handler instance.
                        registHandler = new RegistHandler(this, this);
                        registHandler.regist(regParams);
                    }
                } else {
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_password:
                // Toggles edit_newpass between input types 144 and 129. Any type other than 144,
                // including whatever the layout starts with, switches to 144, and the icon changes
                // with it.
                if (edit_newpass.getInputType() == 144) {
                    iv_password.setBackground(ContextCompat.getDrawable(this, R.drawable.hidepassword));
                    edit_newpass.setInputType(129);
                } else {
                    iv_password.setBackground(ContextCompat.getDrawable(this, R.drawable.showpassword));
                    edit_newpass.setInputType(144);
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = edit_newpass.getText();
                // setSelection needs a Spannable. The cast is guarded so a plain CharSequence
                // leaves the cursor where it is.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onBackCode(String message, boolean success) {
        // On success the button stays disabled until the countdown's onFinish. On failure the
        // server message is shown and the button stays usable.
        if (success) {
            sendcode.setEnabled(false);
            timer.start();
            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRegist(boolean success, String message) {
        if (success) {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("登录中...");
            progressDialog.show();
            // Builds the login from the phone and the plain password captured at the register
            // click, encrypted again here, plus device and version data from GlobalData. verCode
            // is turned into a string by concatenation.
            final LoginParams loginParams = new LoginParams();
            loginParams.setUserName(phoneNumber);
            loginParams.setPassword(AESEncryptor.encrypt(password));
            loginParams.setAppId(GlobalData.appId);
            loginParams.setDeviceId(GlobalData.deviceId);
            loginParams.setDeviceModel(GlobalData.deviceModel);
            loginParams.setVerCode(GlobalData.verCode + "");
            loginParams.setVerName(GlobalData.verName);
            loginParams.setOsType(GlobalData.osType);
            loginParams.setOsVersion(GlobalData.osVersion);
            // The login runs 1000 ms later on the thread that created this Handler. The progress
            // dialog stays up until onLogin dismisses it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    registHandler.login(loginParams);
                }
            }, 1000);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogin(boolean success, String message, LoginResult body) {
        // The dialog is dismissed before branching, so it closes on both success and failure.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (success) {
            // A success with a null body does nothing more: no message and no navigation, so the
            // user stays on this screen.
            if (body != null) {
                // The id is saved to shared preferences and also kept in memory in GlobalData as a
                // string.
                SharedpfTools.getInstance(RegistActivity.this).setUid(body.getUserId());
                GlobalData.userId = "" + body.getUserId();
                Intent intent = new Intent();
                intent.setClass(RegistActivity.this, MainActivity.class);
                // CLEAR_TOP together with finish keeps this registration screen off the back stack
                // under MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Calling onFinish directly restores the send button before cancel stops further ticks.
        // Nulling the field sends any tick that still arrives into onTick's reset branch.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
