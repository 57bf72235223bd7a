/*
 * Binds the voucher screen's eleven TextViews and one Button by id from a root view into the
 * activity's fields, and nulls them all on unbind. The one-argument constructor binds from the
 * activity's window decor view, and the two-argument form takes any root that contains these ids.
 * Each lookup is required, so a layout missing any of these ids fails at bind time rather than
 * later. After unbind the activity's fields are null, and a second unbind throws.
 */
package com.zalrivo.jawy.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PaymentVoucherActivity_ViewBinding implements Unbinder {
  private PaymentVoucherActivity target;

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target) {
    // Uses the decor view so that views anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target, View source) {
    // Stored so that unbind can clear the same activity's fields later.
    this.target = target;

    // Fails at bind time if text_voucherHouse is missing from the layout or is not a TextView. The
    // quoted name is what the error message reports.
    target.text_voucherHouse = Utils.findRequiredViewAsType(source, R.id.text_voucherHouse, "field 'text_voucherHouse'", TextView.class);
    target.text_voucherOwner = Utils.findRequiredViewAsType(source, R.id.text_voucherOwner, "field 'text_voucherOwner'", TextView.class);
    target.text_voucherArea = Utils.findRequiredViewAsType(source, R.id.text_voucherArea, "field 'text_voucherArea'", TextView.class);
    target.text_voucherTenement = Utils.findRequiredViewAsType(source, R.id.text_voucherTenement, "field 'text_voucherTenement'", TextView.class);
    target.text_voucherGarbage = Utils.findRequiredViewAsType(source, R.id.text_voucherGarbage, "field 'text_voucherGarbage'", TextView.class);
    target.text_voucherCar = Utils.findRequiredViewAsType(source, R.id.text_voucherCar, "field 'text_voucherCar'", TextView.class);
    target.text_voucherTime = Utils.findRequiredViewAsType(source, R.id.text_voucherTime, "field 'text_voucherTime'", TextView.class);
    target.text_voucherPrivilege = Utils.findRequiredViewAsType(source, R.id.text_voucherPrivilege, "field 'text_voucherPrivilege'", TextView.class);
    target.text_voucherMoney = Utils.findRequiredViewAsType(source, R.id.text_voucherMoney, "field 'text_voucherMoney'", TextView.class);
    target.text_voucherFirm = Utils.findRequiredViewAsType(source, R.id.text_voucherFirm, "field 'text_voucherFirm'", TextView.class);
    target.text_voucherData = Utils.findRequiredViewAsType(source, R.id.text_voucherData, "field 'text_voucherData'", TextView.class);
    // The button goes through the same required check, but as a Button; a TextView with this id
    // would fail the type check.
    target.btn_downVoucher = Utils.findRequiredViewAsType(source, R.id.btn_downVoucher, "field 'btn_downVoucher'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentVoucherActivity target = this.target;
    // The first unbind clears target, so a repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled in turn, so the activity must not touch these views after
    // unbind.
    target.text_voucherHouse = null;
    target.text_voucherOwner = null;
    target.text_voucherArea = null;
    target.text_voucherTenement = null;
    target.text_voucherGarbage = null;
    target.text_voucherCar = null;
    target.text_voucherTime = null;
    target.text_voucherPrivilege = null;
    target.text_voucherMoney = null;
    target.text_voucherFirm = null;
    target.text_voucherData = null;
    target.btn_downVoucher = null;
  }
}
