/*
 * Finds the payment list screen's views by id under a source view, stores them in the activity's
 * fields, and wires two clickable views to the activity's onClick. The constructor fills every
 * field and attaches both listeners. unbind undoes this by nulling the same fields and detaching
 * the listeners. The two listened-to views are also held here, because unbind needs them after the
 * activity's fields are cleared, and one of them has no field on the activity at all.
 */
package com.zalrivo.jawy.ui.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.widget.RoundImageView;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class PaymentListActivity_ViewBinding implements Unbinder {
  private PaymentListActivity target;

  /**
   * Held so unbind can still reach the button and remove its listener after the activity's field
   * is nulled.
   */
  private View btnAllMoneyView;

  /**
   * The select-all text is only a click target with no field on the activity, so this is the only
   * reference unbind has to it.
   */
  private View selectAllView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public PaymentListActivity_ViewBinding(PaymentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentListActivity_ViewBinding(final PaymentListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException quoting the field description if the id
    // is absent or the view has another type, so a layout missing any of these ids fails here
    // rather than on first use.
    target.imageUserIcon = Utils.findRequiredViewAsType(source, R.id.image_userIcon, "field 'imageUserIcon'", RoundImageView.class);
    target.textUserHost = Utils.findRequiredViewAsType(source, R.id.text_userHost, "field 'textUserHost'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'textUserName'", TextView.class);
    target.mTextViewCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge_payment_list, "field 'mTextViewCharge'", TextView.class);
    target.mLinearLayoutCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge_payment_list, "field 'mLinearLayoutCharge'", LinearLayout.class);
    target.textUserAddress = Utils.findRequiredViewAsType(source, R.id.text_userAddress, "field 'textUserAddress'", TextView.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.check_selete_all_payment_list, "field 'mCheckBoxAll'", CheckBox.class);
    target.recycleViewPayment = Utils.findRequiredViewAsType(source, R.id.recycleView_payment, "field 'recycleViewPayment'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    // The button is found once as a plain View so the same instance is cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_allMoney, "field 'btnAllMoney' and method 'onClick'");
    target.btnAllMoney = Utils.castView(view, R.id.btn_allMoney, "field 'btnAllMoney'", Button.class);
    btnAllMoneyView = view;
    // Both listeners call the same onClick with the tapped view, which is what tells the button
    // and the select-all text apart; the debouncing listener drops a second tap that arrives while
    // one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all_payment_list, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentListActivity target = this.target;
    // A second unbind throws rather than doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUserIcon = null;
    target.textUserHost = null;
    target.textUserName = null;
    target.mTextViewCharge = null;
    target.mLinearLayoutCharge = null;
    target.textUserAddress = null;
    target.mCheckBoxAll = null;
    target.recycleViewPayment = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
    target.allMoney = null;
    target.btnAllMoney = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop keeping it reachable.
    btnAllMoneyView.setOnClickListener(null);
    btnAllMoneyView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
