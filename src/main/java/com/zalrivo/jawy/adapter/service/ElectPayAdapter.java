/*
 * Shows electricity top-up packages as selectable buttons, each with its kWh quantity and price,
 * and tracks one selected package. mSelectedPos keeps the selected adapter position, and mHolder
 * keeps the holder last drawn as selected. A click repaints the old holder as unselected and the
 * clicked one as selected, records the new position and reports it to the listener. selectNone
 * clears both and redraws every row.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.ChargeElectricSetmealBean;

import java.util.List;

/**
 * 充值按钮
 */
public class ElectPayAdapter extends RecyclerView.Adapter<ElectPayAdapter.ElectPayViewHolder> {
    private Context mContext;
    private List<ChargeElectricSetmealBean> mDatas;
    private ElectPayViewHolder mHolder; //点击选中item时的holder
    /**
     * -1 means nothing is selected; each bind compares its position against this value.
     */
    private int mSelectedPos = -1;
    private OnItemClickListener mOnItemClickListener;

    public ElectPayAdapter(Context context, List<ChargeElectricSetmealBean> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public ElectPayAdapter.ElectPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_elect_pay, parent, false);
        return new ElectPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ElectPayAdapter.ElectPayViewHolder holder, final int position) {
        // For example, a civilianQty of 100 and an amount of 50 show "100kwh" and "售价50元".
        holder.mTextView1.setText(mDatas.get(position).getCivilianQty()+"kwh");
        holder.mTextView2.setText("售价"+mDatas.get(position).getAmount()+"元");
        // Every bind applies the selected or unselected look from the selected position, so a
        // recycled holder does not keep a stale look.
        if (position == mSelectedPos) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_ll_select);
            holder.mTextView1.setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.mTextView2.setTextColor(mContext.getResources().getColor(R.color.color_white));
            // Remembers which holder shows the selection, so the next click can repaint it without
            // a full redraw.
            mHolder = holder;
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.bg_ll_border);
            holder.mTextView1.setTextColor(mContext.getResources().getColor(R.color.jawy_green));
            holder.mTextView2.setTextColor(mContext.getResources().getColor(R.color.jawy_green));
        }

        // Rows bound while no listener is set get no click handler, so set the listener before the
        // list is shown.
        if (mOnItemClickListener != null) {
            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更新之前的
                    if (mHolder != null) {
                        mHolder.mTextView1.setTextColor(mContext.getResources().getColor(R.color.jawy_green));
                        mHolder.mTextView2.setTextColor(mContext.getResources().getColor(R.color.jawy_green));
                        mHolder.mLayout.setBackgroundResource(R.drawable.bg_ll_border);

                    }
                    //现在的点击处理
                    holder.mLayout.setBackgroundResource(R.drawable.bg_ll_select);
                    holder.mTextView1.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    holder.mTextView2.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    // The layout position is where the row is currently drawn, and the next bind
                    // compares mSelectedPos against it.
                    int pos = holder.getLayoutPosition();
                    mSelectedPos = pos;
                    mOnItemClickListener.onItemClick(holder.mLayout, pos);

                    // This is set after the listener runs, so inside the callback mHolder still
                    // refers to the previously selected holder.
                    mHolder = holder;
                }
            });
        }
    }

    public void selectNone() {
        // When nothing is selected and mHolder is null, this does nothing, including no redraw.
        if (mHolder != null) {
            mHolder.mTextView1.setTextColor(mContext.getResources().getColor(R.color.jawy_green));
            mHolder.mTextView2.setTextColor(mContext.getResources().getColor(R.color.jawy_green));
            mHolder.mLayout.setBackgroundResource(R.drawable.bg_ll_border);
            mSelectedPos = -1;
            // The full redraw makes every bound row repaint as unselected, since mSelectedPos is
            // now -1.
            notifyDataSetChanged();
            mHolder = null;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ElectPayViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView1;
        TextView mTextView2;
        LinearLayout mLayout;

        public ElectPayViewHolder(View itemView) {
            super(itemView);
            mLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_elect_pay);
            mTextView1 = (TextView) itemView.findViewById(R.id.tv_count_item_elect);
            mTextView2 = (TextView) itemView.findViewById(R.id.tv_amount_item_elect);
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
