package com.zalrivo.jawy.adapter.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.VWUserAuditBean;
import com.zalrivo.jawy.widget.RoundImageView;

import java.util.Collection;
import java.util.List;

/**
 * Lists records in a RecyclerView, each row showing an owner or tenant badge and icon, the
 * community name and a formatted address. The record's type picks the badge, and its address type
 * decides whether the unit number appears in the address. Rows come from the livepay item layout,
 * with views looked up in the holder. addAll keeps the list and RecyclerView in step, and a
 * listener set before binding receives the tapped row's layout and current position.
 */
public class LivePayAdapter extends RecyclerView.Adapter<LivePayAdapter.LivePayViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<VWUserAuditBean.VwUserAuditBeansBean> list;

    public LivePayAdapter(Context context, List<VWUserAuditBean.VwUserAuditBeansBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public LivePayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new LivePayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_livepay, parent, false));
    }

    @Override
    public void onBindViewHolder(final LivePayViewHolder holder, int position) {
        int type = list.get(position).getType();
        // Types 1 and 2 both show the owner label 业主 with the host background, and every other
        // type shows the tenant label 租客. Both branches set the icon, text and background, so a
        // recycled row never keeps the previous record's badge.
        if (type == 1 || type == 2) {
            holder.userIcon.setImageResource(R.drawable.profile_ico_01);
            holder.type_host.setText("业主");
            holder.type_host.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_button_host));
        } else {
            holder.userIcon.setImageResource(R.drawable.profile_ico_02);
            holder.type_host.setText("租客");
            holder.type_host.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_type_textview));
        }
        holder.communityName.setText(list.get(position).getNeighborName());
        // Address type 1 joins building, unit and room with single spaces, so building 3, unit 2,
        // room 501 gives "3 2 501". Any other address type leaves the unit out, giving "3 501".
        if (list.get(position).getAddressType() == 1) {
             holder.userAddress.setText(list.get(position).getBuildingNo()+" "+ list.get(position).getUnitNo()+" "+ list.get(position).getRoomNo());
        } else {
            holder.userAddress.setText(list.get(position).getBuildingNo()+" "+ list.get(position).getRoomNo());
        }
        // Bound only when a listener is already set, so rows bound before setOnItemClickListener
        // stay without a click handler until they are bound again.
        if (mOnItemClickListener!=null){
            holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at tap time, so it reflects rows inserted by addAll
                    // after this row was bound.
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

    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * position has to be between 0 and the list size, or List.addAll throws
     * IndexOutOfBoundsException. Null input is ignored, and an empty collection notifies zero
     * items.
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
    public static class LivePayViewHolder extends RecyclerView.ViewHolder {
        RoundImageView userIcon;
        TextView type_host;
        TextView communityName;
        TextView userAddress;
        LinearLayout ll_layout;
        public LivePayViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.image_userIcon_livepay);
            type_host = itemView.findViewById(R.id.type_host);
            communityName = itemView.findViewById(R.id.text_communityName_livepay_item);
            userAddress = itemView.findViewById(R.id.text_userAddress_livepay_item);
            ll_layout=itemView.findViewById(R.id.ll_layout);
        }
    }
}
