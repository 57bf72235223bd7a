/*
 * Lists house-keeping entries in a RecyclerView, each row showing the entry name, a one-letter
 * badge taken from that name and a background image picked by row position. Rows are inflated from
 * the two-column service item layout, and ButterKnife wires their views through the holder's
 * generated binding. addAll appends or inserts entries, updates the list and tells RecyclerView
 * which range changed. A click listener set before rows are bound receives the tapped row's layout
 * and its current position.
 */
package com.zalrivo.jawy.adapter.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetHouseKeepingOut;
import com.zalrivo.jawy.widget.RoundImageView;

import java.util.Collection;
import java.util.List;

/**
 * 房屋管家
 */

public class HouseKeepAdapter extends RecyclerView.Adapter<HouseKeepAdapter.HouseViewHidler> {
    private Context context;
    private List<GetHouseKeepingOut.HouseKeepingBeansBean> list;
    /**
     * Read only during binding, so a listener set after rows are shown reaches only rows bound
     * afterwards.
     */
    private  OnItemClickListener mOnItemClickListener;

    public HouseKeepAdapter(Context context, List<GetHouseKeepingOut.HouseKeepingBeansBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HouseViewHidler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_twolist_item, parent, false);
        HouseViewHidler hidler = new HouseViewHidler(view);
        return hidler;
    }

    @Override
    public void onBindViewHolder(final HouseViewHidler holder, int position) {
        // The first character of the name becomes the icon text; a null or empty name leaves that
        // view as it was.
        String title = list.get(position).getName();
        holder.tvTitle.setText(list.get(position).getName());
        if (null != title && !title.isEmpty()) {
            String substring = title.substring(0, 1);
            holder.tv_title_Icon.setText(substring);
        }
        // The image cycles through four drawables by position modulo 4. For example, position 6
        // gives 6 % 4 = 2 and so red01, and position 4 starts the cycle again with blue01.
        if (position % 4 == 0) {
            holder.iv_ICON.setImageResource(R.drawable.blue01);
        } else if (position % 4 == 1) {
            holder.iv_ICON.setImageResource(R.drawable.yellow01);
        } else if (position % 4 == 2) {
            holder.iv_ICON.setImageResource(R.drawable.red01);
        } else if (position % 4 == 3) {
            holder.iv_ICON.setImageResource(R.drawable.green01);
        }
        if (mOnItemClickListener!=null){
            holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of using the bound position, so
                    // rows shifted by later inserts still report where they now sit.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.ll_layout,layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends after the last item by inserting at the current size.
     */
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * position must lie between 0 and the list size, or List.addAll throws
     * IndexOutOfBoundsException. A null collection is ignored, and an empty one notifies a range
     * of zero items.
     */
    public void addAll(int position, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }

    public class HouseViewHidler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ICON)
        RoundImageView iv_ICON;
        @BindView(R.id.tv_title_Icon)
        TextView tv_title_Icon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.ll_buttom)
        LinearLayout ll_buttom;

        public HouseViewHidler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
