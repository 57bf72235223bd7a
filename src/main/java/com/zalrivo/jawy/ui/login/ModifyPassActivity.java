/*
 * Password change screen. Its single button reads the old, new and repeated new passwords. If they
 * pass the checks, it sends the stored user id with both passwords encrypted through
 * ModifyPassHandler. The handler reports back through onModifyPassSuccess, which opens
 * LoginActivity on success.
 */
package com.zalrivo.jawy.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ChangePasswordIn;
import com.zalrivo.jawy.handler.ModifyPassHandler;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.SharedpfTools;

public class ModifyPassActivity extends BaseTitleActivity implements View.OnClickListener, ModifyPassHandler.IModifyPassCallback {
  @BindView(R.id.edit_oldPwd)
  EditText oldPass;
  @BindView(R.id.edit_newPwd)
  EditText newPwd;
  @BindView(R.id.btn_modifyPass)
  Button btn_modifyPass;
    @BindView(R.id.edit_surenewPwd)
    EditText editSurenewPwd;

    @Override
  protected void iniLogic() {

  }

  @Override
  protected void initData() {
    btn_modifyPass.setOnClickListener(this);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_modify_pass;
  }

  @Override
  public String setTitle() {
    return "修改密码";
  }

  @Override
  public void onClick(View v) {
    // The listener is only registered on btn_modifyPass, so every call here is a submit.
    String strOldpass = oldPass.getText().toString();
    String strNewpass = newPwd.getText().toString();
      String strSurenewpass = editSurenewPwd.getText().toString();

      // Rejects any empty field, a new password equal to the old one, or a confirmation that
      // differs. For example, old "a1", new "b2", repeat "b2" passes, while new "a1" fails. Length
      // is not checked.
      if (strOldpass.isEmpty()||strNewpass.isEmpty()||strSurenewpass.isEmpty()||strOldpass.equals(strNewpass)||!strNewpass.equals(strSurenewpass)){
          Toast.makeText(this, "请填写正确信息", Toast.LENGTH_SHORT).show();
      }else {
          // A new handler per submission, with this activity as its callback.
          ModifyPassHandler modifyPassHandler = new ModifyPassHandler(this,this);
          ChangePasswordIn in = new ChangePasswordIn();
          in.setUserId(SharedpfTools.getInstance(this).getUid());
          in.setOldPassword(AESEncryptor.encrypt(strOldpass));
          in.setNePassword(AESEncryptor.encrypt(strNewpass));
          modifyPassHandler.modifyPassInfo(in);
      }
  }

  @Override
  public void onModifyPassSuccess(boolean result, String message) {
    // On success LoginActivity is started on top of this screen, which is not finished; on failure
    // the server's message is shown.
    if (result) {
      Toast.makeText(this,"修改成功", Toast.LENGTH_SHORT).show();
      startActivity(new Intent(ModifyPassActivity.this,LoginActivity.class));

    }else {
      Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
    }
  }
}
