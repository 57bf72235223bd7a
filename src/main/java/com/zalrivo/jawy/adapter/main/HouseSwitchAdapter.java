/*
 * Shows the user's addresses as a list, one address text per row, inflated from the
 * building-number item layout. A tap on the address text is forwarded to the listener with that
 * row's current position. addAll appends or inserts addresses and sends a matching range
 * notification.
 */
package com.zalrivo.jawy.adapter.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.UserAddressModel;

import java.util.Collection;
import java.util.List;

/**
 * 房屋列表切换
 */

public class HouseSwitchAdapter extends RecyclerView.Adapter<HouseSwitchAdapter.HouseSwitchVH> {
    private Context context;
    private List<UserAddressModel> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The click handler set in onBindViewHolder calls this listener directly, so it has to be set
     * before any row is tapped.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }
    public HouseSwitchAdapter(Context context, List<UserAddressModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HouseSwitchVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseSwitchVH(LayoutInflater.from(context).inflate(R.layout.item_buildno,parent,false));
    }

    @Override
    public void onBindViewHolder(final HouseSwitchVH holder, int position) {
        holder.tvBulidName.setText(list.get(position).getAddress());
        // A new click handler replaces the previous one on every bind, so a recycled row's text
        // view carries only the latest handler.
        holder.tvBulidName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the layout position when the tap happens keeps the reported index right
                // after inserts have shifted rows.
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.tvBulidName,layoutPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * position must be between 0 and the list size, or List.addAll throws. A null collection is
     * ignored, and otherwise collection.size() new items are notified starting at position.
     */
    public void addAll(int position, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }

    public class HouseSwitchVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bulid_name)
        TextView tvBulidName;
        @BindView(R.id.mView)
        View mView;


        public HouseSwitchVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
