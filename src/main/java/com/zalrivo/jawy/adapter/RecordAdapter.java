/*
 * Shows payment records, building each row from the record's charge certificate: the address,
 * order number, amount in yuan and payment date, each after a Chinese label. The item-type text
 * names only the first paid charge's project, followed by 等 to show that others may follow. The
 * payment date is the certificate's modify time, formatted as yyyy-MM-dd.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetChargedListOut2;
import com.zalrivo.jawy.bean.PaidChargeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAdapter extends CommonAdapter<GetChargedListOut2.ChargedListModelsBean>
{

    public RecordAdapter(Context context, int layoutId, List<GetChargedListOut2.ChargedListModelsBean> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetChargedListOut2.ChargedListModelsBean t, int position)
    {
        holder.setText(R.id.address,"缴费地址:"+t.getChargeCertificateBean().getUserAddress());
        holder.setText(R.id.number,"订单编号:"+t.getChargeCertificateBean().getNo_order());
        holder.setText(R.id.money,"缴费金额:"+t.getChargeCertificateBean().getMoney_order()+"元");
        long dtime=t.getChargeCertificateBean().getModifyTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(dtime);
        holder.setText(R.id.date,"缴费日期:"+dateString);
        // With no paid charges the type text is not set at all, so that view keeps whatever it
        // last showed.
        if(t.getPaidChargeBeans().size()>0)
        {
            // The first element is cast to PaidChargeBean, so the record's paid-charge list must
            // hold that type.
            holder.setText(R.id.type,"缴费项目:"+((PaidChargeBean) t.getPaidChargeBeans().get(0)).getProject()+"等");
        }


    }
}
