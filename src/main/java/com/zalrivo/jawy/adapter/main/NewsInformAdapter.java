/*
 * Shows notification messages in swipeable rows with a title, the formatted creation time, a
 * category label and content text whose '&'-marked part is highlighted. Each row's root is set up
 * as a SwipeMenuLayout on every bind, and its delete button forwards taps to the listener with the
 * row's current position. Items are added through addAll and removed one at a time through remove,
 * each followed by the matching insert or remove notification.
 */
package com.zalrivo.jawy.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetMessageListOut;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息通知
 */

public class NewsInformAdapter extends RecyclerView.Adapter<NewsInformAdapter.NewsInfoViewHodler> {
    /**
     * Held by reference from the caller, so every add and remove here also changes the caller's
     * list.
     */
    List<GetMessageListOut.MessageBeansBean> list;
    private Context context;

    public NewsInformAdapter(List<GetMessageListOut.MessageBeansBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public NewsInfoViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsInfoViewHodler holder = new NewsInfoViewHodler(LayoutInflater.from(context).inflate(R.layout.item_newsinform, parent, false));
        return holder;
    }

    /**
     * Every bind casts the row's root to SwipeMenuLayout, so the item layout's root must be one or
     * binding throws ClassCastException; the swipe settings are applied again each time.
     */
    @Override
    public void onBindViewHolder(final NewsInfoViewHodler holder, int position) {
        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true).setSwipeEnable(true);
        holder.text_title.setText(list.get(position).getTitle());
        // A new formatter is built for each bound row; it renders minute precision using the
        // device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String time = sdf.format(new Date(list.get(position).getCreateMessageDate()));
        holder.text_time.setText(time);
        // The content goes through htmlToString, which needs a non-null string.
        holder.text_contents.setText(htmlToString(list.get(position).getContent()));
        int type = list.get(position).getType();
        // Types 1 to 5 map to fixed category labels; any other type clears the label.
        switch (type) {
            case 1:
                holder.typeName.setText("雷锋服务");
                break;
            case 2:
                holder.typeName.setText("婚礼服务");
                break;
            case 3:
                holder.typeName.setText("意见反馈");
                break;
            case 4:
                holder.typeName.setText("房屋认证");
                break;
            case 5:
                holder.typeName.setText("通知");
                break;
            default:
                holder.typeName.setText("");
                break;
        }
        // Bound only when a listener is already set. The delete button passes itself and the
        // current layout position, and the adapter itself removes nothing on this tap.
        if (mOnItemClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.btnDelete, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    public void addAll(int position, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }

    public void remove(int position, Collection collection) {
        remove(list.indexOf(collection));
    }

    /**
     * Negative positions and those at or past the list size are ignored. A valid removal notifies
     * only that one row.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Read at bind time only, so it has to be set before rows bind for their delete buttons to
     * respond.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class NewsInfoViewHodler extends RecyclerView.ViewHolder {
        TextView text_title;
        TextView text_time;
        TextView typeName;
        TextView text_contents;
        Button btnDelete;

        public NewsInfoViewHodler(View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title_news);
            text_time = itemView.findViewById(R.id.text_time_news);
            typeName = itemView.findViewById(R.id.typeName);
            text_contents = itemView.findViewById(R.id.text_contents_news);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }


    /**
     * Text between the first and last '&' is shown highlighted, with the markers removed.
     */
    public SpannableString htmlToString(String message) {
        // Highlighting needs at least two '&'. A message with one '&' or none is returned
        // unchanged, '&' included, and a null message throws NullPointerException at contains.
        if (message.contains("&") && message.indexOf('&') != message.lastIndexOf('&')) {
            int firstX = message.indexOf('&');
            int lastX = message.lastIndexOf('&');
            String firstText = message.substring(0, firstX);
            // Everything after the last '&' is left out, and any '&' between the first and last
            // stays in lastText. For example, "ab&cd&ef" gives firstX 2, lastX 5, firstText "ab",
            // lastText "cd" and shown text "abcd".
            String lastText = message.substring(firstX + 1, lastX);
            String allText = firstText + lastText;
            SpannableString ss = new SpannableString(allText);
            int color = Color.parseColor("#FF7B7B");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The span starts at firstX because firstText keeps its length at the start of
            // allText. In the example it covers indexes 2 to 4, the "cd" part, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at its edges.
            ss.setSpan(span, firstX, firstX + lastText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return new SpannableString(message);
        }
    }
}
