/*
 * Binds the six views of the fee-type screen by id into the activity's fields and clears them on
 * unbind. The one-argument constructor binds from the activity's window decor view. The fields are
 * only valid between construction and unbind.
 */
package com.zalrivo.jawy.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PaymentTypeActivity_ViewBinding implements Unbinder {
  private PaymentTypeActivity target;

  @UiThread
  public PaymentTypeActivity_ViewBinding(PaymentTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentTypeActivity_ViewBinding(PaymentTypeActivity target, View source) {
    this.target = target;

    target.image_userIcon = Utils.findRequiredViewAsType(source, R.id.image_userIcon, "field 'image_userIcon'", ImageView.class);
    target.text_userHost = Utils.findRequiredViewAsType(source, R.id.text_userHost, "field 'text_userHost'", TextView.class);
    target.text_userName = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'text_userName'", TextView.class);
    target.text_userAddress = Utils.findRequiredViewAsType(source, R.id.text_userAddress, "field 'text_userAddress'", TextView.class);
    // The layout id more_info is bound to the field ll_more, so renaming either side means
    // changing this line too.
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'll_more'", RelativeLayout.class);
    // The lookup fails if the view with this id is not a RecyclerView, which surfaces a layout
    // change at bind time instead of at first use.
    target.recycleView_type = Utils.findRequiredViewAsType(source, R.id.recycleView_type, "field 'recycleView_type'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentTypeActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so calling again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbind.
    target.image_userIcon = null;
    target.text_userHost = null;
    target.text_userName = null;
    target.text_userAddress = null;
    target.ll_more = null;
    target.recycleView_type = null;
  }
}
