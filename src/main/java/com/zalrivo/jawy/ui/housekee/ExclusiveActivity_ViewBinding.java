/*
 * Binds the three views ExclusiveActivity uses (the list, the refresh layout and the empty-state
 * container) into its fields by id, and clears them again on unbind. A missing id makes
 * construction throw, and unbind may run only once.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class ExclusiveActivity_ViewBinding implements Unbinder {
  private ExclusiveActivity target;

  public ExclusiveActivity_ViewBinding(ExclusiveActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExclusiveActivity_ViewBinding(ExclusiveActivity target, View source) {
    this.target = target;

    target.recyclerV_exc = Utils.findRequiredViewAsType(source, R.id.recycleView_exclusive, "field 'recyclerV_exc'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExclusiveActivity target = this.target;
    // Throws on a repeated unbind, which is detected through target already being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_exc = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
  }
}
