/*
 * Binds the RecyclerView with id recycleView_houseSwitch into
 * HouseSwitchActivity.recycleViewSwitch, searching the window decor view by default. unbind clears
 * the field and the stored target, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.zalrivo.jawy.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class HouseSwitchActivity_ViewBinding implements Unbinder {
  private HouseSwitchActivity target;

  public HouseSwitchActivity_ViewBinding(HouseSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseSwitchActivity_ViewBinding(HouseSwitchActivity target, View source) {
    this.target = target;

    target.recycleViewSwitch = Utils.findRequiredViewAsType(source, R.id.recycleView_houseSwitch, "field 'recycleViewSwitch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewSwitch = null;
  }
}
