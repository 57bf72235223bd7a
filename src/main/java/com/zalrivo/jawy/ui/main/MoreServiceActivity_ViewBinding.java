/*
 * Binds only the recyclerV_MS field of MoreServiceActivity to the recycleView_moreservice view,
 * with no click listeners. unbind nulls that field, and a second call throws
 * IllegalStateException.
 */
package com.zalrivo.jawy.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class MoreServiceActivity_ViewBinding implements Unbinder {
  private MoreServiceActivity target;

  public MoreServiceActivity_ViewBinding(MoreServiceActivity target) {
    // With one argument, the lookup root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreServiceActivity_ViewBinding(MoreServiceActivity target, View source) {
    this.target = target;

    target.recyclerV_MS = Utils.findRequiredViewAsType(source, R.id.recycleView_moreservice, "field 'recyclerV_MS'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_MS = null;
  }
}
