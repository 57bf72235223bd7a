/*
 * Sets the view fields of a PaymentDetailsAdapter row holder from the row's inflated view and
 * clears them on unbind. ButterKnife.bind in the holder's constructor creates this object, so the
 * fields are ready before the adapter binds data.
 */
package com.zalrivo.jawy.adapter.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PaymentDetailsAdapter$PayViewHolder_ViewBinding implements Unbinder {
  private PaymentDetailsAdapter.PayViewHolder target;

  public PaymentDetailsAdapter$PayViewHolder_ViewBinding(PaymentDetailsAdapter.PayViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or its view is not a
    // LinearLayout; the same holds for each lookup below with its own type.
    target.llToPayment = Utils.findRequiredViewAsType(source, R.id.ll_toPayment, "field 'llToPayment'", LinearLayout.class);
    target.payname = Utils.findRequiredViewAsType(source, R.id.payname, "field 'payname'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.paydate = Utils.findRequiredViewAsType(source, R.id.paydate, "field 'paydate'", TextView.class);
    target.checkSelete = Utils.findRequiredViewAsType(source, R.id.check_selete, "field 'checkSelete'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PaymentDetailsAdapter.PayViewHolder target = this.target;
    // Unbind works once; a second call throws here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToPayment = null;
    target.payname = null;
    target.paymoney = null;
    target.paydate = null;
    target.checkSelete = null;
  }
}
