package com.zalrivo.jawy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

/**
 * Binds all eight view fields. No listeners are set here, because LoginActivity attaches them in
 * initData.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_pass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'edit_pass'", EditText.class);
    target.app_agreement = Utils.findRequiredViewAsType(source, R.id.app_agreement, "field 'app_agreement'", TextView.class);
    target.miss_pass = Utils.findRequiredViewAsType(source, R.id.miss_pass, "field 'miss_pass'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.text_regist = Utils.findRequiredViewAsType(source, R.id.text_regist, "field 'text_regist'", TextView.class);
    target.extra_login = Utils.findRequiredViewAsType(source, R.id.extra_login, "field 'extra_login'", ImageView.class);
    target.switchStaffTv = Utils.findRequiredViewAsType(source, R.id.tv_switch_staff, "field 'switchStaffTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast on a second unbind(). After the check, target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_pass = null;
    target.app_agreement = null;
    target.miss_pass = null;
    target.btn_login = null;
    target.text_regist = null;
    target.extra_login = null;
    target.switchStaffTv = null;
  }
}
