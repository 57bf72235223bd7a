/*
 * Sign-in screen with two routes. Password login encrypts the password, bundles it with device and
 * app details from GlobalData, and calls LoginHandler one second later with this activity as
 * callback; onLogin then stores the user id, broadcasts the owner-login action and opens
 * MainActivity. WeChat login uses ShareSDK to fetch the WeChat user id, keeps it in uid and sends
 * it through a second LoginHandler. That handler's callback either logs in directly or opens
 * BingPhoneActivity to attach a phone. The shared progressDialog is shown on both routes and
 * dismissed in their callbacks.
 */
package com.zalrivo.jawy.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHouseAuditStatusOut;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.handler.LoginHandler;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.ui.main.CommonWebActivity;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.util.HashMap;

public class LoginActivity extends BaseTitleActivity implements View.OnClickListener, LoginHandler.ILoginCallback {

    /**
     * Request code checked in onActivityResult, where a RESULT_OK result for it closes this
     * screen.
     */
    private static final int REQUEST_STAFF_LOGIN = 1000;

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_pass)
    EditText edit_pass;
    @BindView(R.id.app_agreement)
    TextView app_agreement;
    @BindView(R.id.miss_pass)
    TextView miss_pass;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.text_regist)
    TextView text_regist;
    @BindView(R.id.extra_login)
    ImageView extra_login;
    @BindView(R.id.tv_switch_staff)
    TextView switchStaffTv;
    /**
     * Created anew on each password login attempt, with this activity as its callback.
     */
    private LoginHandler loginHandler;
    private ProgressDialog progressDialog;
    /**
     * Separate handler for the WeChat route with its own anonymous callback, so its results never
     * reach onLogin below.
     */
    private LoginHandler weiChatLogin;
    /**
     * WeChat user id from the last completed ShareSDK profile fetch; it is null until then and is
     * forwarded to BingPhoneActivity as the "uid" extra.
     */
    String uid = null;

    @Override
    protected void initData() {
        btn_login.setOnClickListener(this);
        text_regist.setOnClickListener(this);
        extra_login.setOnClickListener(this);
        app_agreement.setOnClickListener(this);
        miss_pass.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        // Not cancelable, so the dialog stays up until one of the callbacks dismisses it.
        progressDialog.setCancelable(false);
        switchStaffTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void iniLogic() {
        weiChatLogin = new LoginHandler(this, new LoginHandler.ILoginCallback() {
            @Override
            public void onLogin(boolean result, LoginResult out) {
                if (result) {
                    int isBindPhone = out.getIsBindPhone();
                    if (isBindPhone == 1) {
                        GlobalData.userId = out.getUserId() + "";
                        SharedpfTools.getInstance(LoginActivity.this).setUid(out.getUserId());
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent(GlobalData.BROADCAST_ACTION_OWNER_LOGIN));
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // The sequence argument is the current time in milliseconds cast to int,
                        // so it differs from call to call.
                        JPushInterface.setAlias(LoginActivity.this, (int) System.currentTimeMillis(), GlobalData.userId);
                    } else if (isBindPhone == 0) {
                        startActivity(new Intent(LoginActivity.this, BingPhoneActivity.class).putExtra("uid", uid));
                    }
                }
            }

            @Override
            public void onState(GetHouseAuditStatusOut out) {

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitle() {
        return "登录";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String phone = edit_phone.getText().toString();
                String pass = edit_pass.getText().toString();
                // Both fields must be non-empty; otherwise a long toast is shown and no request is
                // made.
                if (!phone.isEmpty() && !pass.isEmpty()) {
                    progressDialog.show();
                    LoginParams params = new LoginParams();
                    params.setUserName(phone);
                    params.setPassword(AESEncryptor.encrypt(pass));
                    params.setAppId(GlobalData.appId);
                    params.setDeviceId(GlobalData.deviceId);
                    params.setDeviceModel(GlobalData.deviceModel);
                    params.setVerCode(GlobalData.verCode + "");
                    params.setVerName(GlobalData.verName);
                    params.setOsType(GlobalData.osType);
                    params.setOsVersion(GlobalData.osVersion);

                    loginHandler = new LoginHandler(this, this);

                    // The request runs one second later on this thread's looper while the dialog
                    // is already showing; params is captured by the Runnable.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginHandler.login(params);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.text_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.miss_pass:
                startActivity(new Intent(this, ResetPassActivity.class));
                break;
            case R.id.extra_login:
                progressDialog.show();
                Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Every ShareSDK outcome dismisses the dialog, because it cannot be
                        // cancelled by the user.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only the user-info action continues; the ShareSDK user id is kept in uid
                        // for a possible phone binding and sent as the sole login parameter.
                        if (i == Platform.ACTION_USER_INFOR) {
                            PlatformDb db = platform.getDb();
                            String vals1 = db.getUserId();
                            uid = vals1;

                            LoginParams params = new LoginParams();
                            params.setWechatUid(uid);

                            weiChatLogin.login(params);
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(LoginActivity.this, throwable.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
                wechat.SSOSetting(true);
                // Passing null asks for the current account's own profile, and the outcome comes
                // back through the listener set above.
                wechat.showUser(null);
                break;
            case R.id.app_agreement:
                Intent intent = new Intent(LoginActivity.this, CommonWebActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "http://service.example/app/agreement");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLogin(boolean result, LoginResult out) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result) {
            if (out != null) {
                GlobalData.userId = out.getUserId() + "";
                SharedpfTools.getInstance(this).setUid(out.getUserId());
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                sendBroadcast(new Intent(GlobalData.BROADCAST_ACTION_OWNER_LOGIN));
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            Toast.makeText(this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onState(GetHouseAuditStatusOut out) {

    }

    /**
     * Opens the staff main screen with an empty extras bundle and closes this screen.
     */
    public void switchStaff(View view) {
        Bundle bundle = new Bundle();
        Intent i = new Intent(this, StaffMainActivity.class);
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_STAFF_LOGIN:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
