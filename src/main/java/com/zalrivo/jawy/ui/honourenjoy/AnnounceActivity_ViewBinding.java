/*
 * Binds AnnounceActivity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * accepts any root view and resolves each id with Utils.findRequiredViewAsType, which throws
 * IllegalStateException if a view is missing or has another type. unbind nulls every field, and a
 * second call throws because target has already been cleared.
 */
package com.zalrivo.jawy.ui.honourenjoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class AnnounceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as the already-cleared marker.
   */
  private AnnounceActivity target;

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids, e.g. edit_house comes from R.id.edit_house_ann
    // and ll_moreHousel from R.id.image_moreHouse_announce, so look up by id when renaming views.
    target.RL_priase = Utils.findRequiredViewAsType(source, R.id.RL_priase, "field 'RL_priase'", RelativeLayout.class);
    target.RL_nopriase = Utils.findRequiredViewAsType(source, R.id.RL_nopriase, "field 'RL_nopriase'", RelativeLayout.class);
    target.image_seleteStatus_praise = Utils.findRequiredViewAsType(source, R.id.image_seleteStatus_praise, "field 'image_seleteStatus_praise'", ImageView.class);
    target.image_seleteStatus_nopraise = Utils.findRequiredViewAsType(source, R.id.image_seleteStatus_nopraise, "field 'image_seleteStatus_nopraise'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.edit_house = Utils.findRequiredViewAsType(source, R.id.edit_house_ann, "field 'edit_house'", EditText.class);
    target.ll_moreHousel = Utils.findRequiredViewAsType(source, R.id.image_moreHouse_announce, "field 'll_moreHousel'", LinearLayout.class);
    target.ll_house_ann = Utils.findRequiredViewAsType(source, R.id.ll_house_ann, "field 'll_house_ann'", LinearLayout.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title_ann, "field 'edit_title'", EditText.class);
    target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
    target.ll_moretitle = Utils.findRequiredViewAsType(source, R.id.image_moretitle__announce, "field 'll_moretitle'", LinearLayout.class);
    target.edit_proble = Utils.findRequiredViewAsType(source, R.id.edit_problem_announce, "field 'edit_proble'", EditText.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleView_annocunce, "field 'mRecycleview'", RecyclerView.class);
    target.btn_announce = Utils.findRequiredViewAsType(source, R.id.btn_submit3_announce, "field 'btn_announce'", Button.class);
    target.edit_type = Utils.findRequiredViewAsType(source, R.id.edit_type, "field 'edit_type'", EditText.class);
    target.iv_more_type = Utils.findRequiredViewAsType(source, R.id.iv_more_type, "field 'iv_more_type'", ImageView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // After this the activity's fields no longer reference its views, and using them gives a
    // NullPointerException.
    target.RL_priase = null;
    target.RL_nopriase = null;
    target.image_seleteStatus_praise = null;
    target.image_seleteStatus_nopraise = null;
    target.iv_more = null;
    target.edit_house = null;
    target.ll_moreHousel = null;
    target.ll_house_ann = null;
    target.edit_title = null;
    target.house = null;
    target.ll_moretitle = null;
    target.edit_proble = null;
    target.mRecycleview = null;
    target.btn_announce = null;
    target.edit_type = null;
    target.iv_more_type = null;
    target.ll_type = null;
  }
}
