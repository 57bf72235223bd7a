/*
 * Connects PersonalActivity's layout to its view fields and its back button to its onClick method,
 * then undoes all of it on unbind. The two-argument constructor looks up each required view inside
 * the source view and assigns it straight into the activity's package-visible fields. unbind nulls
 * those fields and removes the click listener, and a second call throws.
 */
package com.zalrivo.jawy.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * The back view is kept here only so that unbind can remove the click listener it was given.
   */
  private View view2131296704;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // An activity is bound from its window's decor view, which contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, naming the field and method in
    // the message, so a layout without it fails right away.
    view = Utils.findRequiredView(source, R.id.ll_back_toolbar, "field 'mTextViewBack' and method 'onClick'");
    target.mTextViewBack = Utils.castView(view, R.id.ll_back_toolbar, "field 'mTextViewBack'", LinearLayout.class);
    view2131296704 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'mTextViewTitle'", TextView.class);
    target.mLinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.ll_noodata_personal, "field 'mLinearLayoutNoData'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_personal, "field 'mSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView_exclusive_personal, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBack = null;
    target.mTextViewTitle = null;
    target.mLinearLayoutNoData = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
