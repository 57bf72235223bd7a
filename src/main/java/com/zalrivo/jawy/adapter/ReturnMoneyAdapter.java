/*
 * Shows a user's charges as selectable rows with the project, unpaid amount in yuan, billing
 * period, payment date and a checkbox. It can also total every unpaid amount. Times arrive as
 * epoch milliseconds and are formatted as yyyy-MM-dd, and the adapter keeps its own reference to
 * the given list for getAllMoney.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReturnMoneyAdapter extends CommonAdapter<GetNewChargeBeansOut.VwUserChargesBean >

{


    private List<GetNewChargeBeansOut.VwUserChargesBean> datas;
    public ReturnMoneyAdapter(Context context, int layoutId, List<GetNewChargeBeansOut.VwUserChargesBean> datas)
    {
        super(context, layoutId, datas);
        this.datas=datas;
    }

    @Override
    protected void convert(ViewHolder holder,  GetNewChargeBeansOut.VwUserChargesBean t, int position)
    {
        holder.setText(R.id.payname,t.getProject());
        holder.setText(R.id.paymoney,"￥"+t.getUnPaidAccount()+"元");
        long startTime=t.getStartTime();
        long endTime=t.getEndTime();
        long paydate=t.getPayTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startTimestr=sdf.format(startTime);
        String endTimestr=sdf.format(endTime);
        String paydatestr=sdf.format(paydate);
        holder.setText(R.id.startTime,startTimestr+" 至 "+endTimestr);
        holder.setText(R.id.paydate,paydatestr);
        CheckBox cb=holder.getView(R.id.check_selete);
        // Only a flag of 1 ticks the box, while 2 and every other value clear it. The box is set
        // on every bind, so a recycled row never keeps an earlier state.
        if(t.getIschecked()==1)
        {
            cb.setChecked(true);
        }else if(t.getIschecked()==2)
        {
            cb.setChecked(false);
        }else
        {
            cb.setChecked(false);
        }

    }

    /**
     * Sums the unpaid amounts of all items, checked or not; an empty list gives 0, and amounts of
     * 30 and 45.5 give 75.5.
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
