/*
 * Connects the seven view fields of PaymentElectActivity to views found by id under a root view,
 * and sets them back to null in unbind. The target reference is dropped first so that a repeated
 * unbind is detected. Lookups happen once, in the constructor, so the views must already exist
 * under the given root when it runs.
 */
package com.zalrivo.jawy.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class PaymentElectActivity_ViewBinding implements Unbinder {
  private PaymentElectActivity target;

  @UiThread
  public PaymentElectActivity_ViewBinding(PaymentElectActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentElectActivity_ViewBinding(PaymentElectActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout; the quoted string names the field
    // for that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_eclect, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_select, "field 'recycleView'", RecyclerView.class);
    target.nodataLL = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'nodataLL'", LinearLayout.class);
    target.nomoreLL = Utils.findRequiredViewAsType(source, R.id.ll_nomore, "field 'nomoreLL'", LinearLayout.class);
    target.mTvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest_elect, "field 'mTvRest'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id_elect, "field 'mTvId'", TextView.class);
    target.mTvUsed = Utils.findRequiredViewAsType(source, R.id.tv_count_elect, "field 'mTvUsed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentElectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later call.
    this.target = null;

    // After these assignments the activity's view fields are null, so the activity must not touch
    // them once unbind has run.
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.nodataLL = null;
    target.nomoreLL = null;
    target.mTvRest = null;
    target.mTvId = null;
    target.mTvUsed = null;
  }
}
