/*
 * RecyclerView adapter for ActivityBeanBean activities: title, description, neighbourhood,
 * creation time to the minute, crowd, a type label, cost and a vertical list of photos. Each
 * holder keeps the type label's background from the layout, so that bind can restore it for any
 * type other than group-buy ("团购"). Every bind builds a new vertical layout manager and an
 * ItemImageAdapter over the photo URLs split on ",,". addAll inserts into the shared list, and an
 * optional listener on the detail row reports the layout position.
 */
package com.zalrivo.jawy.adapter.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.ActivityBeanBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class MyJoinActiviesAdapter extends RecyclerView.Adapter<MyJoinActiviesAdapter.MyJoinVieHolder>{
    List<ActivityBeanBean> list;
    private Context context;
    /**
     * Overwritten on every bind with the photo URLs of the row bound last.
     */
    private List<String> images;

    private OnItemClickListener onItemClickListener;
    public MyJoinActiviesAdapter(List<ActivityBeanBean> list, Context context) {
        this.list = list;
        this.context = context;
     }

    @Override
    public MyJoinVieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive,parent,false);
        MyJoinVieHolder myHolder = new MyJoinVieHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyJoinVieHolder holder, int position) {

        holder.text_title.setText(list.get(position).getTitle());
        holder.text_describe.setText(list.get(position).getDescribe());
        holder.text_address.setText(" "+list.get(position).getNeighborName());
        // createTime is epoch milliseconds; it is wrapped in a Date and formatted to the minute in
        // the default time zone.
        long myActivityTime=list.get(position).getCreateTime();
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        Date d=new Date(myActivityTime);
        String formatTime =df.format(d);
        holder.text_time.setText(" "+formatTime);
        holder.text_persons.setText(" "+list.get(position).getCrowd());
        String typeName=list.get(position).getTypeName();
        // typeName must not be null here. Only this type changes the background. Other types
        // restore the layout's background.
        if(typeName.equals("团购")){
            holder.text_type.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_button_host));
            holder.text_type.setText(typeName);
        }else {
            holder.text_type.setBackground(holder.defaultTypeBackground);
            holder.text_type.setText(typeName);
        }
        holder.cost.setText(list.get(position).getCost());
        // photo must not be null because split is called on it directly. "a,,b,,c" gives three
        // URLs, and trailing empty pieces are dropped.
        images = Arrays.asList(list.get(position).getPhoto().split(",,"));
        // The single-argument LinearLayoutManager is vertical, so the photos stack down the row.
        holder.recycleView.setLayoutManager(new LinearLayoutManager(context));
        ItemImageAdapter itemImageAdapter=new ItemImageAdapter(images,context);
        holder.recycleView.setAdapter(itemImageAdapter);

        if(onItemClickListener!=null){
            holder.to_detailActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the bind parameter and is read at click time, so it
                    // follows later moves.
                    int position=holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.to_detailActivity,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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

    public static class MyJoinVieHolder extends RecyclerView.ViewHolder{
        private TextView text_title;
        private TextView text_describe;
        private RecyclerView recycleView;
        private TextView text_address;
        private TextView text_time;
        private TextView text_persons;
        private TextView text_type;
        private TextView cost;
        /**
         * The background from the inflated layout, kept so that a recycled holder does not keep
         * the bg_button_host of an earlier group-buy row.
         */
        private Drawable defaultTypeBackground;

        private LinearLayout to_detailActivity;
        public MyJoinVieHolder(View itemView) {
            super(itemView);
            text_title = (TextView)itemView.findViewById(R.id.text_title_exclusive_item);
            text_describe = (TextView)itemView.findViewById(R.id.describe_item);
            recycleView = (RecyclerView)itemView.findViewById(R.id.recycleView_exclusive_item);
            text_address = (TextView)itemView.findViewById(R.id.text_address_exclusice);
            text_time = (TextView)itemView.findViewById(R.id.text_time_exclusice);
            text_persons = (TextView)itemView.findViewById(R.id.text_persons_exclusice);
            text_type = (TextView)itemView.findViewById(R.id.type_name);
            // Read right after lookup and before any bind changes it, so it holds the layout's own
            // drawable.
            defaultTypeBackground = text_type.getBackground();
            cost = (TextView)itemView.findViewById(R.id.cost);
            to_detailActivity = (LinearLayout)itemView.findViewById(R.id.to_detailActivity);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
