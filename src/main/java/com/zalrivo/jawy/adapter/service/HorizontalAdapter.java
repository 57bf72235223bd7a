/*
 * Shows a row of image strings, loading each into its item with Glide, and reports item clicks
 * with the clicked position to an OnItemClickListener. The constructor also copies the list's
 * strings into the PATH array.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;

import java.util.List;

/**
 *
 *  通知图片适配器
 *
 */
public class HorizontalAdapter  extends RecyclerView.Adapter<HorizontalAdapter. ViewHolder> {

    private Context context;
    private List<String> list;
    private String[] PATH;

    public HorizontalAdapter(Context context, List<String> list){
        this.context = context;
        this.list = list;
        // PATH is a snapshot taken at construction, so later changes to the list do not reach it.
        PATH = new String[list.size()];
        for(int i = 0 ; i< list.size(); i++){
            PATH[i] = list.get(i);
        }
    }
 @Override
    public HorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent,false);
        HorizontalAdapter.ViewHolder holder = new HorizontalAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HorizontalAdapter.ViewHolder holder, final int position) {
        // Glide loads the image for this position's string into ivPhoto asynchronously.
        Glide.with(context).load(list.get(position)).into(holder.ivPhoto);
        // Only rows bound after a listener is set get a click handler.
        if (mOnItemClickListener != null) {
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct if items shift.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.llLayout, pos);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        public ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
