/*
 * RecyclerView adapter for the personal centre's purchase history (VWGPHistory). Each row shows
 * title, price, count, purchase time, address, contact and a status label. For statuses 2 and 6
 * the label offers a refund, carries its bind-time position as a tag, and has this adapter as
 * click handler. That handler starts RebackMoneyActivity with the order's userId and tradeNo. Row
 * clicks go to the nested OnItemClickListener, not the shared api one.
 */
package com.zalrivo.jawy.adapter.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.VWGPHistory;
import com.zalrivo.jawy.ui.mine.RebackMoneyActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 个人中心的RecyclerView的适配器
 */

public class MyPersonalAdapter extends RecyclerView.Adapter<MyPersonalAdapter.PersonalViewHolder> implements View.OnClickListener {

    // 上下文
    private Context mContext;

    // 数据集
    private List<VWGPHistory> mData;

    // 填充器
    private LayoutInflater mInflater;

    //格式化日期
    private SimpleDateFormat format;

    // 进度条
    private ProgressDialog progressDialog;

    /**
     * One formatter and one inflater are built here and shared by every bind; times show to the
     * minute.
     */
    public MyPersonalAdapter(Context context, List<VWGPHistory> historys){
        this.mContext = context;
        this.mData = historys;
        this.mInflater = LayoutInflater.from(mContext);
        // 格式化字符串
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 创建进度条
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("请稍后...");
    }

    @Override
    public PersonalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonalViewHolder(mInflater.inflate(R.layout.item_rv_personal,parent,false));
    }

    @Override
    public void onBindViewHolder(final PersonalViewHolder holder, final int position) {

        // 得到一条数据
        VWGPHistory history = mData.get(position);
        // 设置标题
        holder.mTextViewName.setText(getTextNotNull(history.getTitle()));
        // 设置价格
        holder.mTextViewPrice.setText("￥"+history.getMoney_order());
        // 设置数量
        holder.mTextViewCounts.setText("购买数量 : "+history.getProductCount());
        // 设置时间
        String mTimeString = format.format(history.getCreateTime());
        // The time string comes from DateFormat.format, which takes a Date or a Number of epoch
        // milliseconds and throws IllegalArgumentException for any other type.
        holder.mTextViewTime.setText("购买时间 : "+getTextNotNull(mTimeString));
        // 设置地址
        holder.mTextViewLocation.setText("地址 : "+getTextNotNull(history.getAddress()));
        // 设置联系人
        holder.mTextViewPerson.setText("联系人 : "+getTextNotNull(history.getContactName()));
        // 设置联系人电话
        holder.mTextViewPhone.setText("电话 : "+getTextNotNull(history.getContactPhone()));

        // 复用的视图不能保留其他订单的退款位置
        holder.mTextViewBackMoney.setTag(null);
        int status = history.getStatus();
        // Only statuses 2 and 6 get a tag. For every other status the tag stays null, so onClick
        // returns early even when a listener remains from an earlier bind.
        if (status == 2 || status == 6){

            holder.mTextViewBackMoney.setText("申请退款");
            // The tag holds the bind-time position as an Integer, which onClick unboxes to pick
            // the order.
            holder.mTextViewBackMoney.setTag(position);
            holder.mTextViewBackMoney.setOnClickListener(this);

        } else if (status == 1){
            holder.mTextViewBackMoney.setText("未支付");
        } else if (status == 3){
            holder.mTextViewBackMoney.setText("已关闭");
        } else if (status == 4){
            holder.mTextViewBackMoney.setText("退款中");
        } else if (status == 5){
            holder.mTextViewBackMoney.setText("已退款");
        } else if (status == 7){
            holder.mTextViewBackMoney.setText("拒绝退款");
        }

        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // row handler.
        if (listener != null){

            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final bind-time parameter, not getLayoutPosition, so it is
                    // not updated by moves made after this bind.
                    listener.onItemClickListener(holder.mLinearLayout,position);
                }
            });
        }
    }

    /**
     * 判断字符串是不是空或者是""
     */
    private String getTextNotNull(String text){

        // Also maps null to "", so that the string concatenations in onBindViewHolder never show
        // the word null.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public int getItemCount() {

        // A null data list shows zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {

        Object tag = v.getTag();
        if (tag == null){
            return;
        }
        // The cast unboxes the Integer tag set in onBindViewHolder.
        int mPoistion = (int) v.getTag();
        // Only the refund label's id is handled; any other view routed here does nothing.
        switch (v.getId()){

            case R.id.tv_back_money_item_personal:

                Intent intent = new Intent(mContext,RebackMoneyActivity.class);
                // The position from the tag must still be a valid index into mData, or get throws.
                intent.putExtra("userId",mData.get(mPoistion).getUserId());
                intent.putExtra("tradeNo",mData.get(mPoistion).getNo_order());
                intent.putExtra("type",0);
                mContext.startActivity(intent);
                break;
        }
    }

    public static class PersonalViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextViewName;
        private TextView mTextViewPrice;
        private TextView mTextViewCounts;
        private TextView mTextViewTime;
        private TextView mTextViewLocation;
        private TextView mTextViewPerson;
        private TextView mTextViewPhone;
        private TextView mTextViewBackMoney;

        private LinearLayout mLinearLayout;

        public PersonalViewHolder(View itemView) {
            super(itemView);

            mTextViewName = (TextView) itemView.findViewById(R.id.tv_name_item_personal);
            mTextViewPrice = (TextView) itemView.findViewById(R.id.tv_price_item_personal);
            mTextViewCounts = (TextView) itemView.findViewById(R.id.tv_counts_item_personal);
            mTextViewTime = (TextView) itemView.findViewById(R.id.tv_time_item_personal);
            mTextViewLocation = (TextView) itemView.findViewById(R.id.tv_location_item_personal);
            mTextViewPerson = (TextView) itemView.findViewById(R.id.tv_person_item_personal);
            mTextViewPhone = (TextView) itemView.findViewById(R.id.tv_phone_item_personal);
            mTextViewBackMoney = (TextView) itemView.findViewById(R.id.tv_back_money_item_personal);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_rv_personal);
        }
    }

    /**
     * A separate interface from com.zalrivo.jawy.api.OnItemClickListener. Its callback receives
     * the row layout and the bind-time position.
     */
    public interface OnItemClickListener{

        /**
         * Called with the row layout and the position captured when the row was bound.
         */
        void onItemClickListener(View view,int postion);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){

        this.listener = listener;
    }
}
