/*
 * Connects GroupBuyActivity's three @BindView fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity's decor view, while the other searches a
 * given root; both fail if a view is missing or of the wrong type. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class GroupBuyActivity_ViewBinding implements Unbinder {
    private GroupBuyActivity target;

    @UiThread
    public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyActivity_ViewBinding(GroupBuyActivity target, View source) {
        this.target = target;

        target.recyclerV_exc = Utils.findRequiredViewAsType(source, R.id.recycleView_exclusive_buys, "field 'recyclerV_exc'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_buys, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
        target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata_buys, "field 'llNoodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerV_exc = null;
        target.swipeRefreshLayout = null;
        target.llNoodata = null;
    }
}
