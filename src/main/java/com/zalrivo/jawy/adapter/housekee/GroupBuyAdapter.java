/*
 * Renders group-purchase offers as item_group_buys rows showing the title, new price,
 * struck-through old price, remaining stock, cover image and a countdown to the offer's end time.
 * The adapter is also the click listener for the rush button. While an offer is running, binding
 * stores the row position in the button's tag, and onClick reads that tag to open
 * GroupBuyPayActivity with the product id and new price. Whole-row clicks go to the separate
 * listener from setOnItemClickListener, which takes effect only for rows bound after it is set.
 */
package com.zalrivo.jawy.adapter.housekee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GroupPurchaseBean;
import com.zalrivo.jawy.ui.housekee.GroupBuyPayActivity;
import com.zalrivo.jawy.utils.TimeUtils;
import com.zalrivo.jawy.widget.CountDownView;
import com.zalrivo.jawy.widget.MLImageView;

import java.util.List;

public class GroupBuyAdapter extends RecyclerView.Adapter<GroupBuyAdapter.GroupBuyViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    private List<GroupPurchaseBean> mData;
    private OnItemClickListener onItemClickListener;


    public static class GroupBuyViewHolder extends RecyclerView.ViewHolder {
        private MLImageView mImageView;
        private TextView mTextViewTitle;
        private TextView mTextViewHotPrice;
        private TextView mTextViewPrice;
        private TextView mTextViewRest;
        private Button mButtonRush;
        private CountDownView mTimerView;
        private RelativeLayout mRelativeLayout;

        public GroupBuyViewHolder(View itemView) {
            super(itemView);
            mImageView = (MLImageView) itemView.findViewById(R.id.iv_item_group_buys);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.tv_name_item_group_buys);
            mTextViewHotPrice = (TextView) itemView.findViewById(R.id.tv_hot_price_item_group_buys);
            mTextViewPrice = (TextView) itemView.findViewById(R.id.tv_price_item_group_buys);
            mTextViewRest = (TextView) itemView.findViewById(R.id.tv_rest_item_group_buys);
            mButtonRush = (Button) itemView.findViewById(R.id.btn_rush_item_group_buys);
            mTimerView = (CountDownView) itemView.findViewById(R.id.timer_item_group_buys);

            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_group_buys);
        }
    }

    public GroupBuyAdapter(Context context, List<GroupPurchaseBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public GroupBuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_buys, parent, false);
        return new GroupBuyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupBuyViewHolder holder, final int position) {
        holder.mTextViewTitle.setText(mData.get(position).getTitle());
        holder.mTextViewHotPrice.setText("￥" + mData.get(position).getNewPrice());
        holder.mTextViewPrice.setText("￥" + mData.get(position).getOldPrice());
        // setFlags replaces all existing paint flags with exactly strike-through plus anti-alias,
        // which crosses out the old price.
        holder.mTextViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.mTextViewRest.setText("仅剩" + mData.get(position).getSurplusAmount() + "件");
        String url = mData.get(position).getTitlePic();
        // A null or empty URL falls back to a bundled icon. In both branches a failed load shows
        // the platform's notification error icon.
        if (url == null || url.equals("")) {
            Glide.with(mContext).load(R.drawable.icon_120).apply(new RequestOptions().error(android.R.drawable.stat_notify_error)).into(holder.mImageView);
        } else {
            Glide.with(mContext).load(url).apply(new RequestOptions().error(android.R.drawable.stat_notify_error)).into(holder.mImageView);
        }

        if (onItemClickListener != null) {
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.mRelativeLayout, position);
                }
            });
        }
        // endTime must be non-null, since getTime is called on it. A result greater than zero is
        // taken to mean the offer is still running.
        long leftTime = TimeUtils.getCurrentLeftTime(mData.get(position).getEndTime().getTime());

        if (leftTime > 0) {
            holder.mTimerView.setLeftTime(leftTime);
            holder.mTimerView.start();
            holder.mButtonRush.setText("马上抢");
            // The tag carries the adapter position that onClick uses to index mData, so the button
            // needs no per-row listener.
            holder.mButtonRush.setTag(position);
            holder.mButtonRush.setOnClickListener(this);
        } else {
            // Expired offers show zero time and the ended label. A listener set when this holder
            // showed a running offer stays attached, but the null tag makes onClick return before
            // doing anything.
            holder.mTimerView.setLeftTime(0);
            holder.mButtonRush.setText("已结束");
            // a recycled holder may still carry the tag of an active item
            holder.mButtonRush.setTag(null);
        }
        holder.mTimerView.setBackground("red");


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View view) {
        Object position = view.getTag();
        // A null tag means the button belongs to an expired offer or was never armed, so the click
        // is ignored.
        if (position == null) return;
        int positionInt = (int) position;
        // Switching on the view id limits the action to the rush button; any other view routed
        // here with a tag does nothing.
        switch (view.getId()) {
            case R.id.btn_rush_item_group_buys://抢购
                Intent intent = new Intent(mContext, GroupBuyPayActivity.class);
                // The product id and the current new price are passed under the "ProductId" and
                // "ProductPrice" keys.
                intent.putExtra("ProductId", mData.get(positionInt).getId());
                intent.putExtra("ProductPrice", mData.get(positionInt).getNewPrice());
                mContext.startActivity(intent);
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
