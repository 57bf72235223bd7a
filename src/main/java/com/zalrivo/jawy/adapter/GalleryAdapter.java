/*
 * Shows photo paths as thumbnails loaded with Glide and, once addFooterView is called, one more
 * row at list.size() built from the supplied footer view. Taps on any row go to
 * OnItemClickListener with the layout position; long presses reach OnLongItemClickListener, but
 * only photo rows get that listener.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;

import java.util.List;

/**
 * Thumbnails of the uploaded photos, then the footer ("add photo") at position list.size().
 * Clicks and long presses are taken on the whole item view.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<String> list;
    private View footerView;
    private OnItemClickListener mOnItemClickListener;
    private OnLongItemClickListener mOnLongItemClickListener;

    public GalleryAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
        // Inserted at list.size(), right after the last photo; with four photos the footer takes
        // position 4.
        notifyItemInserted(list.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        mOnLongItemClickListener = onLongItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer row has position list.size(), since getItemCount counts one past the
        // photos only when a footer is set.
        return position == list.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Each footer holder wraps the same view object passed to addFooterView.
            return new ViewHolder(footerView);
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Set again on every bind, which also drops a click listener a long press put on the view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        // The footer gets no image and no long-press listener, so a long press there reaches no
        // OnLongItemClickListener.
        if (position == list.size()) {
            return;
        }
        Glide.with(context).load(list.get(position)).into(holder.ivPhoto);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(holder.itemView, holder.getLayoutPosition());
                }
                // Returning true consumes the long press even with no listener set, so no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row more than the photos once a footer has been added.
        return list.size() + (footerView == null ? 0 : 1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

    /**
     * Called with the item view and its layout position; the footer row never calls it.
     */
    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int position);
    }
}
