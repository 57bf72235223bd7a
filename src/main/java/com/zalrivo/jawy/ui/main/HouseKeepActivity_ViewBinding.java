/*
 * Binds HouseKeepActivity's recyclerV_Hk and llNoodata from the window's view tree and nulls both
 * on unbind, which may be called only once. The field names differ from the ids: recyclerV_Hk
 * comes from R.id.recycleView_houseKeep and llNoodata from R.id.ll_noodata. The quoted field names
 * appear only in the error raised when a view is missing.
 */
package com.zalrivo.jawy.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class HouseKeepActivity_ViewBinding implements Unbinder {
  private HouseKeepActivity target;

  public HouseKeepActivity_ViewBinding(HouseKeepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseKeepActivity_ViewBinding(HouseKeepActivity target, View source) {
    this.target = target;

    target.recyclerV_Hk = Utils.findRequiredViewAsType(source, R.id.recycleView_houseKeep, "field 'recyclerV_Hk'", RecyclerView.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseKeepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_Hk = null;
    target.llNoodata = null;
  }
}
