/*
 * Shows community supply posts, each with its title, neighbor name, formatted creation time,
 * content and a horizontal strip of photos shown by a nested IndexImgAdapter. Each bind builds a
 * new horizontal LinearLayoutManager and a new image adapter for the row's nested RecyclerView
 * from the post's photo string. Clicks on a row's container report the row's position to the
 * listener, if one was set before that row was bound.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.IndexImgAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.SupplyBeanBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IndexDynamicAdapter extends RecyclerView.Adapter<IndexDynamicAdapter.ViewHolder> {
    private Context context;
    private List<SupplyBeanBean> list;
    /**
     * imgList and mAdapter hold only the image list and adapter of the most recently bound row;
     * each bind replaces them.
     */
    private List<String> imgList;
    private IndexImgAdapter mAdapter;
    public IndexDynamicAdapter(Context context, List<SupplyBeanBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.index_dynamic_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //内容
        holder.textTitleDetails.setText(list.get(position).getTitle());
        holder.tvAdrrs.setText( list.get(position).getNeighborName());
        long time = list.get(position).getCreateTime();
        // A new formatter is made on each bind, and format treats the long as epoch milliseconds
        // in the device's default time zone.
        SimpleDateFormat format1 =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String create= format1.format(time);
        holder.tvTime.setText(create);
        holder.tv_content.setText(list.get(position).getContent());
        //图片
        setSubClassAdapter(holder, position);
        //点击事件
        if (mOnItemClickListener != null) {
            holder.activityDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects where the row is
                    // currently drawn.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.activityDetails, pos);
                }
            });
        }

    }
    //横向图片列表，图片地址以",,"分隔
    private void setSubClassAdapter(ViewHolder holder, int i){
        LinearLayoutManager linearLayout = new LinearLayoutManager(context);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecycleview.setLayoutManager(linearLayout);
        imgList=new ArrayList<>();
        // Null photos leave the strip empty, but the nested adapter is still set with an empty
        // list.
        if(list.get(i).getPhotos()!=null){
        // For example, "a.jpg,,b.jpg" splits into two entries; a single comma is not a separator,
        // and trailing empty pieces are dropped.
        String[] photos =list.get(i).getPhotos().split(",,");
        if(photos!=null){
            for(int j=0;j<photos.length;j++){
                imgList.add(photos[j]);
            }
        }
    }
        mAdapter = new IndexImgAdapter(context,imgList);

        // Each bind sets a new adapter, so a recycled row drops the images it showed before.
        holder.mRecycleview.setAdapter(mAdapter);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    private void setSubClassAdapter(ViewHolder holder){

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title_details)
        TextView textTitleDetails;
        @BindView(R.id.mRecycleview)
        RecyclerView mRecycleview;
        @BindView(R.id.tv_adrrs)
        TextView tvAdrrs;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.activity_details)
        LinearLayout activityDetails;
        public ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
