/*
 * Connects Tab3Fragment's fields and click handler to its layout: the constructor looks up each
 * required field view by id and type, then gives every id in CLICK_IDS the same debouncing
 * listener, which forwards to target.onClick. unbind reverses this, nulling the fields and
 * removing the listeners through the views kept in clickViews.
 */
package com.zalrivo.jawy.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

/**
 * Fills the header, house list and menu fields by id, and sends clicks on the header and menu
 * rows to onClick through one debouncing listener. myIcon is looked up by the fragment itself,
 * so only its click is wired here.
 */
public class Tab3Fragment_ViewBinding implements Unbinder {
    /**
     * rv_community_list is bound as a field but is not in this list, so it takes no click from
     * here; the order of this array is also the order of clickViews.
     */
    private static final int[] CLICK_IDS = {R.id.tv_switch_staff, R.id.ll_myhome, R.id.tab3_name, R.id.myIcon,
            R.id.iv_my, R.id.ll_top, R.id.iv_setting, R.id.ll_profile1, R.id.ll_profile2, R.id.ll_profile3,
            R.id.ll_profile4, R.id.ll_profile6, R.id.ll_profile7, R.id.ll_profile8};

    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
     */
    private Tab3Fragment target;
    /**
     * Sized from CLICK_IDS so index i holds the view found for CLICK_IDS[i].
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the quoted text names the field in that message.
        target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.tab3Name = Utils.findRequiredViewAsType(source, R.id.tab3_name, "field 'tab3Name'", TextView.class);
        target.rvCommunityList = Utils.findRequiredViewAsType(source, R.id.rv_community_list, "field 'rvCommunityList'", RecyclerView.class);
        target.switchiStaff = Utils.findRequiredViewAsType(source, R.id.tv_switch_staff, "field 'switchiStaff'", TextView.class);
        target.llProfile1 = Utils.findRequiredViewAsType(source, R.id.ll_profile1, "field 'llProfile1'", LinearLayout.class);
        target.llProfile2 = Utils.findRequiredViewAsType(source, R.id.ll_profile2, "field 'llProfile2'", LinearLayout.class);
        target.llProfile3 = Utils.findRequiredViewAsType(source, R.id.ll_profile3, "field 'llProfile3'", LinearLayout.class);
        target.llProfile4 = Utils.findRequiredViewAsType(source, R.id.ll_profile4, "field 'llProfile4'", LinearLayout.class);
        target.llProfile6 = Utils.findRequiredViewAsType(source, R.id.ll_profile6, "field 'llProfile6'", LinearLayout.class);
        target.llProfile7 = Utils.findRequiredViewAsType(source, R.id.ll_profile7, "field 'llProfile7'", LinearLayout.class);
        target.llProfile8 = Utils.findRequiredViewAsType(source, R.id.ll_profile8, "field 'llProfile8'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.llMyhome = Utils.findRequiredViewAsType(source, R.id.ll_myhome, "field 'llMyhome'", LinearLayout.class);

        // One listener serves all rows; DebouncingOnClickListener calls doClick only for a click
        // it lets through, so rapid repeat taps do not each reach onClick.
        View.OnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // findRequiredView throws if an id in CLICK_IDS is absent from the layout, so each
            // listed id must exist in the fragment's view.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        Tab3Fragment target = this.target;
        // unbind may run only once. After it, target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are released so the fragment holds none of them once its view is gone.
        target.ivMy = null;
        target.ivSetting = null;
        target.tab3Name = null;
        target.rvCommunityList = null;
        target.switchiStaff = null;
        target.llProfile1 = null;
        target.llProfile2 = null;
        target.llProfile3 = null;
        target.llProfile4 = null;
        target.llProfile6 = null;
        target.llProfile7 = null;
        target.llProfile8 = null;
        target.ll_top = null;
        target.llMyhome = null;

        // Listeners are removed so the views stop referencing the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // clickViews is dropped only after the loop; a second unbind never reaches here because
        // target is already null.
        clickViews = null;
    }
}
