/*
 * Lists the handling records of a post, at most five, each with the user name, the description and
 * the age of the record as minutes, hours or days before now.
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
import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;

import java.util.List;

/**
 * 描述：处理记录回复
 */
public class SupplyHandleRecordAdapter extends RecyclerView.Adapter<SupplyHandleRecordAdapter.SupplyReplyViewHodler> {
    private Context context;
    List<SupplyHandleRecordBean> list;
    /**
     * Scratch value for the hour or day count, overwritten on each bind.
     */
    private int time;

    public SupplyHandleRecordAdapter(List<SupplyHandleRecordBean> list, Context context) {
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
        holder.user_comment.setText(list.get(position).getUserName());
        holder.content_comment.setText(list.get(position).getDescribe());
        // Without a creation time the age text is hidden; with one it is shown again, since a
        // reused row may have hidden it.
        if (list.get(position).getCreateTime() != null) {
            holder.time_commend.setVisibility(View.VISIBLE);
            // Age is in whole minutes: 45 stays 45 minutes, 150 becomes 150 / 60 = 2 hours, and
            // 3000 reaches the day branch as 3000 / 1440 = 2 days.
            Long l = (System.currentTimeMillis() - list.get(position).getCreateTime().getTime()) / (1000 * 60);
            if (l >= 60 && l < 1440) {
                time = (int) (l / 60);
                holder.time_commend.setText(time + "小时前");
            } else if (l >= 1440) {
                time = (int) (l / 1440);
                holder.time_commend.setText(time + "天前");
            }else {
                holder.time_commend.setText(l + "分钟前");
            }

        } else {
            holder.time_commend.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // Only the first five records are shown; a list of eight gives a count of 5.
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
