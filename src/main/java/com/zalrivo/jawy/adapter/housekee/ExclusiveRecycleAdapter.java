/*
 * Binds a list of activity records to item_exclusive rows, filling the title, description,
 * neighbourhood name, formatted creation time, crowd, type badge and per-person cost, and nesting
 * a horizontal image strip built from each record's photo string. onCreateViewHolder looks up the
 * views once and caches them in the holder, and onBindViewHolder fills them from the shared list.
 * addAll inserts into that same list and reports only the inserted range, so the RecyclerView
 * updates just the new rows. Set the click listener before rows are bound, because binding
 * attaches a handler only when a listener is present.
 */
package com.zalrivo.jawy.adapter.housekee;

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

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetActiveListOut;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ExclusiveRecycleAdapter extends RecyclerView.Adapter<ExclusiveRecycleAdapter.ExclusiveVieHolder> {

    /**
     * The caller's list is held by reference, so addAll changes the caller's list as well.
     */
    private List<GetActiveListOut.ActivityModelsBean> list;
    private Context context;
    /**
     * Overwritten on every bind that has photos, so it holds only the images of the most recently
     * bound row.
     */
    private List<String> images;
    private OnItemClickListener onItemClickListener;


    public ExclusiveRecycleAdapter(List<GetActiveListOut.ActivityModelsBean> list, Context context) {
        this.list = list;
        this.context = context;
        images = new ArrayList<>();

    }

    @Override
    public ExclusiveVieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive, parent, false);
        ExclusiveVieHolder holder = new ExclusiveVieHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(final ExclusiveVieHolder holder, int position) {

        holder.text_title.setText(list.get(position).getActivityBean().getTitle());
        holder.text_describe.setText(list.get(position).getActivityBean().getDescribeTXT());
        holder.text_address.setText(" " + list.get(position).getActivityBean().getNeighborName());
        long createTime = list.get(position).getActivityBean().getCreateTime();
        // createTime is read as epoch milliseconds through new Date(long) and formatted to the
        // minute in the device's default time zone; a new formatter is built on each bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(new Date(createTime));
        holder.text_time.setText(" " + time);
        holder.text_persons.setText(" " + list.get(position).getActivityBean().getCrowd());
        String typeName = list.get(position).getActivityBean().getTypeName();
        // typeName must not be null, since equals is called on it. Only the one literal label gets
        // the highlighted drawable, and every other type falls back to the layout's own
        // background.
        if (typeName.equals("团购")) {
            holder.text_type.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_host));
            holder.text_type.setText(typeName);
        } else {
            // Restoring the default is needed because holders are recycled: a holder that last
            // showed the highlighted badge would otherwise keep it for a different type.
            holder.text_type.setBackground(holder.defaultTypeBackground);
            holder.text_type.setText(typeName);
        }
        holder.cost.setText(list.get(position).getActivityBean().getCost() + "元/人");

        String photo = list.get(position).getActivityBean().getPhoto();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (!TextUtil.isEmpty(photo)) {
            // Photo URLs are separated by the two-character delimiter ",,", so "a.jpg,,b.jpg"
            // becomes ["a.jpg", "b.jpg"]. Arrays.asList returns a fixed-size list backed by the
            // split array, and a new ItemImageAdapter is built over it for this row.
            images = Arrays.asList(photo.split(",,"));
            holder.recycleView.setVisibility(View.VISIBLE);
            holder.recycleView.setLayoutManager(manager);
            holder.recycleView.setAdapter(new ItemImageAdapter(images, context));
        } else {
            // Hiding the strip keeps a recycled holder from showing the images of the row it
            // displayed before.
            holder.recycleView.setVisibility(View.GONE);
        }
        if (onItemClickListener != null) {
            holder.to_detailActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so the callback reports where the row is now, even after insertions
                    // have shifted it.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.to_detailActivity, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ExclusiveVieHolder extends RecyclerView.ViewHolder {
        private TextView text_title;
        private TextView text_describe;
        private RecyclerView recycleView;
        private TextView text_address;
        private TextView text_time;
        private TextView text_persons;
        private TextView text_type;
        private Drawable defaultTypeBackground;
        private TextView cost;
        private LinearLayout to_detailActivity;

        public ExclusiveVieHolder(View itemView) {
            super(itemView);
            text_title = (TextView) itemView.findViewById(R.id.text_title_exclusive_item);
            text_describe = (TextView) itemView.findViewById(R.id.describe_item);
            recycleView = (RecyclerView) itemView.findViewById(R.id.recycleView_exclusive_item);
            text_address = (TextView) itemView.findViewById(R.id.text_address_exclusice);
            text_time = (TextView) itemView.findViewById(R.id.text_time_exclusice);
            text_persons = (TextView) itemView.findViewById(R.id.text_persons_exclusice);
            text_type = (TextView) itemView.findViewById(R.id.type_name);
            // The background is captured at creation, before any bind can replace it, so it always
            // holds the layout's original badge background.
            defaultTypeBackground = text_type.getBackground();
            cost = (TextView) itemView.findViewById(R.id.cost);
            to_detailActivity = (LinearLayout) itemView.findViewById(R.id.to_detailActivity);

        }
    }

    /**
     * Appends at the end by inserting at index size().
     */
    public void addAll(Collection collection) {
        addAll(list.size(), collection);
    }

    /**
     * A null collection is ignored. The position must lie between 0 and size, or List.addAll
     * throws. For example, 5 items appended to a list of 10 are reported as
     * notifyItemRangeInserted(10, 5).
     */
    public void addAll(int position, Collection collection) {
        if (collection == null) {
            return;
        }
        list.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
