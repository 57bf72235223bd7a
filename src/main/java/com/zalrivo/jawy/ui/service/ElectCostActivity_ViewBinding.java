/*
 * Connects ElectCostActivity's amount input field to the et_money_elect view by id and clears it
 * again on unbind.
 */
package com.zalrivo.jawy.ui.service;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class ElectCostActivity_ViewBinding implements Unbinder {
    private ElectCostActivity target;

    public ElectCostActivity_ViewBinding(ElectCostActivity target) {
        // Without a source view, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ElectCostActivity_ViewBinding(ElectCostActivity target, View source) {
        this.target = target;

        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money_elect, "field 'mEtMoney'", EditText.class);
    }

    @Override
    public void unbind() {
        ElectCostActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMoney = null;
    }
}
