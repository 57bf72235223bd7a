/*
 * Assigns Tab2Fragment's two RecyclerView fields from the inflated view by id, with
 * findRequiredViewAsType throwing if either view is absent or not a RecyclerView; unbind nulls
 * them again.
 */
package com.zalrivo.jawy.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    private Tab2Fragment target;

    public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
        this.target = target;

        target.rvFirstClassification = Utils.findRequiredViewAsType(source, R.id.rv_first_classification, "field 'rvFirstClassification'", RecyclerView.class);
        target.rvTwoClassification = Utils.findRequiredViewAsType(source, R.id.rv_two_classification, "field 'rvTwoClassification'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Tab2Fragment target = this.target;
        // The target is cleared by the first unbind, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFirstClassification = null;
        target.rvTwoClassification = null;
    }
}
