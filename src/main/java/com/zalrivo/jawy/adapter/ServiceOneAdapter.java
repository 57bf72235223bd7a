/*
 * Drives a vertical menu of service categories in which one row is shown as selected. The isClicks
 * flags are built in the constructor with position 0 selected. They decide for each row whether it
 * gets a white background with a visible marker, or a grey one with the marker hidden. A click
 * rewrites those flags through setBackgroundState and redraws every row before the listener gets
 * the position. Each row's height is the screen height minus the status bar and 90dp, split evenly
 * across the items.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.zalrivo.jawy.bean.GetServiceFunctionOut;
import com.zalrivo.jawy.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ServiceOneAdapter extends RecyclerView.Adapter<ServiceOneAdapter.ViewHolder> {

    private Context context;
    private List<GetServiceFunctionOut.ServiceFunctionBeansBean> list;
    private OnItemClickListener mOnItemClickListener;
    private List<Boolean> isClicks;

    /**
     * Icons are picked by position, and rows at position 5 and beyond get no icon set here.
     */
    int[] imageIds = {R.drawable.service_ico_01, R.drawable.service_ico_02, R.drawable.service_ico_03, R.drawable.service_ico_05, R.drawable.service_ico_04};

    public ServiceOneAdapter(Context context, List<GetServiceFunctionOut.ServiceFunctionBeansBean> list) {

        this.context = context;
        this.list = list;


        // 先进入界面更改左侧选中状态:设置其他的是未选，其中的一个选中
        isClicks = new ArrayList<>();
        // For i equal to 0 a true is added and then a false, and every later i adds a false, so
        // only the first category starts selected.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            }
            isClicks.add(false);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_fristlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 可用高度平分给每一项
        int height = (Tools.getScreenHeight(context) - (Tools.getStatusHeight(context) + Tools.dip2px(context, 90))) / list.size();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        holder.llLayout.setLayoutParams(layoutParams);

        if (isClicks.get(position)) {
            holder.llLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.viewTag.setVisibility(View.VISIBLE);
        } else {
            holder.llLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_service));
            holder.viewTag.setVisibility(View.INVISIBLE);
        }

        // Title and icon are only set when the class name is non-null, so a row without one keeps
        // the text and image it last showed.
        if (list.get(position).getClassName() != null) {
            holder.tvTitle.setText(list.get(position).getClassName());
            if(position<imageIds.length){
                holder.ivTitle.setImageResource(imageIds[position]);
            }
        }



        if (mOnItemClickListener != null) {
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection uses the position captured at bind time, while the listener gets
                    // the current layout position; notifyDataSetChanged rebinds every row so the
                    // new colours appear.
                    setBackgroundState(position);
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.llLayout, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //点中哪个就只有哪个是选中的，其余为未选中
    private void setBackgroundState(int pos){
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i, false);
        }
        // pos must be a valid index of isClicks, or set throws IndexOutOfBoundsException.
        isClicks.set(pos, true);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.view_tag)
        View viewTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
