/*
 * Looks up four views in ModifyPassActivity's layout and stores them in the activity's fields,
 * then clears those fields again in unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument constructor does the lookups. Each lookup fails at once if the
 * id is absent or the view has another type.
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

public class ModifyPassActivity_ViewBinding implements Unbinder {
  private ModifyPassActivity target;

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target, View source) {
    this.target = target;

    target.oldPass = Utils.findRequiredViewAsType(source, R.id.edit_oldPwd, "field 'oldPass'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.edit_newPwd, "field 'newPwd'", EditText.class);
    target.btn_modifyPass = Utils.findRequiredViewAsType(source, R.id.btn_modifyPass, "field 'btn_modifyPass'", Button.class);
    target.editSurenewPwd = Utils.findRequiredViewAsType(source, R.id.edit_surenewPwd, "field 'editSurenewPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws instead
    // of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPass = null;
    target.newPwd = null;
    target.btn_modifyPass = null;
    target.editSurenewPwd = null;
  }
}
