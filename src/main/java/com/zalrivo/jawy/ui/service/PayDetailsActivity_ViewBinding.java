/*
 * Connects PayDetailsActivity's expandList field to the expand_list RecyclerView by id and nulls
 * it again on unbind.
 */
package com.zalrivo.jawy.ui.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PayDetailsActivity_ViewBinding implements Unbinder {
    private PayDetailsActivity target;

    public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
        // Without a source view, the lookup runs against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayDetailsActivity_ViewBinding(PayDetailsActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PayDetailsActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandList = null;
    }
}
