/*
 * Fills eight view fields of a MoreNotificationAdapter holder from its inflated row, and clears
 * them all again on unbind. Each lookup requires a view with the given id and expected type, and
 * the quoted field name is what ButterKnife reports if one is missing. The constructor must run
 * before unbind, and unbind may only run once.
 */
package com.zalrivo.jawy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class MoreNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreNotificationAdapter.ViewHolder target;

  @UiThread
  public MoreNotificationAdapter$ViewHolder_ViewBinding(MoreNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivFecommend = Utils.findRequiredViewAsType(source, R.id.iv_fecommend, "field 'ivFecommend'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
    target.tvFecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_fecommend_title, "field 'tvFecommendTitle'", TextView.class);
    target.tvFecommendAddr = Utils.findRequiredViewAsType(source, R.id.tv_fecommend_addr, "field 'tvFecommendAddr'", TextView.class);
    target.tvFecommendTime = Utils.findRequiredViewAsType(source, R.id.tv_fecommend_time, "field 'tvFecommendTime'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    // Under this layout the ll_layout container is a RelativeLayout, so the holder's declared
    // field type must stay RelativeLayout.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNotificationAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are, so a repeated unbind fails at once instead of
    // clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFecommend = null;
    target.mCardView = null;
    target.tvFecommendTitle = null;
    target.tvFecommendAddr = null;
    target.tvFecommendTime = null;
    target.tv_tag = null;
    target.tv_activity = null;
    target.llLayout = null;
  }
}
