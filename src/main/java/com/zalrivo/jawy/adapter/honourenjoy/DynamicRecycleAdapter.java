/*
 * Shows a list of supply posts, and each row has the title, content, poster name, formatted
 * creation time, view and support counts, a photo strip, and nested lists of replies and handling
 * records. onBindViewHolder fills a row from the item at its position and then calls Listener,
 * which replaces the row's click handlers. The detail area goes to the item click listener, the
 * praise and delete icons send a DynamicIcoRequest with the post id, and the comment icon opens a
 * comment popup anchored on that icon. The supplyReplyAdapter field holds the reply adapter of the
 * row bound last, and notifyItemAndRepliesChanged also refreshes it.
 */
package com.zalrivo.jawy.adapter.honourenjoy;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetSupplyListOut;
import com.zalrivo.jawy.ui.casualpictures.DynamicIcoRequest;
import com.zalrivo.jawy.utils.PopComments;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicRecycleAdapter extends RecyclerView.Adapter<DynamicRecycleAdapter.DynamicViewHolder> {

    private Context context;
    private List<GetSupplyListOut.GetSupplyListOutsBean> list;
    private OnItemClickListener onItemClickListener;
    private List<String> imagePath;
    private SupplyReplyAdapter supplyReplyAdapter;
    private SupplyHandleRecordAdapter supplyHandleRecordAdapter;

    public DynamicRecycleAdapter(Context context, List<GetSupplyListOut.GetSupplyListOutsBean> list) {
        this.context = context;
        this.list = list;
        imagePath = new ArrayList<>();
    }


    /**
     * Clearing first empties the list object held until now, which is the one the caller passed in
     * earlier, before the new list takes its place.
     */
    public void setList(List<GetSupplyListOut.GetSupplyListOutsBean> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The new items are appended to the list currently held, so that list must be modifiable.
     */
    public void addList(List<GetSupplyListOut.GetSupplyListOutsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_details, parent, false);
        return new DynamicViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position) {
        holder.title.setText(list.get(position).getSupplyBeanNew().getTitle());
        holder.content.setText(list.get(position).getSupplyBeanNew().getContent());
        holder.neighborName.setText(" " + list.get(position).getSupplyBeanNew().getNeighborName());
        // The creation time is used as milliseconds since 1970. SimpleDateFormat.format accepts
        // the boxed number, and with the pattern below a value of 0 in a UTC time zone prints
        // 1970-01-01 00:00:00.
        long dateTime = list.get(position).getSupplyBeanNew().getCreateTime();
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String CreateTime = formatDate.format(dateTime);
        holder.createTime.setText(" " + CreateTime);
        holder.lookcount.setText(list.get(position).getSupplyBeanNew().getLookCount() + "人浏览");
        holder.supportCount.setText("(" + list.get(position).getSupplyBeanNew().getSupportCount() + ")");
        // An isDel of 1 shows the delete icon and 2 hides it; any other value leaves the
        // visibility that the reused row already had.
        if (list.get(position).getIsDel() == 1) {
            holder.iv_del.setVisibility(View.VISIBLE);
        } else if (list.get(position).getIsDel() == 2) {
            holder.iv_del.setVisibility(View.GONE);
        }
        int type = list.get(position).getSupplyBeanNew().getType();
        //判断是否点击过赞 1、代表没有点击过赞 2、代表已经点击过赞
        if (list.get(position).getIsSupport() == 1) {
            if (type == 1) {
                holder.praise.setImageResource(R.drawable.ico_01);
            } else if (type == 2) {
                holder.praise.setImageResource(R.drawable.ico_03);
            }

        } else {
            if (type == 1) {
                holder.praise.setImageResource(R.drawable.ico_02);
            } else if (type == 2) {
                holder.praise.setImageResource(R.drawable.ico_04);
            }
        }
        //数据返回 有值时候添加数据
        if (list.get(position).getSupplyBeanNew().getPhotos() != null && list.get(position).getSupplyBeanNew().getPhotos().length() > 0) {
            // Photo paths are separated by two commas, so "a.jpg,,b.jpg" gives two entries; the
            // imagePath field is overwritten by each row that is bound.
            imagePath = Arrays.asList(list.get(position).getSupplyBeanNew().getPhotos().split(",,"));
            //设置该图片recycleview 为横向布局
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView_photos.setLayoutManager(linearLayoutManager);
            holder.recyclerView_photos.setAdapter(new ItemImageAdapter(imagePath, context));
        } else {
            //无值不添加
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView_photos.setLayoutManager(linearLayoutManager);
            holder.recyclerView_photos.setAdapter(new ItemImageAdapter(new ArrayList<>(), context));
        }
        //评论
        if (list.get(position).getSupplyReplyBeans() != null) {
            List<GetSupplyListOut.GetSupplyListOutsBean.SupplyReplyBeansBean> supplyReplyBeans = list.get(position).getSupplyReplyBeans();
            holder.recycleView_comment.setLayoutManager(new LinearLayoutManager(context));
            // This field is replaced on every bind, so after scrolling it refers to whichever row
            // was bound most recently.
            supplyReplyAdapter = new SupplyReplyAdapter(supplyReplyBeans, context);
            holder.recycleView_comment.setAdapter(supplyReplyAdapter);
            holder.recycleView_comment.setVisibility(View.VISIBLE);
        } else {
            holder.recycleView_comment.setVisibility(View.GONE);
        }

        //处理信息是否为空
        if (list.get(position).getSupplyHandleBeans() != null && list.get(position).getSupplyHandleBeans().size() > 0) {
            holder.content_manager.setVisibility(View.GONE);
            holder.recycleView_handle_record.setLayoutManager(new LinearLayoutManager(context));
            supplyHandleRecordAdapter = new SupplyHandleRecordAdapter(list.get(position).getSupplyHandleBeans(), context);
            holder.recycleView_handle_record.setAdapter(supplyHandleRecordAdapter);
            holder.recycleView_handle_record.setVisibility(View.VISIBLE);
        } else {
            holder.recycleView_handle_record.setVisibility(View.GONE);
            holder.content_manager.setVisibility(View.VISIBLE);
            holder.content_manager.setText("请耐心等待工作人员的回复");
        }
        // Handlers are set again on every bind, replacing those from the item this reused row
        // showed before.
        Listener(holder, position);
    }

    /**
     * Rebinds one row and also refreshes the stored reply adapter, which may belong to a different
     * row than position.
     */
    public void notifyItemAndRepliesChanged(int position) {
        notifyItemChanged(position);
        if (supplyReplyAdapter != null) {
            supplyReplyAdapter.notifyDataSetChanged();
        }
    }

    private void Listener(final DynamicViewHolder holder, final int position) {
        //详情点击事件
        if (onItemClickListener != null) {
            holder.ll_toDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.ll_toDetails, pos);

                }
            });
        }
        //赞切换事件 1、代表没有点击过赞 2、代表已经点击过赞
        holder.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise and delete use the position captured when the row was bound. An isSupport
                // of 1 sends request type 1 with the post id; any other value only shows a toast
                // and sends no second request.
                if (list.get(position).getIsSupport() == 1) {
                    new DynamicIcoRequest(context).setRequest(1, list.get(position).getSupplyBeanNew().getId());
                } else {
                    Toast.makeText(context, "请勿再次点击", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //添加回复点击事件
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity and to PopComments.liveCommentResult, so this
                // adapter must be built with an Activity that implements that interface, or the
                // tap throws ClassCastException.
                PopComments.liveCommentEdit((Activity) context, v, (PopComments.liveCommentResult) context, position);
            }
        });
        //删除列表数据
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends request type 2 with the post id, with no confirmation step here.
                new DynamicIcoRequest(context).setRequest(2, list.get(position).getSupplyBeanNew().getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /***
     *     设置点击回调事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /***
     *     最新动态内容
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {

        private TextView title, content, neighborName, createTime, lookcount, supportCount, content_manager;
        private ImageView iv_del, praise;
        private LinearLayout ll_toDetails, ll_comments;
        private RecyclerView recyclerView_photos, recycleView_comment, recycleView_handle_record;
        private ImageView comment;

        /**
         * Finds every row view once by id, so binding only has to set content.
         */
        public DynamicViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_title_details);
            content = itemView.findViewById(R.id.text_content_details);
            recyclerView_photos = itemView.findViewById(R.id.photos);
            neighborName = itemView.findViewById(R.id.neighborName);
            createTime = itemView.findViewById(R.id.createTime);
            content_manager = itemView.findViewById(R.id.content_manager);
            recycleView_comment = itemView.findViewById(R.id.recycleView_comment);
            recycleView_handle_record = itemView.findViewById(R.id.recycleView_handle_record);
            lookcount = itemView.findViewById(R.id.lookcount);
            supportCount = itemView.findViewById(R.id.supportCount);
            praise = itemView.findViewById(R.id.praise);
            iv_del = itemView.findViewById(R.id.iv_del);
            comment = itemView.findViewById(R.id.comment);
            ll_toDetails = itemView.findViewById(R.id.ll_toDetails);
            ll_comments = itemView.findViewById(R.id.ll_comments);
        }
    }
}
