/*
 * Shows electricity payment records, each row with the paid amount followed by 元 and the pay time,
 * through a CommonAdapter using a row layout the caller supplies.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.ElectricPayRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ElectListAdapter extends CommonAdapter<ElectricPayRecord> {

    private List<ElectricPayRecord> datas;

    public ElectListAdapter(Context context, int layoutId, List<ElectricPayRecord> datas) {
        super(context, layoutId, datas);
        this.datas=datas;
    }

    @Override
    protected void convert(ViewHolder holder, ElectricPayRecord s, int position) {
        // The row layout must contain both tv_amount_elect_record and tv_date_elect_record.
        holder.setText(R.id.tv_amount_elect_record, datas.get(position).getPayAmount() + "元");
        holder.setText(R.id.tv_date_elect_record, datas.get(position).getPayTime());

    }
}
