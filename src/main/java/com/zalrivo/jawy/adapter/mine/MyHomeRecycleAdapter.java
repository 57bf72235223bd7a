/*
 * RecyclerView adapter for a user's addresses (UserAddressBean). Each row shows an icon and an
 * owner or tenant tag chosen by role type, the neighbourhood, a building address and an audit
 * status with its own text color. addAll appends to the shared list with a range notification. An
 * optional listener on the whole row receives the more-icon view and the layout position.
 */
package com.zalrivo.jawy.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.UserAddressBean;

import java.util.Collection;
import java.util.List;

public class MyHomeRecycleAdapter extends RecyclerView.Adapter<MyHomeRecycleAdapter.MyHomeViewHodle>{
    private List<UserAddressBean> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public MyHomeRecycleAdapter(List<UserAddressBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHomeViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
       MyHomeViewHodle viewHodle=new MyHomeViewHodle(LayoutInflater.from(context).inflate(R.layout.item_myhome,parent,false));
        return viewHodle;
    }

    @Override
    public void onBindViewHolder(final MyHomeViewHodle holder, int position) {
        list.get(position).getPhotos();
        // Types 1 and 2 share the first icon and the owner tag on bg_button_host, while type 3
        // gets the second icon and the tenant tag on bg_type_textview. Any other value leaves
        // icon, tag text and background unchanged.
        int roleType = list.get(position).getType();
        if (roleType == 1) {
            holder.userIcon.setImageResource(R.drawable.profile_ico_01);
        } else if (roleType==2){
            holder.userIcon.setImageResource(R.drawable.profile_ico_01);
        }else if(roleType==3){
             holder.userIcon.setImageResource(R.drawable.profile_ico_02);
            }

       if(roleType==1||roleType==2){
           holder.type_host.setText("业主");
           holder.type_host.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_button_host));
          }
        if(roleType==3){
            holder.type_host.setText("租客");
            holder.type_host.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_type_textview));
        }
        holder.neighborName.setText(list.get(position).getNeighborName());
        // addressType must not be null, since intValue is called on it. Type 1 includes the unit,
        // so building "3", unit "2" and room "501" give "3 2 501"; any other type gives "3 501".
        if(list.get(position).getAddressType().intValue()==1){
            holder.buildingNo.setText(list.get(position).getBuildingNo()+" "+list.get(position).getUnitNo()+" "+list.get(position).getRoomNo());
        }else{
            holder.buildingNo.setText(list.get(position).getBuildingNo()+" "+list.get(position).getRoomNo());
        }
        // Status 0 (waiting) and 2 (refused) both use #b2d440, and 1 (certified) uses #fa9d4e.
        // Other values leave both the text and the color unchanged.
        int c=list.get(position).getAuditStatus();
        if(c==0){
            holder.auditStatus.setText("等待认证");
            holder.auditStatus.setTextColor(Color.parseColor("#b2d440"));
        }else if(c==1){
            holder.auditStatus.setText("已认证");
            holder.auditStatus.setTextColor(Color.parseColor("#fa9d4e"));
        }else if(c==2){
            holder.auditStatus.setText("已拒绝");
            holder.auditStatus.setTextColor(Color.parseColor("#b2d440"));
        }
        // The click is caught on the whole row layout, but the callback receives image_more_myhome
        // as its view argument.
        if(mOnItemClickListener!=null){
            holder.ll_myhome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition=holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.image_more_myhome,layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Appends after the current last item, so the notified range starts at the old size.
     */
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * A null collection is ignored, and location must lie in 0 to size or List.addAll throws. The
     * list is updated before the notify call so that the item count already includes the new rows.
     */
    public void addAll(int location, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(location, collection);
        notifyItemRangeInserted(location, collection.size());
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    public static class MyHomeViewHodle extends RecyclerView.ViewHolder{
        private ImageView userIcon;
        private TextView neighborName;
        private TextView buildingNo;
        private TextView auditStatus;
        private LinearLayout edit;
        private TextView type_host;
        private ImageView image_more_myhome;
        private LinearLayout ll_myhome;
        public MyHomeViewHodle(View itemView) {
            super(itemView);
            userIcon=(ImageView)itemView.findViewById(R.id.image_userIcon_myhome);
            neighborName=(TextView) itemView.findViewById(R.id.text_community_myhome);
            buildingNo=(TextView) itemView.findViewById(R.id.text_address_myhome);
            auditStatus=(TextView) itemView.findViewById(R.id.text_identificate_myhome);
            edit=(LinearLayout) itemView.findViewById(R.id.image_edit);
            type_host=(TextView) itemView.findViewById(R.id.type_host);
            image_more_myhome=(ImageView) itemView.findViewById(R.id.image_more_myhome);
            ll_myhome=(LinearLayout) itemView.findViewById(R.id.ll_myhome);
        }
    }
}
