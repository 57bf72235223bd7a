/*
 * Lists every reply of a single post, each with the replier's name, the reply text and its age in
 * minutes, hours or days. Unlike SupplyReplyAdapter in the post list, it has no five-row cap.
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
import com.zalrivo.jawy.bean.GetSupplyOut;

import java.util.List;

/**
 * 描述：详情回复
 */
public class SupplyReplyDetailsAdapter extends RecyclerView.Adapter<SupplyReplyDetailsAdapter.SupplyReplyViewHodler> {
    private Context context;
    List<GetSupplyOut.SupplyReplyBeansBean> list;
    /**
     * Scratch value for the hour or day count of the row being bound.
     */
    private int time;

    public SupplyReplyDetailsAdapter(List<GetSupplyOut.SupplyReplyBeansBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public SupplyReplyDetailsAdapter.SupplyReplyViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_subcomment, parent, false);
        return new SupplyReplyDetailsAdapter.SupplyReplyViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplyReplyViewHodler holder, int position) {
        holder.user_comment.setText(list.get(position).getName());
        holder.content_comment.setText(list.get(position).getContent());

        // Age is in whole minutes from the creation time in milliseconds. Under 60 shows minutes,
        // and up to 1439 shows hours, so 1439 gives 23. At 1440 or more it shows days, so 2880
        // gives 2.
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
        // All replies are shown; an empty list gives no rows.
        return list.size();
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
