/*
 * Binds each suggestion by its type: a notice fills the card from its VwNoticeBean, an activity
 * from its ActivityBeanBean and also shows the badge, and any other type clears the card. Every
 * row gets the same tag background and reports taps on ll_layout, not the whole item, with its
 * layout position.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.ActivityBeanBean;
import com.zalrivo.jawy.bean.GetHomePageOut;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Recommended items of the home page: type 1 is a notice, type 2 an activity, which also shows
 * the activity badge. Rows of another type stay empty.
 */
public class FecommendAdapter extends RecyclerView.Adapter<FecommendAdapter.ViewHolder> {

    /**
     * Read in place; the caller changes it and notifies the adapter.
     */
    private List<GetHomePageOut.SuggestModelsBean> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public FecommendAdapter(List<GetHomePageOut.SuggestModelsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fecommended_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A new formatter per bind; times print as year-month-day hour:minute in the device's
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        GetHomePageOut.SuggestModelsBean bean = list.get(position);
        if (bean.getType() == 1) {
            GetHomePageOut.SuggestModelsBean.VwNoticeBean notice = bean.getVwNotice();
            // Notice and activity rows load different image fields into the same ImageView.
            Glide.with(context).load(notice.getPicUrl()).into(holder.ivFecommend);
            holder.tvTitle.setText(notice.getTitle());
            holder.tvAddr.setText(notice.getNeighborName());
            // Each notice needs a create time, because DateFormat.format throws on a null
            // argument.
            holder.tvTime.setText(format.format(notice.getCreateTime()));
            holder.tvTag.setText(notice.getTypeName());
            // Views are recycled, so each branch sets the badge visibility itself; a row bound
            // after an activity would otherwise keep the badge.
            holder.tvActivity.setVisibility(View.GONE);
        } else if (bean.getType() == 2) {
            ActivityBeanBean activity = bean.getActivityBean();
            Glide.with(context).load(activity.getTitleImg()).into(holder.ivFecommend);
            holder.tvTitle.setText(activity.getTitle());
            holder.tvAddr.setText(activity.getNeighborName());
            holder.tvTime.setText(format.format(activity.getCreateTime()));
            holder.tvTag.setText(activity.getTypeName());
            holder.tvActivity.setVisibility(View.VISIBLE);
        } else {
            // Loading null through Glide clears any image left from a recycled row.
            Glide.with(context).load((String) null).into(holder.ivFecommend);
            holder.tvTitle.setText("");
            holder.tvAddr.setText("");
            holder.tvTime.setText("");
            holder.tvTag.setText("");
            holder.tvActivity.setVisibility(View.GONE);
        }
        // Every type gets the same tag background, set after the branches.
        holder.tvTag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_index2));
        // The click is taken on ll_layout, so a tap elsewhere in the item reaches no listener from
        // here.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.llLayout, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View llLayout;
        ImageView ivFecommend;
        TextView tvTitle;
        TextView tvAddr;
        TextView tvTime;
        TextView tvTag;
        TextView tvActivity;

        ViewHolder(View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.ll_layout);
            ivFecommend = (ImageView) itemView.findViewById(R.id.iv_fecommend);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_fecommend_title);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_fecommend_addr);
            tvTime = (TextView) itemView.findViewById(R.id.tv_fecommend_time);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvActivity = (TextView) itemView.findViewById(R.id.tv_activity);
        }
    }
}
