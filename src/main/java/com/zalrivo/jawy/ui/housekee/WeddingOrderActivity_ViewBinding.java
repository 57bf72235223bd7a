/*
 * Butter Knife binder for WeddingOrderActivity. The constructor looks up the view for each bound
 * field by id in a root view and assigns it to the activity; unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Every lookup is required: an id missing from the layout, or a view of the
 * wrong type, fails binding with an exception that names the field.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class WeddingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private WeddingOrderActivity target;

  @UiThread
  public WeddingOrderActivity_ViewBinding(WeddingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeddingOrderActivity_ViewBinding(WeddingOrderActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view cannot be cast to the given class. The
    // quoted field name is the description used in that error.
    target.wenViewDescribe = Utils.findRequiredViewAsType(source, R.id.wenView_describe, "field 'wenViewDescribe'", WebView.class);
    target.activityWeddingOrder = Utils.findRequiredViewAsType(source, R.id.activity_wedding_order, "field 'activityWeddingOrder'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_wedd, "field 'banner'", ImageView.class);
    target.serviceRange = Utils.findRequiredViewAsType(source, R.id.serviceRange, "field 'serviceRange'", TextView.class);
    target.serviceNotice = Utils.findRequiredViewAsType(source, R.id.serviceNotice, "field 'serviceNotice'", TextView.class);
    target.serviceSecurity = Utils.findRequiredViewAsType(source, R.id.serviceSecurity, "field 'serviceSecurity'", TextView.class);
    target.edit_contactPeople = Utils.findRequiredViewAsType(source, R.id.edit_contactPeople_wedd, "field 'edit_contactPeople'", EditText.class);
    target.edit_contact_phone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone_wedd, "field 'edit_contact_phone'", EditText.class);
    target.edit_husband = Utils.findRequiredViewAsType(source, R.id.edit_husband, "field 'edit_husband'", EditText.class);
    target.edit_wife = Utils.findRequiredViewAsType(source, R.id.edit_wife, "field 'edit_wife'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address_wedd, "field 'edit_address'", EditText.class);
    target.edit_time = Utils.findRequiredViewAsType(source, R.id.edit_time_wedd, "field 'edit_time'", TextView.class);
    target.edit_other = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'edit_other'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit_wedd, "field 'btn_submit'", Button.class);
  }

  /**
   * Drops this binder's reference to the activity and nulls every bound view, so the views are no
   * longer reachable through the activity's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeddingOrderActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wenViewDescribe = null;
    target.activityWeddingOrder = null;
    target.banner = null;
    target.serviceRange = null;
    target.serviceNotice = null;
    target.serviceSecurity = null;
    target.edit_contactPeople = null;
    target.edit_contact_phone = null;
    target.edit_husband = null;
    target.edit_wife = null;
    target.edit_address = null;
    target.edit_time = null;
    target.edit_other = null;
    target.btn_submit = null;
  }
}
