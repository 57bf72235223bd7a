/*
 * Fills NewsInformActivity's three annotated view fields from a view tree and nulls them again in
 * unbind, as Butter Knife's Unbinder. The one-argument constructor searches the activity window's
 * decor view, so it must run after the layout has been set.
 */
package com.zalrivo.jawy.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class NewsInformActivity_ViewBinding implements Unbinder {
  private NewsInformActivity target;

  @UiThread
  public NewsInformActivity_ViewBinding(NewsInformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInformActivity_ViewBinding(NewsInformActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.recyclerV_news = Utils.findRequiredViewAsType(source, R.id.recycleView_newsInform, "field 'recyclerV_news'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInformActivity target = this.target;
    // A second unbind throws rather than quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_news = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
  }
}
