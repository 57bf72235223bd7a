/*
 * Fills one row per paid charge with its project name, charge date, unpaid amount shown with a
 * yuan sign and suffix, and billing period as two yyyy-MM-dd dates joined by 至. Every time value
 * is read as epoch milliseconds and formatted in the device's default time zone.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.PaidChargeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class PayDetatilsAdapter extends CommonAdapter<PaidChargeBean> {
    public PayDetatilsAdapter(Context context, int layoutId, List<PaidChargeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PaidChargeBean t, int position) {
        holder.setText(R.id.label_expand_group,t.getProject());
        long dtime=t.getChargeTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // One formatter is reused for the charge, start and end dates of the row.
        String dateString = sdf.format(dtime);
        holder.setText(R.id.time,dateString);
        holder.setText(R.id.money,"￥"+t.getUnPaidAccount()+"元");
        long startTime=t.getStartTime();
        String startTimeString=sdf.format(startTime);
        long endTime=t.getEndTime();
        String endTimeString=sdf.format(endTime);
        holder.setText(R.id.start,startTimeString+" 至 "+endTimeString);
    }
}
