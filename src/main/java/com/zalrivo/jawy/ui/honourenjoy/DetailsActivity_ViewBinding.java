/*
 * Connects the view fields of DetailsActivity to views found by id, and clears them again. Each
 * field is looked up in a source view and cast to its declared type, and the lookup fails if a
 * view is missing. unbind clears every field once and rejects a second call.
 */
package com.zalrivo.jawy.ui.honourenjoy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the search root, so the views are found only if the
    // activity's layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // These assignments reach DetailsActivity's fields directly, which works because those fields
    // have package access and both classes share a package; making one private breaks this class.
    target.textTitleDetails = Utils.findRequiredViewAsType(source, R.id.text_title_details, "field 'textTitleDetails'", TextView.class);
    target.textContentDetails = Utils.findRequiredViewAsType(source, R.id.text_content_details, "field 'textContentDetails'", TextView.class);
    target.recyclerView_photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'recyclerView_photos'", RecyclerView.class);
    target.neighborName = Utils.findRequiredViewAsType(source, R.id.neighborName, "field 'neighborName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.lookcount = Utils.findRequiredViewAsType(source, R.id.lookcount, "field 'lookcount'", TextView.class);
    target.supportCount = Utils.findRequiredViewAsType(source, R.id.supportCount, "field 'supportCount'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.llToDetails = Utils.findRequiredViewAsType(source, R.id.ll_toDetails, "field 'llToDetails'", LinearLayout.class);
    target.contentManager = Utils.findRequiredViewAsType(source, R.id.content_manager, "field 'contentManager'", TextView.class);
    target.recycleViewComment = Utils.findRequiredViewAsType(source, R.id.recycleView_comment, "field 'recycleViewComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop holding references to its views.
    target.textTitleDetails = null;
    target.textContentDetails = null;
    target.recyclerView_photos = null;
    target.neighborName = null;
    target.createTime = null;
    target.llComments = null;
    target.lookcount = null;
    target.supportCount = null;
    target.praise = null;
    target.comment = null;
    target.ivDel = null;
    target.llToDetails = null;
    target.contentManager = null;
    target.recycleViewComment = null;
  }
}
