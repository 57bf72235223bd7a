/*
 * Binds the views of the second payment list screen from a source view into its activity's fields
 * and sends taps on two views to the activity's onClick. The ids and the field types match the
 * first payment list binding; only the order of two lookups differs. unbind has to mirror the
 * constructor: it nulls the same twelve fields and detaches the same two listeners, and it may run
 * only once per binding.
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

public class PaymentNuanListActivity_ViewBinding implements Unbinder {
  private PaymentNuanListActivity target;

  /**
   * Kept after binding so unbind can detach the button's listener once the activity field is null.
   */
  private View btnAllMoneyView;

  /**
   * No activity field exists for the select-all text, so unbind relies on this reference alone.
   */
  private View selectAllView;

  /**
   * Looks views up under the decor view, which only contains the layout once the activity has set
   * its content view.
   */
  public PaymentNuanListActivity_ViewBinding(PaymentNuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentNuanListActivity_ViewBinding(final PaymentNuanListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field when the id is missing
    // from the layout or the view is of a different type than requested.
    target.imageUserIcon = Utils.findRequiredViewAsType(source, R.id.image_userIcon, "field 'imageUserIcon'", RoundImageView.class);
    target.textUserHost = Utils.findRequiredViewAsType(source, R.id.text_userHost, "field 'textUserHost'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'textUserName'", TextView.class);
    target.textUserAddress = Utils.findRequiredViewAsType(source, R.id.text_userAddress, "field 'textUserAddress'", TextView.class);
    target.mTextViewCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge_payment_list, "field 'mTextViewCharge'", TextView.class);
    target.mLinearLayoutCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge_payment_list, "field 'mLinearLayoutCharge'", LinearLayout.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.check_selete_all_payment_list, "field 'mCheckBoxAll'", CheckBox.class);
    target.recycleViewPayment = Utils.findRequiredViewAsType(source, R.id.recycleView_payment, "field 'recycleViewPayment'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.llNoodata = Utils.findRequiredViewAsType(source, R.id.ll_noodata, "field 'llNoodata'", LinearLayout.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    // One lookup serves both the typed field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.btn_allMoney, "field 'btnAllMoney' and method 'onClick'");
    target.btnAllMoney = Utils.castView(view, R.id.btn_allMoney, "field 'btnAllMoney'", Button.class);
    btnAllMoneyView = view;
    // Taps on either view go to onClick with the tapped view as argument; the debouncing listener
    // ignores a repeat tap made before the previous one has been dispatched.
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
    PaymentNuanListActivity target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUserIcon = null;
    target.textUserHost = null;
    target.textUserName = null;
    target.textUserAddress = null;
    target.mTextViewCharge = null;
    target.mLinearLayoutCharge = null;
    target.mCheckBoxAll = null;
    target.recycleViewPayment = null;
    target.swipeRefreshLayout = null;
    target.llNoodata = null;
    target.allMoney = null;
    target.btnAllMoney = null;

    // Listeners are removed so these views no longer refer to the activity through the anonymous
    // click handlers.
    btnAllMoneyView.setOnClickListener(null);
    btnAllMoneyView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
