/*
 * Binds the records screen's four view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as that root.
 */
package com.zalrivo.jawy.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class PaymentRecordsNuanActivity_ViewBinding implements Unbinder {
  private PaymentRecordsNuanActivity target;

  @UiThread
  public PaymentRecordsNuanActivity_ViewBinding(PaymentRecordsNuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordsNuanActivity_ViewBinding(PaymentRecordsNuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the given class. The quoted field name is what its error message reports.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", RecyclerView.class);
    target.activityPaymentRecords = Utils.findRequiredViewAsType(source, R.id.activity_payment_records, "field 'activityPaymentRecords'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentRecordsNuanActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.llNoodata = null;
    target.expandList = null;
    target.activityPaymentRecords = null;
  }
}
