/*
 * Lists plain strings, one TextView row each, from the list passed in, and reports a tap with the
 * row's layout position to the listener set through setmOnItemClickListener.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;

import java.util.List;

/**
 * One row per building, unit or door number; reads the list it was given.
 */
public class BuildNoAdapter extends RecyclerView.Adapter<BuildNoAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;

    public BuildNoAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is kept as given, so the caller changes it and notifies the adapter for new
        // rows to show.
        this.list = list;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buildno, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvBulidName.setText(list.get(position));
        // The click listener is set anew on each bind and reads mOnItemClickListener at tap time,
        // so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition gives the row's current place on screen, which is the
                    // index into list for that row.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBulidName;

        ViewHolder(View itemView) {
            super(itemView);
            tvBulidName = (TextView) itemView.findViewById(R.id.tv_bulid_name);
        }
    }
}
