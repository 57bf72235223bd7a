/*
 * Binds OrderDetailsActivity's fields to views found by id under a root view and clears them again
 * in unbind. Several fields use ids with a _details or _start suffix that differ from the field
 * names, so renaming a layout id must be matched here. Only the submit button gets a listener, and
 * it calls the activity's no-argument onClick(), which acts on the booking status rather than on
 * the clicked view.
 */
package com.zalrivo.jawy.ui.leifeng;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.widget.StarBar;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a repeat unbind throw IllegalStateException.
   */
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields are nulled.
   */
  private View btnSubmit4DetailsView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.text_repairtype = Utils.findRequiredViewAsType(source, R.id.text_repairtype_details, "field 'text_repairtype'", TextView.class);
    target.text_community_address = Utils.findRequiredViewAsType(source, R.id.text_community_address_details, "field 'text_community_address'", TextView.class);
    target.text_contactPeople = Utils.findRequiredViewAsType(source, R.id.text_contactPeople_details, "field 'text_contactPeople'", TextView.class);
    target.text_contact_phone = Utils.findRequiredViewAsType(source, R.id.text_contact_phone_details, "field 'text_contact_phone'", TextView.class);
    target.text_data = Utils.findRequiredViewAsType(source, R.id.text_data_details, "field 'text_data'", TextView.class);
    target.text_problem = Utils.findRequiredViewAsType(source, R.id.text_problem_details, "field 'text_problem'", TextView.class);
    // A missing or mistyped id throws during construction with the description text, before the
    // activity can use any field.
    view = Utils.findRequiredView(source, R.id.btn_submit4_details, "field 'btn_submit4_details' and method 'onClick'");
    target.btn_submit4_details = Utils.castView(view, R.id.btn_submit4_details, "field 'btn_submit4_details'", Button.class);
    btnSubmit4DetailsView = view;
    // Debouncing ignores taps while an earlier tap is being handled, so a fast double tap does not
    // send two ratings or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.ll_appraise = Utils.findRequiredViewAsType(source, R.id.ll_appraise, "field 'll_appraise'", LinearLayout.class);
    target.text_p = Utils.findRequiredViewAsType(source, R.id.text_p, "field 'text_p'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content_start, "field 'edit_content'", EditText.class);
    target.ll_morePro = Utils.findRequiredViewAsType(source, R.id.ll_morePro, "field 'll_morePro'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.text_repairtype = null;
    target.text_community_address = null;
    target.text_contactPeople = null;
    target.text_contact_phone = null;
    target.text_data = null;
    target.text_problem = null;
    target.btn_submit4_details = null;
    target.mRecycleview = null;
    target.ll_appraise = null;
    target.text_p = null;
    target.starBar = null;
    target.edit_content = null;
    target.ll_morePro = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    btnSubmit4DetailsView.setOnClickListener(null);
    btnSubmit4DetailsView = null;
  }
}
