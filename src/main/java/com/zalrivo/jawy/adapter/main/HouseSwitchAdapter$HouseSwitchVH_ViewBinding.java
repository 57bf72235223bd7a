/*
 * Binds the house-switch row holder's address text view and its mView to views of the inflated
 * row, and nulls both on unbind. A second unbind throws because the target reference is cleared
 * first.
 */
package com.zalrivo.jawy.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class HouseSwitchAdapter$HouseSwitchVH_ViewBinding implements Unbinder {
  private HouseSwitchAdapter.HouseSwitchVH target;

  public HouseSwitchAdapter$HouseSwitchVH_ViewBinding(HouseSwitchAdapter.HouseSwitchVH target,
      View source) {
    this.target = target;

    target.tvBulidName = Utils.findRequiredViewAsType(source, R.id.tv_bulid_name, "field 'tvBulidName'", TextView.class);
    // mView is looked up without a type check, so any view with that id satisfies it, but a
    // missing id still throws.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  public void unbind() {
    HouseSwitchAdapter.HouseSwitchVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBulidName = null;
    target.mView = null;
  }
}
