/*
 * Wires the house-keeping row holder's fields to views in the inflated row and clears them again
 * on unbind. The constructor looks up each view by id and type, and unbind nulls the same five
 * fields after dropping its own target reference.
 */
package com.zalrivo.jawy.adapter.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.widget.RoundImageView;

public class HouseKeepAdapter$HouseViewHidler_ViewBinding implements Unbinder {
  private HouseKeepAdapter.HouseViewHidler target;

  public HouseKeepAdapter$HouseViewHidler_ViewBinding(HouseKeepAdapter.HouseViewHidler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must hold all five views.
    target.iv_ICON = Utils.findRequiredViewAsType(source, R.id.iv_ICON, "field 'iv_ICON'", RoundImageView.class);
    target.tv_title_Icon = Utils.findRequiredViewAsType(source, R.id.tv_title_Icon, "field 'tv_title_Icon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseKeepAdapter.HouseViewHidler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind call fail at the check
    // above.
    this.target = null;

    target.iv_ICON = null;
    target.tv_title_Icon = null;
    target.tvTitle = null;
    target.ll_layout = null;
    target.ll_buttom = null;
  }
}
