/*
 * Fills the five TextView fields of a MyActivityAdapter.MyJoinVieHolder from its item view, then
 * sets them back to null on unbind. The constructor looks up every view at once, and unbind may
 * run only once for each binding.
 */
package com.zalrivo.jawy.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class MyActivityAdapter$MyJoinVieHolder_ViewBinding implements Unbinder {
  private MyActivityAdapter.MyJoinVieHolder target;

  public MyActivityAdapter$MyJoinVieHolder_ViewBinding(MyActivityAdapter.MyJoinVieHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so the item layout
    // must contain all five ids.
    target.titleActivty = Utils.findRequiredViewAsType(source, R.id.title_activty, "field 'titleActivty'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.reimburse = Utils.findRequiredViewAsType(source, R.id.reimburse, "field 'reimburse'", TextView.class);
  }

  @Override
  public void unbind() {
    MyActivityAdapter.MyJoinVieHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleActivty = null;
    target.number = null;
    target.money = null;
    target.date = null;
    target.reimburse = null;

    this.target = null;
  }
}
