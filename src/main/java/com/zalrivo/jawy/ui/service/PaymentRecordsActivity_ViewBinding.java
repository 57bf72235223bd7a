/*
 * Finds the four views of the payment records screen under a source view and stores them in the
 * activity's fields. Each lookup is required, so a layout without one of the ids throws an
 * IllegalStateException naming the field as soon as the binding is created. No listeners are
 * attached here, so unbind only has to null the fields.
 */
package com.zalrivo.jawy.ui.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
  private PaymentRecordsActivity target;

  /**
   * The decor view holds the activity's layout only after its content view is set, so this must
   * run after that.
   */
  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", RecyclerView.class);
    target.activityPaymentRecords = Utils.findRequiredViewAsType(source, R.id.activity_payment_records, "field 'activityPaymentRecords'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentRecordsActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.llNoodata = null;
    target.expandList = null;
    target.activityPaymentRecords = null;
  }
}
