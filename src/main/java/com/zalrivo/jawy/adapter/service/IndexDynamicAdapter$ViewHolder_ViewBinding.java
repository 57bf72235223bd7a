/*
 * Looks up the six views of an IndexDynamicAdapter.ViewHolder in its item view and assigns them to
 * the holder's fields: the title, the nested image RecyclerView, the neighbor name, the content,
 * the time and the clickable container. Each lookup names its field for the error raised when the
 * view is absent or of the wrong type. unbind nulls all six fields and may run only once per
 * binder; a second call throws.
 */
package com.zalrivo.jawy.adapter.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class IndexDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexDynamicAdapter.ViewHolder target;

  @UiThread
  public IndexDynamicAdapter$ViewHolder_ViewBinding(IndexDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textTitleDetails = Utils.findRequiredViewAsType(source, R.id.text_title_details, "field 'textTitleDetails'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.tvAdrrs = Utils.findRequiredViewAsType(source, R.id.tv_adrrs, "field 'tvAdrrs'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.activityDetails = Utils.findRequiredViewAsType(source, R.id.activity_details, "field 'activityDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitleDetails = null;
    target.mRecycleview = null;
    target.tvAdrrs = null;
    target.tv_content = null;
    target.tvTime = null;
    target.activityDetails = null;
  }
}
