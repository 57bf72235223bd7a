/*
 * Binds a list of notices into rows of a RecyclerView, showing each notice's title, content and
 * formatted creation time. The adapter keeps the caller's list by reference and reads it by
 * position on each bind, so the caller must notify the adapter after changing the list. Read
 * notices are drawn at 0.8 alpha and unread ones at full opacity, which dims what has already been
 * seen.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.bean.VWNotice;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeListViewHolder>{

    private List<VWNotice> noticeList;
    private BaseRecyclerView recyclerView;

    /**
     * Formats creation times as a four-digit year, month and day, then 24-hour hours, minutes and
     * seconds; one instance serves every bind of this adapter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NoticeListAdapter(BaseRecyclerView recyclerView, List<VWNotice> noticeList) {
        this.recyclerView = recyclerView;
        this.noticeList = noticeList;
    }

    @Override
    public NoticeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_notice_list, parent, false);
        return new NoticeListViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(NoticeListViewHolder holder, int position) {
        // Keeps the holder's position in step with the row now bound, since RecyclerView reuses
        // holders across rows.
        holder.position = position;
        VWNotice notice = noticeList.get(position);
        holder.noticeTitleTv.setText(notice.getTitle());
        holder.noticeContentTv.setText(notice.getContent());
        // The time text is shown only when the notice has a creation time, and cleared otherwise.
        if (notice.getCreateTime() != null){
            holder.createTimeTv.setText(dateFormat.format(notice.getCreateTime()));
        } else {
            holder.createTimeTv.setText("");
        }
        // A read flag of 0 counts as unread and any other value as read; the flag must be
        // non-null, because intValue is called on it directly.
        boolean isUnread = (notice.getIsRead().intValue() == 0);

        // All three views get an alpha on every bind, so a recycled holder never keeps the dimming
        // of the row it showed before.
        holder.noticeTitleTv.setAlpha(isUnread ? 1.0f : 0.8f);
        holder.noticeContentTv.setAlpha(isUnread ? 1.0f : 0.8f);
        holder.createTimeTv.setAlpha(isUnread ? 1.0f : 0.8f);
    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }

    class NoticeListViewHolder extends BaseRecyclerViewHolder {

        TextView noticeTitleTv;
        TextView noticeContentTv;
        TextView createTimeTv;

        NoticeListViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            noticeTitleTv = itemView.findViewById(R.id.tv_notice_title);
            noticeContentTv = itemView.findViewById(R.id.tv_notice_content);
            createTimeTv = itemView.findViewById(R.id.tv_create_time);
        }
    }
}
