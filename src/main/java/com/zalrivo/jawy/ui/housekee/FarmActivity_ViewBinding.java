/*
 * Binds FarmActivity's grid and banner image into its fields by id, throwing if either id is
 * missing or has another type, and clears them once on unbind.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class FarmActivity_ViewBinding implements Unbinder {
  private FarmActivity target;

  public FarmActivity_ViewBinding(FarmActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FarmActivity_ViewBinding(FarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView_farm, "field 'recyclerView'", RecyclerView.class);
    target.banner_fram = Utils.findRequiredViewAsType(source, R.id.banner_farm, "field 'banner_fram'", ImageView.class);
  }

  @Override
  public void unbind() {
    FarmActivity target = this.target;
    // Nulling target first lets a second unbind be caught by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.banner_fram = null;
  }
}
