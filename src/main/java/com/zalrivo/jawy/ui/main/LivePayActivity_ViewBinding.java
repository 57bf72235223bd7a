/*
 * Binds the recycler view and the two LinearLayout entries of LivePayActivity, sends clicks on
 * both entries to its onClick, and reverses this in unbind. The two view fields keep the clickable
 * views so their listeners can be removed later. A second unbind throws IllegalStateException.
 */
package com.zalrivo.jawy.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class LivePayActivity_ViewBinding implements Unbinder {
  private LivePayActivity target;

  /**
   * This field and the one below hold the two views given click listeners.
   */
  private View view2131296847;

  private View view2131296625;

  public LivePayActivity_ViewBinding(LivePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePayActivity_ViewBinding(final LivePayActivity target, View source) {
    this.target = target;

    View view;
    // The field is named recyclerV_live, but the layout id it binds is recycleView_livepay.
    target.recyclerV_live = Utils.findRequiredViewAsType(source, R.id.recycleView_livepay, "field 'recyclerV_live'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.phoneMoney, "field 'phoneMoney' and method 'onClick'");
    target.phoneMoney = Utils.castView(view, R.id.phoneMoney, "field 'phoneMoney'", LinearLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.internetMoney, "field 'internetMoney' and method 'onClick'");
    target.internetMoney = Utils.castView(view, R.id.internetMoney, "field 'internetMoney'", LinearLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV_live = null;
    target.phoneMoney = null;
    target.internetMoney = null;

    // The listeners capture target, so removing them stops the views from referring to the
    // activity.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
