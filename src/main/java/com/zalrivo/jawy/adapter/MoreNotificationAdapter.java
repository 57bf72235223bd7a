/*
 * Lists notices as cards in a RecyclerView. Each row shows the notice picture loaded through
 * Glide, the neighbourhood name, the creation time formatted as yyyy-MM-dd HH:mm, the title, and a
 * type tag on a fixed background, with the activity label hidden. The adapter holds the list
 * passed to its constructor and changes it in place through addAll, which also tells the
 * RecyclerView about the inserted range so callers can page in more notices. Row clicks go to an
 * optional listener, which must be set before rows bind.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetNoticeOut;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class MoreNotificationAdapter extends RecyclerView.Adapter<MoreNotificationAdapter.ViewHolder> {

    private Context context;
    private List<GetNoticeOut.NoticeBeansBean> noticeBeans;
    private OnItemClickListener mOnItemClickListener;

    public MoreNotificationAdapter(List<GetNoticeOut.NoticeBeansBean> noticeBeans, Context context) {
        this.noticeBeans = noticeBeans;
        this.context = context;
    }

    @Override
    public MoreNotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fecommended_item, parent, false);
        return new MoreNotificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MoreNotificationAdapter.ViewHolder holder, final int position) {
        // A new formatter is built on each bind and uses the device's default time zone and
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Long.valueOf turns the creation time into epoch milliseconds, which is the form the
        // formatter accepts.
        String date = simpleDateFormat.format(Long.valueOf(noticeBeans.get(position).getCreateTime()));
        // Glide is started from the adapter's stored context, so the constructor's context must be
        // non-null while rows bind.
        Glide.with(context).load(noticeBeans.get(position).getPicUrl()).into(holder.ivFecommend);
        holder.tvFecommendAddr.setText(noticeBeans.get(position).getNeighborName());
        holder.tvFecommendTime.setText(date);
        holder.tvFecommendTitle.setText(noticeBeans.get(position).getTitle());
        holder.tv_tag.setText(noticeBeans.get(position).getTypeName());
        // The tag background and the hidden activity label are set again on every bind, so a
        // recycled holder always shows the same look.
        holder.tv_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_index2));
        holder.tv_activity.setVisibility(View.GONE);
        if (mOnItemClickListener != null) {
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.llLayout, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return noticeBeans.size();
    }

    /**
     * Appends at the end: with 10 notices held and 5 added, the new ones land at positions 10 to
     * 14 and notifyItemRangeInserted(10, 5) is sent.
     */
    public void addAll(Collection collection) {
        addAll(noticeBeans.size(), collection);
    }

    /**
     * A null collection is ignored. The position must lie between 0 and the current size, or
     * List.addAll throws IndexOutOfBoundsException. The raw collection's elements are not type
     * checked here.
     */
    public void addAll(int position, Collection collection) {
        if (collection == null) {
            return;
        }
        noticeBeans.addAll(position, collection);
        // Notifying after the list changes keeps the adapter count and the RecyclerView in step;
        // an empty collection inserts nothing and notifies a range of zero.
        this.notifyItemRangeInserted(position, collection.size());
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_fecommend)
        ImageView ivFecommend;
        @BindView(R.id.mCardView)
        CardView mCardView;
        @BindView(R.id.tv_fecommend_title)
        TextView tvFecommendTitle;
        @BindView(R.id.tv_fecommend_addr)
        TextView tvFecommendAddr;
        @BindView(R.id.tv_fecommend_time)
        TextView tvFecommendTime;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_activity)
        TextView tv_activity;
        @BindView(R.id.ll_layout)
        RelativeLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
