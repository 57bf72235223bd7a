/*
 * Wires BingPhoneActivity's eight annotated fields to views in its layout and routes clicks on the
 * submit and send-code buttons to its single onClick method. The two clickable views are also kept
 * in fields of this binding, so unbind can detach their listeners after nulling the activity's
 * references.
 */
package com.zalrivo.jawy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class BingPhoneActivity_ViewBinding implements Unbinder {
  private BingPhoneActivity target;

  private View btnLoginView;
  private View sendcodeView;

  @UiThread
  public BingPhoneActivity_ViewBinding(BingPhoneActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingPhoneActivity_ViewBinding(final BingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used both for the field cast and for the listener, so the error
    // text names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable has been
    // posted back to the main thread, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onClick'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", Button.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_newPwd, "field 'editNewPwd'", EditText.class);
    target.editSurenewPwd = Utils.findRequiredViewAsType(source, R.id.edit_surenewPwd, "field 'editSurenewPwd'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'editIdcard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingPhoneActivity target = this.target;
    // Target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.editCode = null;
    target.sendcode = null;
    target.editPhone = null;
    target.editNewPwd = null;
    target.editSurenewPwd = null;
    target.editName = null;
    target.editIdcard = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listener classes.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
  }
}
