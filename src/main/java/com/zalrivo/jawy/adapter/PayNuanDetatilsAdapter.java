/*
 * Fills one row per paid heating charge with its project, charge date, unpaid amount in yuan, and
 * billing period shown as start 至 end. The three times are epoch milliseconds formatted as
 * yyyy-MM-dd in the device's default time zone, using the same row layout ids as the general
 * paid-charge rows.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.PaidHeatChargeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class PayNuanDetatilsAdapter extends CommonAdapter<PaidHeatChargeBean>
{

    public PayNuanDetatilsAdapter(Context context, int layoutId, List<PaidHeatChargeBean> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PaidHeatChargeBean t, int position)
    {
        holder.setText(R.id.label_expand_group,t.getProject());
        long dtime=t.getChargeTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(dtime);
        holder.setText(R.id.time,dateString);
        // The amount is joined as text after ￥ and before 元, so it shows in the getter's own
        // number format.
        holder.setText(R.id.money,"￥"+t.getUnPaidAccount()+"元");
        long startTime=t.getStartTime();
        String startTimeString=sdf.format(startTime);
        long endTime=t.getEndTime();
        String endTimeString=sdf.format(endTime);
        holder.setText(R.id.start,startTimeString+" 至 "+endTimeString);
    }
}
