/*
 * Binds three views of a DynamicActivity to its fields by looking each up by id in a source view,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as that source. Each lookup fails if the view is missing or has another type.
 */
package com.zalrivo.jawy.ui.honourenjoy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    target.recyclerV_dynamic = Utils.findRequiredViewAsType(source, R.id.recycleView_dynamic, "field 'recyclerV_dynamic'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // Unbinding is allowed once; the target is dropped first, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_dynamic = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
  }
}
