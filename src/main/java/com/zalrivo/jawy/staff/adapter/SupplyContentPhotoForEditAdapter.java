/*
 * Shows a list of photo paths as Glide-loaded thumbnails with a placeholder drawable, using the
 * same item layout as the read-only photo adapter but with no tap handling. The adapter keeps the
 * caller's list by reference, so additions or removals appear once the caller notifies it.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.util.List;

public class SupplyContentPhotoForEditAdapter extends RecyclerView.Adapter<SupplyContentPhotoForEditAdapter.SupplyContentViewHolder>{

    private BaseRecyclerView recyclerView;
    private List<String> photoList;

    public SupplyContentPhotoForEditAdapter(BaseRecyclerView recyclerView, List<String> photoList) {
        this.recyclerView = recyclerView;
        this.photoList = photoList;
    }

    @Override
    public SupplyContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supply_content_photo, parent, false);
        return new SupplyContentViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(SupplyContentViewHolder holder, int position) {
        // Records the bound row on the holder, because holders are reused for other rows while
        // scrolling.
        holder.position = position;
        // Each bind starts a new Glide load into the same ImageView; Glide replaces any pending
        // load for that view, so a recycled holder does not end up showing the previous row's
        // image.
        Glide.with(recyclerView.getContext()).load(photoList.get(position)).apply(new RequestOptions().placeholder(R.drawable.icon_120)).into(holder.photo);

    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    class SupplyContentViewHolder extends BaseRecyclerViewHolder {

        ImageView photo;

        SupplyContentViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            photo = itemView.findViewById(R.id.iv_supply_content_photo);
        }
    }
}
