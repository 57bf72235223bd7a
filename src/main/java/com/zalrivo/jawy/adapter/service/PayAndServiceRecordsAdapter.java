/*
 * Shows a list of HelperBeansBean service orders in a RecyclerView, one row per element of the
 * list passed in. Each bind maps an order's status to a coloured label, its creation time to a
 * formatted date and its type name to an icon and title. The adapter keeps the caller's list
 * object itself, so addAll changes what the caller holds as well. Taps on a row reach the
 * OnItemClickListener from setOnItemClickListener, which must be set before rows are bound to take
 * effect.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.graphics.Color;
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
import com.zalrivo.jawy.bean.HelperBeansBean;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class PayAndServiceRecordsAdapter  extends RecyclerView.Adapter<PayAndServiceRecordsAdapter.RecoredsViewHodler>{
    private Context context;
    /**
     * The same list object the constructor got; getItemCount and every bind read it directly.
     */
    List<HelperBeansBean> list;
    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public PayAndServiceRecordsAdapter(Context context, List<HelperBeansBean> s) {
        this.list=s;
        this.context=context;
    }

    @Override
    public RecoredsViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new RecoredsViewHodler(LayoutInflater.from(context).inflate(R.layout.item_payandservice_recodes, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecoredsViewHodler holder, int position) {
        // Only status 0, 1 and 2 set a label and colour. Any other status clears the label.
        if(list.get(position).getStatus()==0){
            holder.textRecodesMoney.setText("预约中");
            holder.textRecodesMoney.setTextColor(Color.parseColor("#fbb200"));
        }else if(list.get(position).getStatus()==1){
            holder.textRecodesMoney.setText("服务中");
            holder.textRecodesMoney.setTextColor(Color.parseColor("#46d87b"));
        }else if(list.get(position).getStatus()==2){
            holder.textRecodesMoney.setText("已完成");
            holder.textRecodesMoney.setTextColor(Color.parseColor("#46d87b"));
        }else{
            holder.textRecodesMoney.setText("");
        }
        // Epoch milliseconds; DateFormat.format accepts a Number and treats it as milliseconds.
        long createTime=list.get(position).getCreateTime();
        //格式化一下时间
        SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
        // A new formatter is made on each bind and uses the device's default time zone; HH is the
        // 24-hour clock, so 90 minutes past midnight shows as 01:30.
        String date=sdf.format(createTime);
        holder.textRecodesTime.setText(date);
        //订单类型
        String typeName = list.get(position).getTypeName();
        // A null type name becomes empty so the equals checks below cannot throw; it then reaches
        // the last branch with no icon and a blank title.
        if (typeName == null) typeName = "";
        /**
         * 疏通马桶
         */
        if(typeName.equals("疏通马桶")){
            holder.imageRecodesIcon.setImageResource(R.drawable.ico_01_lf);
            holder.textRecodesTitle.setText(typeName);
        }
        /**
         * 换水龙头
         */
        else if(typeName.equals("换水龙头")){
            holder.imageRecodesIcon.setImageResource(R.drawable.ico_04_lf);
            holder.textRecodesTitle.setText(typeName);
        }
        /**
         * 挂件安装
         */
        else if(typeName.equals("挂件安装")){
            holder.imageRecodesIcon.setImageResource(R.drawable.ico_02_lf);
            holder.textRecodesTitle.setText(typeName);
        }
        else if(typeName.equals("更换插座")){
            holder.imageRecodesIcon.setImageResource(R.drawable.ico_05_lf);
            holder.textRecodesTitle.setText(typeName);
        }
        else if(typeName.equals("更换灯泡")){
            holder.imageRecodesIcon.setImageResource(R.drawable.ico_03_lf);
            holder.textRecodesTitle.setText(typeName);
        }
        else{
            // Unmatched types clear the icon, so a recycled row does not keep the previous order's
            // image, and the raw name is still shown as the title.
            holder.imageRecodesIcon.setImageDrawable(null);
            holder.textRecodesTitle.setText(typeName);
        }
        // The handler is attached during bind, so a listener set later only applies to rows bound
        // after that.
        if (mOnItemClickListener != null) {
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right if rows shifted since binding.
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

    /**
     * Appends at the end: with 3 rows and 2 new items they go to positions 3 and 4, followed by
     * notifyItemRangeInserted(3, 2).
     */
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }
    public void addAll(int pos, Collection collection) {
        // Null is ignored; an empty collection still notifies with a count of zero. A pos below 0
        // or above list.size() makes List.addAll throw before any notify.
        if (collection == null)	return ;
        list.addAll(pos, collection);
        notifyItemRangeInserted(pos, collection.size());
    }
    /**
     * Holds the five views of one row; ButterKnife.bind fills the annotated fields from itemView
     * when the holder is created.
     */
    public static class RecoredsViewHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.image_recodesIcon)
        ImageView imageRecodesIcon;
        @BindView(R.id.text_recodesTitle)
        TextView textRecodesTitle;

        @BindView(R.id.text_recodesTime)
        TextView textRecodesTime;
        @BindView(R.id.text_recodesMoney)
        TextView textRecodesMoney;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        public RecoredsViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
