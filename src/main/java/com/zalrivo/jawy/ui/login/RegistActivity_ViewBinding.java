/*
 * Binds RegistActivity's views and routes clicks on three of them to its onClick. Fields are
 * filled by id lookups that throw if a view is missing or has the wrong type. The three clickable
 * views are also kept in this object so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.zalrivo.jawy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View sendcodeView;

  private View btnRegistView;

  private View ivPasswordView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_newpass = Utils.findRequiredViewAsType(source, R.id.edit_newpass, "field 'edit_newpass'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // The view is found once and then cast, so the field and the click listener refer to the same
    // view. The description string names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onClick'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", Button.class);
    sendcodeView = view;
    // Uses ButterKnife's debouncing listener, which ignores clicks that arrive before a previous
    // click has been handled. Each accepted click is passed straight to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'onClick'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'iv_password' and method 'onClick'");
    target.iv_password = Utils.castView(view, R.id.iv_password, "field 'iv_password'", ImageView.class);
    ivPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'editIdcard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_code = null;
    target.edit_newpass = null;
    target.edit_name = null;
    target.sendcode = null;
    target.btn_regist = null;
    target.iv_password = null;
    target.editIdcard = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    ivPasswordView.setOnClickListener(null);
    ivPasswordView = null;
  }
}
