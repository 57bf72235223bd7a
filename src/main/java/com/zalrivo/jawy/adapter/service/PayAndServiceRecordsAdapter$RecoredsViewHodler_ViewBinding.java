/*
 * Wires each view field of a PayAndServiceRecordsAdapter row holder to the view with the matching
 * id inside the row, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor creates this object with the holder and its inflated item view, so the fields are
 * set before the adapter's onBindViewHolder reads them.
 */
package com.zalrivo.jawy.adapter.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PayAndServiceRecordsAdapter$RecoredsViewHodler_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the holder's fields; it is itself set to null by the first unbind.
   */
  private PayAndServiceRecordsAdapter.RecoredsViewHodler target;

  public PayAndServiceRecordsAdapter$RecoredsViewHodler_ViewBinding(PayAndServiceRecordsAdapter.RecoredsViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or its view has
    // another type, and the quoted field name goes into that message.
    target.imageRecodesIcon = Utils.findRequiredViewAsType(source, R.id.image_recodesIcon, "field 'imageRecodesIcon'", ImageView.class);
    target.textRecodesTitle = Utils.findRequiredViewAsType(source, R.id.text_recodesTitle, "field 'textRecodesTitle'", TextView.class);
    target.textRecodesTime = Utils.findRequiredViewAsType(source, R.id.text_recodesTime, "field 'textRecodesTime'", TextView.class);
    target.textRecodesMoney = Utils.findRequiredViewAsType(source, R.id.text_recodesMoney, "field 'textRecodesMoney'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayAndServiceRecordsAdapter.RecoredsViewHodler target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecodesIcon = null;
    target.textRecodesTitle = null;
    target.textRecodesTime = null;
    target.textRecodesMoney = null;
    target.llLayout = null;
  }
}
