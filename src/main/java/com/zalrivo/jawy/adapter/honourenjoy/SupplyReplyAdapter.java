/*
 * Lists up to five replies under a post in the post list, each with the replier's name, the reply
 * text and how long ago it was written in minutes, hours or days.
 */
package com.zalrivo.jawy.adapter.honourenjoy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetSupplyListOut;

import java.util.List;

/**
 * 描述：评论回复
 */
public class SupplyReplyAdapter extends RecyclerView.Adapter<SupplyReplyAdapter.SupplyReplyViewHodler> {
    private Context context;
    List<GetSupplyListOut.GetSupplyListOutsBean.SupplyReplyBeansBean> list;
    /**
     * Holds the hour or day count only while a row is being bound.
     */
    private int time;

    public SupplyReplyAdapter(List<GetSupplyListOut.GetSupplyListOutsBean.SupplyReplyBeansBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public SupplyReplyViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_subcomment, parent, false);
        return new SupplyReplyViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplyReplyViewHodler holder, int position) {
        holder.user_comment.setText(list.get(position).getName());
        holder.content_comment.setText(list.get(position).getContent());

        // The creation time is read as milliseconds and turned into whole minutes. Up to 59 shows
        // as minutes, 60 to 1439 as hours (e.g. 200 / 60 = 3), and 1440 or more as days.
        Long l = (System.currentTimeMillis() - list.get(position).getCreateTime()) / (1000 * 60);
        if (l >= 60 && l < 1440) {
            time = (int) (l / 60);
            holder.time_commend.setText(time + "小时前");
        } else if (l >= 1440) {
            time = (int) (l / 1440);
            holder.time_commend.setText(time + "天前");
        }else {
            holder.time_commend.setText(l + "分钟前");
        }

    }

    @Override
    public int getItemCount() {

        // The count is capped at five, so the post list shows at most the first five replies; the
        // others are not bound here.
        if (list.size() > 5) {
            return 5;
        } else {
            return list.size();
        }
    }

    public static class SupplyReplyViewHodler extends RecyclerView.ViewHolder {
        private TextView user_comment, time_commend, content_comment;

        public SupplyReplyViewHodler(@NonNull View itemView) {
            super(itemView);
            user_comment = itemView.findViewById(R.id.user_comment);
            time_commend = itemView.findViewById(R.id.time_commend);
            content_comment = itemView.findViewById(R.id.content_comment);
        }
    }
}
