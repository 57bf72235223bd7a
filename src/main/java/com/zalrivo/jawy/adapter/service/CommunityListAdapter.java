/*
 * Shows UserAddressBean entries in a RecyclerView, with each row showing the neighbor name, plus
 * an optional footer view and a header view field that each take one extra adapter position.
 * getItemCount adds a position for each of them, and getItemViewType marks position 0 as the
 * header and the last position as the footer. onBindViewHolder shifts the position back by one
 * when a header exists before it reads the list. When the attached RecyclerView uses a
 * GridLayoutManager, header and footer rows span the full width. addFooterView may be called only
 * once; a second call throws.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.widget.RoundImageView;

import java.util.List;

/**
 *
 * 选择社区列表
 *
 */
public class CommunityListAdapter extends RecyclerView.Adapter<CommunityListAdapter.ViewHolder> {
    private Context context;
    private List<UserAddressBean> list;
    /**
     * 定义条目类型，用于区分头部、底部和正常item
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * A null view means that slot is absent; haveHeaderView and haveFooterView test exactly this.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    //根据位置返回头部、底部或正常item的类型
    public int getItemViewType(int position) {
        // The header is checked first, so with a header, a footer and an empty list, position 0 is
        // the header and position 1 is the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
    public CommunityListAdapter(Context context, List<UserAddressBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer rows wrap the one stored view in a new holder instead of inflating the
        // item layout.
        if(viewType == TYPE_FOOTER){
            return new ViewHolder(VIEW_FOOTER);
        }
        if(viewType == TYPE_HEADER){
            return new ViewHolder(VIEW_HEADER);
        }
        ViewHolder holder = new ViewHolder(getLayout(R.layout.community_list_item));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position){
        // Header and footer rows carry no data, so binding stops before it touches the list.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // For example, with a header present, adapter position 3 reads list index 2.
        if (haveHeaderView()) {
            position--;
        }
        holder.tvCommunityTitle.setText(list.get(position).getNeighborName());
    }

    @Override
    public int getItemCount() {
        // For example, three entries plus a footer give 4; adding a header gives 5, and the footer
        // is then at position 4.
        int count = (list == null ? 0 : list.size());
        if(VIEW_FOOTER!=null){
            count++;
        }
        if(VIEW_HEADER!=null){
            count++;
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_community)
        RoundImageView ivCommunity;
        @BindView(R.id.tv_community_title)
        TextView tvCommunityTitle;
        @BindView(R.id.tv_details_addr)
        TextView tvDetailsAddr;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    private View getLayout(int layoutResId){
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer position comes from getItemCount, so it moves as the list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }


    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }


    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private RecyclerView mRecyclerView;
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The RecyclerView is stored only when none is stored yet, and then the grid span rule
            // is applied.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 添加底部栏目
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            // Only one footer is allowed; the existing one must stay in place.
            throw new IllegalStateException("footerView has already exists!");
        } else {
            // The footer fills the row width and wraps its content height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            // The span rule is applied again so the new footer spans the grid, and then the insert
            // is announced at the footer's position, which is now the last one.
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before the adapter is attached there is no RecyclerView, so nothing happens;
        // onAttachedToRecyclerView applies the rule later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with 3 spans a header or footer row takes 3 spans and every
                    // data row takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

}
