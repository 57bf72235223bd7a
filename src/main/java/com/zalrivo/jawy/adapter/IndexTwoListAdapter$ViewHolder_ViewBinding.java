/*
 * Binds the ll_layout container of an IndexTwoListAdapter row into its holder, and on unbind
 * clears that reference.
 */
package com.zalrivo.jawy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class IndexTwoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexTwoListAdapter.ViewHolder target;

  @UiThread
  public IndexTwoListAdapter$ViewHolder_ViewBinding(IndexTwoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTwoListAdapter.ViewHolder target = this.target;
    // The target is cleared before the field is cleared, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
  }
}
