/*
 * Connects WaterCostActivity's package-visible view fields to the views in its layout. It also
 * routes clicks on the payment-method row and the pay button to the activity's onClick. A lookup
 * fails with an exception naming the field if an id is missing or the view has the wrong type.
 * unbind clears every field and both listeners, so the activity no longer holds the views.
 */
package com.zalrivo.jawy.ui.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class WaterCostActivity_ViewBinding implements Unbinder {
  private WaterCostActivity target;

  private View imageMorePaymentClickable;
  private View btnSurePayClickable;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public WaterCostActivity_ViewBinding(WaterCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterCostActivity_ViewBinding(final WaterCostActivity target, View source) {
    this.target = target;

    View view;
    target.text_resident = Utils.findRequiredViewAsType(source, R.id.text_resident, "field 'text_resident'", TextView.class);
    target.text_owner = Utils.findRequiredViewAsType(source, R.id.text_owner, "field 'text_owner'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_arrearage = Utils.findRequiredViewAsType(source, R.id.text_arrearage, "field 'text_arrearage'", TextView.class);
    target.image_paymentIcon = Utils.findRequiredViewAsType(source, R.id.image_paymentIcon, "field 'image_paymentIcon'", ImageView.class);
    target.text_payment = Utils.findRequiredViewAsType(source, R.id.text_payment, "field 'text_payment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_more_payment, "field 'imageMorePayment' and method 'onClick'");
    target.imageMorePayment = Utils.castView(view, R.id.image_more_payment, "field 'imageMorePayment'", LinearLayout.class);
    imageMorePaymentClickable = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.textArrearageDate = Utils.findRequiredViewAsType(source, R.id.text_arrearage_date, "field 'textArrearageDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_surePay, "field 'btnSurePay' and method 'onClick'");
    target.btnSurePay = Utils.castView(view, R.id.btn_surePay, "field 'btnSurePay'", Button.class);
    btnSurePayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterCostActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_resident = null;
    target.text_owner = null;
    target.text_price = null;
    target.text_arrearage = null;
    target.image_paymentIcon = null;
    target.text_payment = null;
    target.imageMorePayment = null;
    target.status = null;
    target.textArrearageDate = null;
    target.btnSurePay = null;

    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // click handlers.
    imageMorePaymentClickable.setOnClickListener(null);
    imageMorePaymentClickable = null;
    btnSurePayClickable.setOnClickListener(null);
    btnSurePayClickable = null;
  }
}
