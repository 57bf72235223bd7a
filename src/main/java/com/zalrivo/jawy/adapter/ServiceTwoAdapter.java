/*
 * Shows service function entries in a RecyclerView, one row each. Every row shows the entry name
 * and the name's first character as a label on a round icon, whose colour image cycles through
 * four by position. When a listener was set before binding, taps on the row layout are reported
 * with the row's current position.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.zalrivo.jawy.bean.GetServiceFunctionOut;
import com.zalrivo.jawy.widget.RoundImageView;

import java.util.List;

public class ServiceTwoAdapter extends RecyclerView.Adapter<ServiceTwoAdapter.ViewHolder> {

    private Context context;
    private List<GetServiceFunctionOut.ServiceFunctionBeansBean> list;
    private OnItemClickListener mOnItemClickListener;

    public ServiceTwoAdapter(Context context, List<GetServiceFunctionOut.ServiceFunctionBeansBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.service_twolist_item, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The first character of the name becomes the icon label, so a name starting with 'W'
        // gives 'W'; a null name skips this and leaves the label as it is.
        String name = list.get(position).getName();
        holder.tvTitle.setText(list.get(position).getName());
        if (name != null) {
            holder.tv_title_Icon.setText(name.substring(0, 1) + "");
        }
        // The icon colour repeats every four rows: position 5 gives 5 % 4 = 1, which is the yellow
        // image.
        int i = position % 4;
        if (i == 0) {
            holder.iv_ICON.setImageResource(R.drawable.blue01);
        } else if (i == 1) {
            holder.iv_ICON.setImageResource(R.drawable.yellow01);
        } else if (i == 2) {
            holder.iv_ICON.setImageResource(R.drawable.red01);
        } else if (i == 3) {
            holder.iv_ICON.setImageResource(R.drawable.green01);
        }
        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not taken from the bind, so it
                    // matches the row's place in the layout at that moment.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.ll_layout, pos);
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ICON)
        RoundImageView iv_ICON;
        @BindView(R.id.tv_title_Icon)
        TextView tv_title_Icon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
