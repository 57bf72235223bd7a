/*
 * Fills ResetPassActivity's six view fields from the layout and nulls them in unbind. Each lookup
 * throws if the id is missing or the view has a different type. No click listeners are attached
 * here; the activity registers its own.
 */
package com.zalrivo.jawy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target, View source) {
    this.target = target;

    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_reset_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_reset_code, "field 'edit_code'", EditText.class);
    target.edit_newpass = Utils.findRequiredViewAsType(source, R.id.edit_reset_newpass, "field 'edit_newpass'", EditText.class);
    target.edit_surepass = Utils.findRequiredViewAsType(source, R.id.edit_reset_surepass, "field 'edit_surepass'", EditText.class);
    // The ids differ from the field names: sendcode_reset goes into sendcode and btn_reset_pass
    // goes into btn_regist.
    target.sendcode = Utils.findRequiredViewAsType(source, R.id.sendcode_reset, "field 'sendcode'", Button.class);
    target.btn_regist = Utils.findRequiredViewAsType(source, R.id.btn_reset_pass, "field 'btn_regist'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_code = null;
    target.edit_newpass = null;
    target.edit_surepass = null;
    target.sendcode = null;
    target.btn_regist = null;
  }
}
