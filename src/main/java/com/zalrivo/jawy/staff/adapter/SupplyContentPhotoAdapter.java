/*
 * Shows an array of photo paths as thumbnails loaded with Glide, using a placeholder drawable
 * until each image arrives. Tapping a thumbnail opens PictureActivity with the whole array and the
 * tapped index, so the viewer can start at that photo and page through the rest.
 */
package com.zalrivo.jawy.staff.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.ui.honourenjoy.PictureActivity;

public class SupplyContentPhotoAdapter extends RecyclerView.Adapter<SupplyContentPhotoAdapter.SupplyContentViewHolder>{

    private BaseRecyclerView recyclerView;
    private String[] photos;

    public SupplyContentPhotoAdapter(BaseRecyclerView recyclerView, String[] photos) {
        this.recyclerView = recyclerView;
        this.photos = photos;
    }

    @Override
    public SupplyContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supply_content_photo, parent, false);
        return new SupplyContentViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(SupplyContentViewHolder holder, int position) {
        // Takes the adapter position the holder reports at bind time rather than the position
        // argument; the click handler reads this field when the row is tapped.
        holder.position = holder.getAdapterPosition();
        Glide.with(recyclerView.getContext()).load(photos[position]).apply(new RequestOptions().placeholder(R.drawable.icon_120)).into(holder.photo);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(recyclerView.getContext(), PictureActivity.class);
            // The extras "path" and "index" carry the full array and the starting position for the
            // viewer.
            intent.putExtra("path", photos);
            intent.putExtra("index", holder.position);
            recyclerView.getContext().startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // The array must be non-null, because its length is read directly.
        return photos.length;
    }

    class SupplyContentViewHolder extends BaseRecyclerViewHolder {

        ImageView photo;

        SupplyContentViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            photo = itemView.findViewById(R.id.iv_supply_content_photo);
        }
    }
}
