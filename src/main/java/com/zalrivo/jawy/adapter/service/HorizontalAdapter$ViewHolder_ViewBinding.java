/*
 * Finds the photo ImageView and the LinearLayout of a HorizontalAdapter.ViewHolder in its item
 * view and assigns them to the holder, and unbind sets both back to null. Each binder may be
 * cleared only once; a second unbind throws IllegalStateException.
 */
package com.zalrivo.jawy.adapter.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class HorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalAdapter.ViewHolder target;

  @UiThread
  public HorizontalAdapter$ViewHolder_ViewBinding(HorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.llLayout = null;
  }
}
