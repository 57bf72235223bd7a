/*
 * Connects a ServiceTwoAdapter row holder to its views: the constructor finds the icon, icon
 * label, title and row layout by id in the row view and stores them in the holder's fields, and
 * unbind sets them back to null.
 */
package com.zalrivo.jawy.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.widget.RoundImageView;

public class ServiceTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceTwoAdapter.ViewHolder target;

  public ServiceTwoAdapter$ViewHolder_ViewBinding(ServiceTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.iv_ICON = Utils.findRequiredViewAsType(source, R.id.iv_ICON, "field 'iv_ICON'", RoundImageView.class);
    target.tv_title_Icon = Utils.findRequiredViewAsType(source, R.id.tv_title_Icon, "field 'tv_title_Icon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTwoAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ICON = null;
    target.tv_title_Icon = null;
    target.tvTitle = null;
    target.ll_layout = null;
  }
}
