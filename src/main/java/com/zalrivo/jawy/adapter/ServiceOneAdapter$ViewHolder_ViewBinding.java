/*
 * Binds the icon, title, row container and selection marker of a ServiceOneAdapter holder from its
 * inflated row, and nulls them all on unbind. Because the target is cleared first, a second unbind
 * throws IllegalStateException.
 */
package com.zalrivo.jawy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class ServiceOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOneAdapter.ViewHolder target;

  @UiThread
  public ServiceOneAdapter$ViewHolder_ViewBinding(ServiceOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // viewTag is taken as a plain View, so any view type under view_tag fits; the adapter only
    // changes its visibility.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.llLayout = null;
    target.viewTag = null;
  }
}
