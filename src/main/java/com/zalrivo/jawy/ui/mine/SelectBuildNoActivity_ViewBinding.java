/*
 * Connects SelectBuildNoActivity's RecyclerView to its recycleView field, throwing if the layout
 * lacks that id, and clears the field on unbind; a second unbind throws.
 */
package com.zalrivo.jawy.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class SelectBuildNoActivity_ViewBinding implements Unbinder {
  private SelectBuildNoActivity target;

  public SelectBuildNoActivity_ViewBinding(SelectBuildNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBuildNoActivity_ViewBinding(SelectBuildNoActivity target, View source) {
    this.target = target;

    // The lookup finds the view and checks that it is a RecyclerView before assigning it straight
    // into the package-visible field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_seletorBuild, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBuildNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
