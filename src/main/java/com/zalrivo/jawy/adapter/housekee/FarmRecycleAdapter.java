/*
 * Shows farm entries as item_farm rows, each with an image loaded through Glide from the entry's
 * title image, a title, and a play icon. The icon is hidden when the entry's type is 1 and shown
 * for any other type. addAll extends the same list passed to the constructor and reports the
 * inserted range. A click handler on the Rl_play layout is attached during binding only if a
 * listener was already set, and it reports the row's layout position at the time of the click.
 */
package com.zalrivo.jawy.adapter.housekee;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetFarmOut;

import java.util.Collection;
import java.util.List;

public class FarmRecycleAdapter extends RecyclerView.Adapter<FarmRecycleAdapter.MyViewHodle>{
    private List<GetFarmOut.FarmBeansBean> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public FarmRecycleAdapter(List<GetFarmOut.FarmBeansBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_farm,parent,false);
        return new FarmRecycleAdapter.MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHodle holder, int position) {
        // Both branches set visibility explicitly, so a recycled holder never keeps the previous
        // entry's icon state.
        if (list.get(position).getType()==1){
            holder.item_play.setVisibility(View.GONE);
        } else {
            holder.item_play.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(list.get(position).getTitleImg())
                .into(holder.item_image);
        holder.name.setText(list.get(position).getTitle());
        if (mOnItemClickListener!=null){
            holder.Rl_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported position matches the row's current place
                    // after insertions.
                    int position=holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.Rl_play,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHodle extends RecyclerView.ViewHolder{

        private  ImageView  item_image;
        private  ImageView  item_play;
        private  TextView   name;
        private LinearLayout Rl_play;
        public MyViewHodle(View itemView) {
            super(itemView);
            item_image=(ImageView)itemView.findViewById(R.id.play_Icon_item);
            item_play=(ImageView)itemView.findViewById(R.id.play_item);
            name=(TextView)itemView.findViewById(R.id.play_name_item);
            Rl_play=(LinearLayout)itemView.findViewById(R.id.Rl_play);
        }
    }

    public void addAll(Collection collection){
        addAll(list.size(),collection);
    }

    /**
     * A null collection is ignored, and the index must be within 0..size. For example, adding 4
     * entries to a list of 6 at the end reports notifyItemRangeInserted(6, 4).
     */
    public void addAll(int postion,Collection collection){
        if (collection==null){
            return;
        }
        list.addAll(postion,collection);
        notifyItemRangeInserted(postion,collection.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
}
