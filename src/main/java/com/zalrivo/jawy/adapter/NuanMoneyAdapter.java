/*
 * Shows heating charges as rows with the project name, the unpaid amount in yuan, the billing
 * period, the payment date, and a checkbox that reflects each item's checked flag. It can also
 * total the unpaid amounts. CommonAdapter calls convert for each row, and the adapter keeps its
 * own reference to the given list for getAllMoney.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.VWHeatCharge;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class NuanMoneyAdapter extends CommonAdapter<VWHeatCharge >

{


    private List<VWHeatCharge> datas;
    public NuanMoneyAdapter(Context context, int layoutId, List<VWHeatCharge> datas)
    {
        super(context, layoutId, datas);
        this.datas=datas;
    }

    @Override
    protected void convert(ViewHolder holder, VWHeatCharge t, int position)
    {
        holder.setText(R.id.payname,t.getProject());
        holder.setText(R.id.paymoney,"￥"+t.getUnPaidAccount()+"元");
        // The start, end and pay times come as Date objects turned into epoch milliseconds; a null
        // one throws here before the dates are shown.
        long startTime=t.getStartTime().getTime();
        long endTime=t.getEndTime().getTime();
        long paydate=t.getPayTime().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startTimestr=sdf.format(startTime);
        String endTimestr=sdf.format(endTime);
        String paydatestr=sdf.format(paydate);
        holder.setText(R.id.startTime,startTimestr+" 至 "+endTimestr);
        holder.setText(R.id.paydate,paydatestr);
        CheckBox cb=holder.getView(R.id.check_selete);
        // A value of 1 ticks the checkbox and any other value clears it.
        if(t.getIschecked()==1)
        {
            cb.setChecked(true);
        }else
        {
            cb.setChecked(false);
        }

    }

    /**
     * Totals every item's unpaid amount whether or not it is checked, and an empty list returns 0.
     * For amounts 12.5 and 7.5 the result is 20.0.
     */
    public float getAllMoney()
    {
        float money=0;
        for (int i=0;i<datas.size();i++)
        {
            money=money+datas.get(i).getUnPaidAccount();
        }
        return money;
    }


}
