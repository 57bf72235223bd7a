/*
 * Shows unpaid charge items as rows with the project name, amount due and billing period, and
 * forwards taps on a row's payment area to an OnItemClickListener. The list passed to the
 * constructor is kept as is, so its size drives getItemCount and each bind reads the current
 * element.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;

import java.text.SimpleDateFormat;
import java.util.List;

public class PaymentDetailsAdapter extends RecyclerView.Adapter<PaymentDetailsAdapter.PayViewHolder>{
    private Context context;
    private List<GetNewChargeBeansOut.VwUserChargesBean> list;
    private OnItemClickListener mOnItemClickListener;


    public PaymentDetailsAdapter(Context context, List<GetNewChargeBeansOut.VwUserChargesBean> s) {
        this.context=context;
        this.list=s;
    }

    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paydetails, parent, false));
    }

    @Override
    public void onBindViewHolder(final PayViewHolder holder, int position) {
        holder.payname.setText(list.get(position).getProject());

        // The amount is appended in its string form between a fixed prefix and suffix, so it
        // appears exactly as getUnPaidAccount returns it; a value of 120.5 shows as 120.5, with no
        // rounding.
        holder.paymoney.setText("应缴金额:"+ list.get(position).getUnPaidAccount()+"元");
        long startTime = list.get(position).getStartTime();
        long endTime = list.get(position).getEndTime();


        // Both times are epoch milliseconds, formatted to the day in the default time zone and
        // joined start first with a fixed separator.
        SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy.MM.dd" );
        String startdate=sdf.format(startTime);
        String endDate=sdf.format(endTime);
        holder.paydate.setText(startdate+"至"+endDate);

        // Only rows bound after setOnItemClickListener get the handler, and pos is read at click
        // time so it follows moved rows.
        if (mOnItemClickListener != null) {
            holder.llToPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.llToPayment, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * A non-static inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class PayViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_toPayment)
        LinearLayout llToPayment;
        @BindView(R.id.payname)
        TextView payname;
        @BindView(R.id.paymoney)
        TextView paymoney;
        @BindView(R.id.paydate)
        TextView paydate;
        @BindView(R.id.check_selete)
        CheckBox checkSelete;

        public PayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener pOnItemClickListener) {
        this.mOnItemClickListener = pOnItemClickListener;
    }
}
