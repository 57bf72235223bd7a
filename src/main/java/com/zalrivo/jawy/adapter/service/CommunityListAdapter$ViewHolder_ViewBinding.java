/*
 * Binds the four views of a CommunityListAdapter.ViewHolder from its item view and clears them
 * again on unbind. The constructor looks up each id in the source view and casts it to the field's
 * type. The string passed with each lookup names the field, so an error can say which view is
 * absent or of the wrong type.
 */
package com.zalrivo.jawy.adapter.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.widget.RoundImageView;

public class CommunityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.ViewHolder target;

  @UiThread
  public CommunityListAdapter$ViewHolder_ViewBinding(CommunityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", RoundImageView.class);
    target.tvCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'tvCommunityTitle'", TextView.class);
    target.tvDetailsAddr = Utils.findRequiredViewAsType(source, R.id.tv_details_addr, "field 'tvDetailsAddr'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binder may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommunity = null;
    target.tvCommunityTitle = null;
    target.tvDetailsAddr = null;
    target.iv_add = null;
  }
}
