/*
 * Shows the keys of an IndexMapModel's map as rows, each with a title and an icon. A row's title
 * is the key at that row's position in the map's key-set order, and its icon comes from a fixed
 * array of six drawables picked by the same position. A click on the row container goes to an
 * optional listener with the holder's current layout position. The listener is checked during
 * binding, so it must be set before rows bind for them to get click handlers.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.IndexMapModel;

public class IndexTwoListAdapter extends RecyclerView.Adapter<IndexTwoListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private IndexMapModel mapModel;
    private Context context;

    /**
     * Icons are matched by row index, so a map with more than six keys would make imgs[position]
     * throw ArrayIndexOutOfBoundsException.
     */
    private int[] imgs={R.drawable.home_ico_05,R.drawable.home_ico_08,R.drawable.home_ico_06,
        R.drawable.home_ico_09,R.drawable.home_ico_07,R.drawable.home_ico_more};

    /**
     * Row count and titles read the model's map on every call, so changes to that map show after a
     * notify.
     */
    public IndexTwoListAdapter(IndexMapModel mapModel,Context context){
        this.mapModel=mapModel;
    }

    @Override
    public IndexTwoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.index_twolist_item,parent,false);
        return new IndexTwoListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexTwoListAdapter.ViewHolder holder, final int position) {
        // The key set is copied to an array on each bind, so titles follow the map's iteration
        // order; for keys iterating as A, B, C, position 1 shows B.
        String title=(String)mapModel.getMap().keySet().toArray()[position];
        holder.mTv.setText(title);
        holder.mIv.setImageResource(imgs[position]);
        if (mOnItemClickListener != null){
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bound
                    // position, so the reported index follows later moves of the row.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.llLayout, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mapModel.getMap().size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }

    /**
     * mTv and mIv are looked up by hand, while llLayout is filled by the binding that
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTv;
        private ImageView mIv;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv=(TextView)itemView.findViewById(R.id.tv_twolsit_title);
            mIv=(ImageView)itemView.findViewById(R.id.iv_twolsit);
            ButterKnife.bind(this,itemView);
        }
    }
}
