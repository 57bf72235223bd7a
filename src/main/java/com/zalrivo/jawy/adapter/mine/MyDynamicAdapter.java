/*
 * RecyclerView adapter that lists SupplyBeanB posts with title, content, a horizontal strip of
 * photos, neighbourhood name and creation time. Each bind builds a new horizontal layout manager
 * and, when the post has photos, a nested ItemImageAdapter over the URLs split on ",,". addAll
 * inserts into the shared backing list and then notifies the inserted range. An optional listener
 * on the details row reports the layout position.
 */
package com.zalrivo.jawy.adapter.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.SupplyBeanB;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.MyDynamicViewHolder> {
    /**
     * Held by reference and changed in place by addAll, so it must support insertion; a list from
     * Arrays.asList, for example, would throw UnsupportedOperationException.
     */
    List<SupplyBeanB> list;
    private Context context;

    private OnItemClickListener onItemClickListener;
    public MyDynamicAdapter(List<SupplyBeanB> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyDynamicViewHolder viewHolder=new MyDynamicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mydynamic,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyDynamicViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        holder.content.setText(list.get(position).getContent());
        // A fresh layout manager on every bind replaces whatever the nested list had from an
        // earlier row.
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);//设置Recycleview水平布局
        holder.recyclerView_photos.setLayoutManager(layoutManager);
        String photoUrl=list.get(position).getPhotos();
        // When photos is null, the adapter is cleared during this bind.
        if(photoUrl!=null){
            // URLs are separated by the two-character delimiter ",,": "a.jpg,,b.jpg" gives two
            // items, and because split drops trailing empty strings, "a.jpg,," gives one.
            List<String> photoList= Arrays.asList(photoUrl.split(",,"));
            ItemImageAdapter itemImageAdapter=new ItemImageAdapter(photoList,context);
            holder.recyclerView_photos.setAdapter(itemImageAdapter);
        }else{
            holder.recyclerView_photos.setAdapter(null);
        }
        holder.neighborName.setText(" "+list.get(position).getNeighborName());
        // createTime is epoch milliseconds; DateFormat.format accepts the boxed number and renders
        // it in the device's default time zone.
        long dynamicTime=list.get(position).getCreateTime();
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String  time=df.format(dynamicTime);
        holder.createTime.setText(" "+time);

        if(onItemClickListener!=null){
            holder.ll_toDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the bind parameter and is read at click time, so it
                    // follows later moves.
                    int position=holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.ll_toDetails,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Appends at the end; with 3 items and 2 added, this calls addAll(3, collection) and notifies
     * positions 3 and 4.
     */
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * A null collection is ignored, and location must lie in 0 to size or List.addAll throws. The
     * list is changed before the notify call so that the RecyclerView sees the new count.
     */
    public void addAll(int location, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(location, collection);
        notifyItemRangeInserted(location, collection.size());
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public class MyDynamicViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView content;

        private RecyclerView recyclerView_photos;

        private TextView neighborName;
        private TextView createTime;

        private LinearLayout ll_toDetails;
        public MyDynamicViewHolder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.text_title_details);
            content=(TextView)itemView.findViewById(R.id.text_content_details);
            recyclerView_photos=(RecyclerView)itemView.findViewById(R.id.photos);
            neighborName=(TextView)itemView.findViewById(R.id.neighborName);
            createTime=(TextView)itemView.findViewById(R.id.createTime);
            ll_toDetails=(LinearLayout)itemView.findViewById(R.id.ll_toDetails);
        }
    }
}
