/*
 * Wires the LeiFengServiceActivity fields to views in its layout, sends clicks on six of those
 * views to its onClick, and undoes both in unbind. The constructor looks up each id under the
 * source view, casts the view to the field's type and assigns it to the target. Each view that
 * gets a DebouncingOnClickListener is also kept in one of the view fields here, so unbind can
 * detach its listener later. unbind may run only once: it clears target, nulls every bound field
 * on the activity and then removes the six listeners.
 */
package com.zalrivo.jawy.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class LeiFengServiceActivity_ViewBinding implements Unbinder {
  private LeiFengServiceActivity target;

  /**
   * The view fields hold the six views that receive click listeners below, so unbind can reach
   * them after the lookups are done.
   */
  private View view2131296510;

  private View view2131296403;

  private View view2131296702;

  private View view2131296700;

  private View view2131296774;

  private View view2131296769;

  public LeiFengServiceActivity_ViewBinding(LeiFengServiceActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LeiFengServiceActivity_ViewBinding(final LeiFengServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted text names the field in that message.
    target.image_orderIcon = Utils.findRequiredViewAsType(source, R.id.image_orderIcon, "field 'image_orderIcon'", ImageView.class);
    target.text_recodesTitle = Utils.findRequiredViewAsType(source, R.id.text_recodesTitle, "field 'text_recodesTitle'", TextView.class);
    target.text_recodesTime = Utils.findRequiredViewAsType(source, R.id.text_recodesTime, "field 'text_recodesTime'", TextView.class);
    target.text_recodesMoney = Utils.findRequiredViewAsType(source, R.id.text_recodesMoney, "field 'text_recodesMoney'", TextView.class);
    target.image_leifeng = Utils.findRequiredViewAsType(source, R.id.image_leifeng, "field 'image_leifeng'", ImageView.class);
    target.text_leifeng_introduce = Utils.findRequiredViewAsType(source, R.id.text_leifeng_introduce, "field 'text_leifeng_introduce'", TextView.class);
    // The lookup and the cast are separate steps here because the same view is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.edit_repairtype, "field 'edit_repairtype' and method 'onClick'");
    target.edit_repairtype = Utils.castView(view, R.id.edit_repairtype, "field 'edit_repairtype'", TextView.class);
    view2131296510 = view;
    // All six listeners forward to the same target.onClick, so that method has to tell the clicked
    // view apart by its id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_community_address = Utils.findRequiredViewAsType(source, R.id.edit_community_address, "field 'edit_community_address'", TextView.class);
    target.edit_contactPeople = Utils.findRequiredViewAsType(source, R.id.edit_contactPeople, "field 'edit_contactPeople'", EditText.class);
    target.edit_contact_phone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'edit_contact_phone'", EditText.class);
    target.edit_problem = Utils.findRequiredViewAsType(source, R.id.edit_problem, "field 'edit_problem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit3, "field 'btn_submit3' and method 'onClick'");
    target.btn_submit3 = Utils.castView(view, R.id.btn_submit3, "field 'btn_submit3'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'll_appointment' and method 'onClick'");
    target.ll_appointment = Utils.castView(view, R.id.ll_appointment, "field 'll_appointment'", LinearLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'll_addr' and method 'onClick'");
    target.ll_addr = Utils.castView(view, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onClick'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDataDetails = Utils.findRequiredViewAsType(source, R.id.text_data_details, "field 'textDataDetails'", TextView.class);
    // ll_time gets a click listener but no field on the activity, so unbind has nothing to null
    // for it and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeiFengServiceActivity target = this.target;
    // target is read once and then cleared before any field is touched, so a second call fails
    // here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_orderIcon = null;
    target.text_recodesTitle = null;
    target.text_recodesTime = null;
    target.text_recodesMoney = null;
    target.image_leifeng = null;
    target.text_leifeng_introduce = null;
    target.edit_repairtype = null;
    target.edit_community_address = null;
    target.edit_contactPeople = null;
    target.edit_contact_phone = null;
    target.edit_problem = null;
    target.btn_submit3 = null;
    target.mRecycleview = null;
    target.ll_appointment = null;
    target.ll_addr = null;
    target.ll_type = null;
    target.textDataDetails = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
