/*
 * Displays a list of image URLs as thumbnails loaded with Glide. Tapping one opens PictureActivity
 * with the full array of paths and the tapped index. ExclusiveRecycleAdapter builds one of these
 * for each row from its split photo string.
 */
package com.zalrivo.jawy.adapter.housekee;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.ui.honourenjoy.PictureActivity;

import java.util.List;

public class ItemImageAdapter extends RecyclerView.Adapter<ItemImageAdapter.ItemImageViewHolder> {

    private List<String> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * A copy of the list made once in the constructor, so all paths can be sent as a String[]
     * extra. Later changes to the list are not reflected here.
     */
    private String[] PATH;


    public ItemImageAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        PATH = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            PATH[i] = list.get(i);
        }
    }


    @Override
    public ItemImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_image,parent,false);
        ItemImageViewHolder viewHolder = new ItemImageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemImageViewHolder holder, int position) {
        Glide.with(context)
                .load(list.get(position))
                .into(holder.imageView);

        // This handler is attached on every bind, whether or not a listener was set through
        // setOnItemClickListener.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position at click time doubles as the index into PATH. For example,
                // tapping the third thumbnail sends index 2, with PATH holding every URL.
                int position = holder.getLayoutPosition();
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putExtra("path", PATH);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ItemImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_activity_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
