/*
 * Fills the three view fields of GroupPurchaseActivity from a view tree and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup is required, so
 * a missing id or a wrong view type throws at bind time.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class GroupPurchaseActivity_ViewBinding implements Unbinder
{
  private GroupPurchaseActivity target;

  @UiThread
  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target, View source){
    this.target = target;

    target.recyclerV_exc = Utils.findRequiredViewAsType(source, R.id.recycleView_exclusive, "field 'recyclerV_exc'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    GroupPurchaseActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call; the fields are then set to
    // null so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_exc = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
  }
}
