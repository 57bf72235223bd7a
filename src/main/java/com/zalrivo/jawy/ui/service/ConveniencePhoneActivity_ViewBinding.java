/*
 * Connects ConveniencePhoneActivity's two view fields to views in its layout by id and clears them
 * again on unbind.
 */
package com.zalrivo.jawy.ui.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class ConveniencePhoneActivity_ViewBinding implements Unbinder {
    private ConveniencePhoneActivity target;

    public ConveniencePhoneActivity_ViewBinding(ConveniencePhoneActivity target) {
        // With no source view given, the lookup runs against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConveniencePhoneActivity_ViewBinding(ConveniencePhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.recycleView_phone = Utils.findRequiredViewAsType(source, R.id.recycleView_phone, "field 'recycleView_phone'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConveniencePhoneActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView_phone = null;
        target.swipeRefreshLayout = null;
    }
}
