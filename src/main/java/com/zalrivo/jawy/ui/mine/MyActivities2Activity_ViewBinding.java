/*
 * Finds MyActivities2Activity's list, swipe layout and empty-data views by id and stores them in
 * its fields, failing at once if one is missing or has the wrong type. unbind clears those three
 * fields and may run only once, because a second call throws.
 */
package com.zalrivo.jawy.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class MyActivities2Activity_ViewBinding implements Unbinder {
  private MyActivities2Activity target;

  /**
   * The one-argument form searches the activity window's decor view.
   */
  public MyActivities2Activity_ViewBinding(MyActivities2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivities2Activity_ViewBinding(MyActivities2Activity target, View source) {
    this.target = target;

    target.recycleViewMyActivity = Utils.findRequiredViewAsType(source, R.id.recycleView_myActivity, "field 'recycleViewMyActivity'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyActivities2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewMyActivity = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
  }
}
