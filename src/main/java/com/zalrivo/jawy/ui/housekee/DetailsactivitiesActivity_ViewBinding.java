/*
 * Wires a DetailsactivitiesActivity to its layout: the constructor looks up every required view by
 * id, casts it to the expected widget type and stores it in the activity's fields. It also
 * attaches click listeners that forward to the activity's single onClick method. Four checkboxes
 * and the submit button share that one handler, so onClick must tell them apart by the view it
 * receives. The view references kept in this object exist only so unbind can detach those
 * listeners later. A binding is created once the layout is in place and unbound once, after which
 * the activity's view fields are null again.
 */
package com.zalrivo.jawy.ui.housekee;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class DetailsactivitiesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DetailsactivitiesActivity target;

  /**
   * Holds the checkbox given a click listener so unbind can remove it; the four fields below play
   * the same role for the other checkboxes and the submit button.
   */
  private View view2131296426;

  private View view2131296427;

  private View view2131296428;

  private View view2131296429;

  private View view2131296407;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, otherwise the first required lookup fails.
   */
  public DetailsactivitiesActivity_ViewBinding(DetailsactivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup throws IllegalStateException naming the
   * quoted field if the id is missing, and the typed lookups also fail when the view is of a
   * different class.
   */
  public DetailsactivitiesActivity_ViewBinding(final DetailsactivitiesActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.editPersonNum = Utils.findRequiredViewAsType(source, R.id.edit_personNum, "field 'editPersonNum'", EditText.class);
    target.tvRole1 = Utils.findRequiredViewAsType(source, R.id.tv_role1, "field 'tvRole1'", TextView.class);
    target.editPerson1 = Utils.findRequiredViewAsType(source, R.id.edit_person1, "field 'editPerson1'", EditText.class);
    target.llRule1 = Utils.findRequiredViewAsType(source, R.id.ll_rule1, "field 'llRule1'", LinearLayout.class);
    target.tvRole2 = Utils.findRequiredViewAsType(source, R.id.tv_role2, "field 'tvRole2'", TextView.class);
    target.editPerson2 = Utils.findRequiredViewAsType(source, R.id.edit_person2, "field 'editPerson2'", EditText.class);
    target.llRule2 = Utils.findRequiredViewAsType(source, R.id.ll_rule2, "field 'llRule2'", LinearLayout.class);
    target.tvRole3 = Utils.findRequiredViewAsType(source, R.id.tv_role3, "field 'tvRole3'", TextView.class);
    target.editPerson3 = Utils.findRequiredViewAsType(source, R.id.edit_person3, "field 'editPerson3'", EditText.class);
    target.llRule3 = Utils.findRequiredViewAsType(source, R.id.ll_rule3, "field 'llRule3'", LinearLayout.class);
    target.llPrivilegeInfo = Utils.findRequiredViewAsType(source, R.id.ll_privilegeInfo, "field 'llPrivilegeInfo'", LinearLayout.class);
    // Clickable views are looked up untyped first so the same reference can be cast into the field
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.check_selete, "field 'checkSelete' and method 'onClick'");
    target.checkSelete = Utils.castView(view, R.id.check_selete, "field 'checkSelete'", CheckBox.class);
    view2131296426 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap on this checkbox reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_selete1, "field 'checkSelete1' and method 'onClick'");
    target.checkSelete1 = Utils.castView(view, R.id.check_selete1, "field 'checkSelete1'", CheckBox.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_selete2, "field 'checkSelete2' and method 'onClick'");
    target.checkSelete2 = Utils.castView(view, R.id.check_selete2, "field 'checkSelete2'", CheckBox.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_selete3, "field 'checkSelete3' and method 'onClick'");
    target.checkSelete3 = Utils.castView(view, R.id.check_selete3, "field 'checkSelete3'", CheckBox.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups are plain field bindings with no listener, so unbind only has to null
    // them.
    target.textAllmoney = Utils.findRequiredViewAsType(source, R.id.text_allmoney, "field 'textAllmoney'", TextView.class);
    target.wenViewDescribe = Utils.findRequiredViewAsType(source, R.id.wenView_describe, "field 'wenViewDescribe'", WebView.class);
    target.wenViewOther = Utils.findRequiredViewAsType(source, R.id.wenView_other, "field 'wenViewOther'", WebView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.titleImg, "field 'titleImg'", ImageView.class);
    target.cost_top = Utils.findRequiredViewAsType(source, R.id.active_cost_top, "field 'cost_top'", TextView.class);
    target.joinAmount = Utils.findRequiredViewAsType(source, R.id.active_joinAmount, "field 'joinAmount'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.active_describe, "field 'describe'", TextView.class);
    target.crowd = Utils.findRequiredViewAsType(source, R.id.active_crowd, "field 'crowd'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.active_cost, "field 'cost'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.active_other, "field 'other'", TextView.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.edit_contactPeople_activities, "field 'contactPeople'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone_activities, "field 'contactPhone'", EditText.class);
    target.other_edit = Utils.findRequiredViewAsType(source, R.id.edit_other_activities, "field 'other_edit'", EditText.class);
    // The submit button goes through the same onClick as the checkboxes, so the handler receives
    // the button view here.
    view = Utils.findRequiredView(source, R.id.btn_submit_activities, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit_activities, "field 'btn_submit'", Button.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has an
    // object to work on.
    DetailsactivitiesActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPersonNum = null;
    target.tvRole1 = null;
    target.editPerson1 = null;
    target.llRule1 = null;
    target.tvRole2 = null;
    target.editPerson2 = null;
    target.llRule2 = null;
    target.tvRole3 = null;
    target.editPerson3 = null;
    target.llRule3 = null;
    target.llPrivilegeInfo = null;
    target.checkSelete = null;
    target.checkSelete1 = null;
    target.checkSelete2 = null;
    target.checkSelete3 = null;
    target.textAllmoney = null;
    target.wenViewDescribe = null;
    target.wenViewOther = null;
    target.titleImg = null;
    target.cost_top = null;
    target.joinAmount = null;
    target.describe = null;
    target.crowd = null;
    target.cost = null;
    target.other = null;
    target.contactPeople = null;
    target.contactPhone = null;
    target.other_edit = null;
    target.btn_submit = null;

    // Removing the listeners drops the anonymous callbacks, each of which captures target, so
    // these views no longer reach the activity through them.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
