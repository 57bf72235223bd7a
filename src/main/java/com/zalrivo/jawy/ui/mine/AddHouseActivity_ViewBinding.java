/*
 * Looks up the add-house screen's views by id, stores them in AddHouseActivity's fields, and
 * connects ten of them to the activity's single onClick method. The constructor does every lookup
 * in one pass and throws at once if a required view is missing or has the wrong type. unbind
 * undoes this by nulling the activity's view fields and detaching each listener it set. An
 * instance is bound once and unbound once, because a second unbind throws.
 */
package com.zalrivo.jawy.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class AddHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddHouseActivity target;

  /**
   * Each of these ten fields keeps one view that was given a click listener, so unbind can detach
   * exactly those listeners. Views bound without a listener are not kept here.
   */
  private View view7f0900db;

  private View view7f0901ca;

  private View view7f09029c;

  private View view7f09029d;

  private View view7f09029f;

  private View view7f090092;

  private View view7f0901cb;

  private View view7f090207;

  private View view7f0901c6;

  private View view7f0901f4;

  /**
   * Uses the activity window's decor view as the search root, so ids are looked up across the
   * whole window content.
   */
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Each lookup names the
   * field or method it serves, so a failure message says which binding broke.
   */
  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class, so a layout change surfaces here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.edit_community_add, "field 'edit_community' and method 'onClick'");
    target.edit_community = Utils.castView(view, R.id.edit_community_add, "field 'edit_community'", TextView.class);
    view7f0900db = view;
    // Every listener forwards to the same target.onClick with the clicked view, so that method has
    // to tell the views apart itself. The debouncing base class collapses clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community_add, "field 'll_community_add' and method 'onClick'");
    target.ll_community_add = Utils.castView(view, R.id.ll_community_add, "field 'll_community_add'", LinearLayout.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step. They are not kept in a view
    // field, since unbind has no listener to remove from them.
    target.edit_floor = Utils.findRequiredViewAsType(source, R.id.edit_floor_infor, "field 'edit_floor'", TextView.class);
    target.edit_element = Utils.findRequiredViewAsType(source, R.id.edit_element_infor, "field 'edit_element'", TextView.class);
    target.edit_doorplate = Utils.findRequiredViewAsType(source, R.id.edit_doorplate_infor, "field 'edit_doorplate'", TextView.class);
    target.edit_community_type = Utils.findRequiredViewAsType(source, R.id.edit_community_type, "field 'edit_community_type'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", RecyclerView.class);
    target.ivLord = Utils.findRequiredViewAsType(source, R.id.iv_lord, "field 'ivLord'", ImageView.class);
    target.ivIco01House = Utils.findRequiredViewAsType(source, R.id.iv_ico_01_house, "field 'ivIco01House'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lord, "field 'rlLord' and method 'onClick'");
    target.rlLord = Utils.castView(view, R.id.rl_lord, "field 'rlLord'", RelativeLayout.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLordFamily = Utils.findRequiredViewAsType(source, R.id.iv_lord_family, "field 'ivLordFamily'", ImageView.class);
    target.ivIco02House = Utils.findRequiredViewAsType(source, R.id.iv_ico_02_house, "field 'ivIco02House'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lord_family, "field 'rlLordFamily' and method 'onClick'");
    target.rlLordFamily = Utils.castView(view, R.id.rl_lord_family, "field 'rlLordFamily'", RelativeLayout.class);
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTenants = Utils.findRequiredViewAsType(source, R.id.iv_tenants, "field 'ivTenants'", ImageView.class);
    target.ivIco03House = Utils.findRequiredViewAsType(source, R.id.iv_ico_03_house, "field 'ivIco03House'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tenants, "field 'rlTenants' and method 'onClick'");
    target.rlTenants = Utils.castView(view, R.id.rl_tenants, "field 'rlTenants'", RelativeLayout.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit2, "field 'btnSubmit2' and method 'onClick'");
    target.btnSubmit2 = Utils.castView(view, R.id.btn_submit2, "field 'btnSubmit2'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityAddHouse = Utils.findRequiredViewAsType(source, R.id.activity_add_house, "field 'activityAddHouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_community_type, "field 'll_community_type' and method 'onClick'");
    target.ll_community_type = Utils.castView(view, R.id.ll_community_type, "field 'll_community_type'", LinearLayout.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "field 'll_unit' and method 'onClick'");
    target.ll_unit = Utils.castView(view, R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    // ll_buildNo and ll_roomNo only get a click listener and are not stored on the activity, so
    // the view fields here are their only references from this binding.
    view = Utils.findRequiredView(source, R.id.ll_buildNo, "method 'onClick'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roomNo, "method 'onClick'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the nulling below still has the
    // activity to work on.
    AddHouseActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 21 view fields the constructor filled, so the activity no longer holds these
    // views and reads of them afterwards give null.
    target.edit_community = null;
    target.ll_community_add = null;
    target.edit_floor = null;
    target.edit_element = null;
    target.edit_doorplate = null;
    target.edit_community_type = null;
    target.mRecycleview = null;
    target.ivLord = null;
    target.ivIco01House = null;
    target.rlLord = null;
    target.ivLordFamily = null;
    target.ivIco02House = null;
    target.rlLordFamily = null;
    target.ivTenants = null;
    target.ivIco03House = null;
    target.rlTenants = null;
    target.btnSubmit2 = null;
    target.activityAddHouse = null;
    target.ll_community_type = null;
    target.ll_unit = null;
    target.ll_line = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity. The field is then nulled so this binding holds no view either.
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
