/*
 * Assigns the more-service row holder's icon, badge text, title and two layout fields from the
 * inflated row, and nulls them on unbind. The binding stays valid until unbind, which drops the
 * target reference before clearing the fields, so a repeated call throws IllegalStateException.
 */
package com.zalrivo.jawy.adapter.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.widget.RoundImageView;

public class MoreServiceAdapter$MoreServiceViewHidler_ViewBinding implements Unbinder {
  private MoreServiceAdapter.MoreServiceViewHidler target;

  public MoreServiceAdapter$MoreServiceViewHidler_ViewBinding(
      MoreServiceAdapter.MoreServiceViewHidler target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not of the named class, so the row
    // layout must contain all five views with these types.
    target.iv_ICON = Utils.findRequiredViewAsType(source, R.id.iv_ICON, "field 'iv_ICON'", RoundImageView.class);
    target.tv_title_Icon = Utils.findRequiredViewAsType(source, R.id.tv_title_Icon, "field 'tv_title_Icon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreServiceAdapter.MoreServiceViewHidler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ICON = null;
    target.tv_title_Icon = null;
    target.tvTitle = null;
    target.ll_layout = null;
    target.ll_buttom = null;
  }
}
