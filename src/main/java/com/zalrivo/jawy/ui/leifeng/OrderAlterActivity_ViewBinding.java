/*
 * Connects an OrderAlterActivity to the views of its layout and later disconnects them. The
 * constructor looks up each required view by id under a root view and stores it in the activity's
 * matching field. For the submit button, the address row and the time row it also installs a click
 * listener that forwards the clicked view to the activity's onClick(View). unbind reverses this:
 * it nulls every field it set and removes the three listeners, and it may be called only once per
 * binding.
 */
package com.zalrivo.jawy.ui.leifeng;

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

public class OrderAlterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderAlterActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after the activity's references are cleared.
   */
  private View btnSubmit3View;
  private View llAddrView;
  private View llTimeView;

  public OrderAlterActivity_ViewBinding(OrderAlterActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window; the content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAlterActivity_ViewBinding(final OrderAlterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with its description text if the id is missing or
    // the view has another type, so a layout change that drops one of these ids breaks
    // construction.
    target.image_orderIcon = Utils.findRequiredViewAsType(source, R.id.image_orderIcon, "field 'image_orderIcon'", ImageView.class);
    target.text_recodesTitle = Utils.findRequiredViewAsType(source, R.id.text_recodesTitle, "field 'text_recodesTitle'", TextView.class);
    target.text_recodesTime = Utils.findRequiredViewAsType(source, R.id.text_recodesTime, "field 'text_recodesTime'", TextView.class);
    target.image_leifeng = Utils.findRequiredViewAsType(source, R.id.image_leifeng, "field 'image_leifeng'", ImageView.class);
    target.text_leifeng_introduce = Utils.findRequiredViewAsType(source, R.id.text_leifeng_introduce, "field 'text_leifeng_introduce'", TextView.class);
    target.edit_repairtype = Utils.findRequiredViewAsType(source, R.id.edit_repairtype, "field 'edit_repairtype'", TextView.class);
    target.edit_community_address = Utils.findRequiredViewAsType(source, R.id.edit_community_address, "field 'edit_community_address'", TextView.class);
    target.edit_contactPeople = Utils.findRequiredViewAsType(source, R.id.edit_contactPeople, "field 'edit_contactPeople'", EditText.class);
    target.edit_contact_phone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'edit_contact_phone'", EditText.class);
    target.edit_problem = Utils.findRequiredViewAsType(source, R.id.edit_problem, "field 'edit_problem'", EditText.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_submit3, "field 'btn_submit3' and method 'onClick'");
    target.btn_submit3 = Utils.castView(view, R.id.btn_submit3, "field 'btn_submit3'", Button.class);
    btnSubmit3View = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled; all
    // three listeners pass the view itself, so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.ll_leifeng = Utils.findRequiredViewAsType(source, R.id.ll_leifeng, "field 'll_leifeng'", LinearLayout.class);
    target.ll_appointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'll_appointment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'll_addr' and method 'onClick'");
    target.ll_addr = Utils.castView(view, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row is stored in llTime although its id is ll_time; the description strings name
    // the field, not the id.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDataDetails = Utils.findRequiredViewAsType(source, R.id.text_data_details, "field 'textDataDetails'", TextView.class);
    target.serviceMore = Utils.findRequiredViewAsType(source, R.id.service_more, "field 'serviceMore'", ImageView.class);
    target.activityLeiFengService = Utils.findRequiredViewAsType(source, R.id.activity_lei_feng_service, "field 'activityLeiFengService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing so the field nulling below still reaches the activity.
    OrderAlterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_orderIcon = null;
    target.text_recodesTitle = null;
    target.text_recodesTime = null;
    target.image_leifeng = null;
    target.text_leifeng_introduce = null;
    target.edit_repairtype = null;
    target.edit_community_address = null;
    target.edit_contactPeople = null;
    target.edit_contact_phone = null;
    target.edit_problem = null;
    target.btn_submit3 = null;
    target.mRecycleview = null;
    target.ll_leifeng = null;
    target.ll_appointment = null;
    target.ll_addr = null;
    target.llTime = null;
    target.textDataDetails = null;
    target.serviceMore = null;
    target.activityLeiFengService = null;

    // The anonymous listeners hold the activity through the captured final target, so removing
    // them also drops that reference from the views.
    btnSubmit3View.setOnClickListener(null);
    btnSubmit3View = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
