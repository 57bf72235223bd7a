/*
 * Looks up the RecyclerView, swipe-refresh layout and empty-state LinearLayout of a
 * ServiceRecordActivity by resource id, stores them in its fields, and clears those fields again
 * on unbind. Each lookup is required, so a layout that lacks one of the ids fails here in the
 * constructor rather than later when the field is used.
 */
package com.zalrivo.jawy.ui.leifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class ServiceRecordActivity_ViewBinding implements Unbinder {
  private ServiceRecordActivity target;

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
    // Binding against the window's decor view means the activity's content view must already be
    // set, so this constructor only works after the layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target, View source) {
    this.target = target;

    target.recyclerV_service = Utils.findRequiredViewAsType(source, R.id.recycleView_serviceRecodes, "field 'recyclerV_service'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRecordActivity target = this.target;
    // Target is nulled on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_service = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
  }
}
