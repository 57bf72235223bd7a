/*
 * Shows the user's houses in a RecyclerView: getItemViewType marks position list.size() as the
 * footer, onCreateViewHolder then wraps the supplied footer view instead of inflating a card, and
 * onBindViewHolder fills name, address and audit text for the other rows. Every row, footer too,
 * reports taps to the listener with its layout position.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.UserAddressBean;

import java.util.List;

/**
 * The user's houses as cards, then the footer ("add house") at position list.size(). Reads the
 * list it was given.
 */
public class AddfootAdapter extends RecyclerView.Adapter<AddfootAdapter.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private List<UserAddressBean> list;
    private Context context;
    private View footerView;
    private OnItemClickListener mOnItemClickListener;

    public AddfootAdapter(List<UserAddressBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
        // The footer sits right after the last house, so its insert position is list.size(); with
        // three houses it goes in at 3.
        notifyItemInserted(list.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With no footer set, no position equals list.size(), since getItemCount then returns only
        // list.size().
        return position == list.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Each footer holder wraps the same view object passed to addFooterView.
            return new ViewHolder(footerView);
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.community_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // A tap on the footer reports position list.size(), one past the last house.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        if (position == list.size()) {
            return;
        }
        UserAddressBean bean = list.get(position);
        holder.tvTitle.setText(bean.getNeighborName());
        // Type 1 addresses have a unit between building and room, as in MyHomeRecycleAdapter.
        String address = Integer.valueOf(1).equals(bean.getAddressType())
                ? bean.getBuildingNo() + " " + bean.getUnitNo() + " " + bean.getRoomNo()
                : bean.getBuildingNo() + " " + bean.getRoomNo();
        Integer status = bean.getAuditStatus();
        // Audit 0, 1 and 2 map to waiting, verified and refused; null or any other code shows no
        // audit text.
        String audit = status == null ? "" : status == 0 ? "等待认证" : status == 1 ? "已认证" : status == 2 ? "已拒绝" : "";
        holder.tvAddr.setText(address + "  " + audit);
    }

    @Override
    public int getItemCount() {
        // One extra row only once addFooterView has been called.
        return list.size() + (footerView == null ? 0 : 1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddr;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_community_title);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_details_addr);
        }
    }
}
