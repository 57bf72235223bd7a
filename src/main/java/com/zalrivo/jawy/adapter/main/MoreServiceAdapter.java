/*
 * Shows service types in a RecyclerView, each row with its name, a badge holding the name's first
 * character and a round icon whose image repeats every four rows. It uses the same two-column item
 * layout and ButterKnife wiring as the house-keeping list. addAll inserts new services and
 * notifies the matching range. A listener set before binding is told which row's layout was tapped
 * and at what current position.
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
import com.zalrivo.jawy.bean.GetHelperTypeOut;
import com.zalrivo.jawy.widget.RoundImageView;

import java.util.Collection;
import java.util.List;

/**
 * 更多服务:
 * 两行的
 */
public class MoreServiceAdapter extends RecyclerView.Adapter<MoreServiceAdapter.MoreServiceViewHidler> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<GetHelperTypeOut.ServiceFunctionBean> list;
    public MoreServiceAdapter(Context context, List<GetHelperTypeOut.ServiceFunctionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MoreServiceViewHidler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_twolist_item, parent, false);
        MoreServiceViewHidler hidler = new MoreServiceViewHidler(view);
        return hidler;
    }

    @Override
    public void onBindViewHolder(final MoreServiceViewHidler holder, int position) {
        // The first character of the service name fills the icon text; a null or empty name skips
        // this step.
        String title = list.get(position).getName();
        holder.tvTitle.setText(list.get(position).getName());
        if (null != title && !title.isEmpty()) {
            String substring = title.substring(0, 1);
            holder.tv_title_Icon.setText(substring);
        }
        // Position modulo 4 selects the image: positions 0, 4 and 8 get blue01; 1 and 5 get
        // yellow01; 2 and 6 get red01; and 3 and 7 get green01.
        if (position % 4 == 0) {
            holder.iv_ICON.setImageResource(R.drawable.blue01);
        } else if (position %4 == 1) {
            holder.iv_ICON.setImageResource(R.drawable.yellow01);
        } else if (position %4 == 2) {
            holder.iv_ICON.setImageResource(R.drawable.red01);
        } else if (position %4 == 3) {
            holder.iv_ICON.setImageResource(R.drawable.green01);
        }
        // The listener is checked at bind time, so it has to be set before rows bind for their
        // clicks to be reported.
        if (mOnItemClickListener!=null){
            holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the layout position when the tap happens keeps the index correct
                    // after addAll has shifted rows.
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
     * Appends by inserting at the current list size.
     */
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * Inserts at position, which must be between 0 and the current size or List.addAll throws
     * IndexOutOfBoundsException. Null is ignored, and the notified count equals the collection's
     * size.
     */
    public void addAll(int position, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }
    public void  setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public class MoreServiceViewHidler extends RecyclerView.ViewHolder {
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

        public MoreServiceViewHidler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
