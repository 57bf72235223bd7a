/*
 * Shows a list of plain strings, one per row, by inflating the subcomment item layout and writing
 * each string into its content text view. The caller's list is kept by reference, so its size and
 * order decide the rows directly.
 */
package com.zalrivo.jawy.adapter.leifeng;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;

import java.util.List;

public class DetailsCommentAdapter extends RecyclerView.Adapter<DetailsCommentAdapter.DetailsCommentViewHolder> {

    private Context contxt;
    /**
     * Each string fills one row, and getItemCount reads this list's size, so whoever changes the
     * list has to notify the adapter.
     */
    private List<String> list;

    public DetailsCommentAdapter(Context contxt, List<String> list) {
        this.contxt = contxt;
        this.list = list;
    }

    @Override
    public DetailsCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because RecyclerView attaches rows itself.
        return new DetailsCommentViewHolder(LayoutInflater.from(contxt).inflate(R.layout.item_subcomment,parent,false));
    }

    @Override
    public void onBindViewHolder(DetailsCommentViewHolder holder, int position) {
        holder.text_content_comment.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once per inflated row, but binding writes only the content
     * view.
     */
    public static class DetailsCommentViewHolder extends RecyclerView.ViewHolder{
        TextView text_user_comment;
        TextView text_user_time;
        TextView text_content_comment;
        public DetailsCommentViewHolder(View itemView) {
            super(itemView);
            text_user_comment=itemView.findViewById(R.id.user_comment);
            text_user_time=itemView.findViewById(R.id.time_commend);
            text_content_comment=itemView.findViewById(R.id.content_comment);

        }
    }

}
