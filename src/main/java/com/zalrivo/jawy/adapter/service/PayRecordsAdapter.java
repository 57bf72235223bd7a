/*
 * Adapts a list of charge items for a RecyclerView through the library's CommonAdapter, which
 * inflates layoutId for each row and calls convert to fill it.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetChargeListOut;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PayRecordsAdapter extends CommonAdapter<GetChargeListOut.ChargeBeansBean> {
    public PayRecordsAdapter(Context context, int layoutId, List<GetChargeListOut.ChargeBeansBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, GetChargeListOut.ChargeBeansBean o, int position) {
        // Only the project name is shown, in the title_activty view.
        holder.setText(R.id.title_activty, o.getProjectName());
    }
}
