/*
 * Binds each EmGetSupplyOut of the staff home list into a card: the requester's avatar, name,
 * masked phone and address, the creation time and interval, a status badge, title and content, a
 * photo grid and a list of handling records. The photo grid and record list are nested
 * BaseRecyclerViews that get a fresh layout manager and adapter on each bind. Clicks reach the
 * listeners through BaseRecyclerViewHolder, using the position stored during binding.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.bean.EmGetSupplyOut;
import com.zalrivo.jawy.staff.bean.VWEMSupply;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 员工端 首页—— 事项列表适配器
 */

public class HomeMatterListAdapter extends RecyclerView.Adapter<HomeMatterListAdapter.MatterViewHolder> {
    private BaseRecyclerView recyclerView;
    private List<EmGetSupplyOut> taskList;
    /**
     * One formatter per adapter, giving minute precision; it is used only from onBindViewHolder.
     */
    private SimpleDateFormat simpleDateFormat;

    public HomeMatterListAdapter(BaseRecyclerView recyclerView, List<EmGetSupplyOut> taskList) {
        this.recyclerView = recyclerView;
        this.taskList = taskList;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public MatterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_staff_main_matter, parent, false);
        return new MatterViewHolder(recyclerView, itemView);
    }

    @Override
    public void onBindViewHolder(MatterViewHolder holder, int position) {
        holder.position = position;
        // Each entry is expected to carry a supply object; every card field comes from it except
        // the interval and the records.
        EmGetSupplyOut matterItem = taskList.get(position);
        VWEMSupply supply = matterItem.getSupply();

        //加载网络图片
        Glide.with(recyclerView.getContext())
                .load(supply.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.icon_120))
                .into(holder.headerIconIv);
        holder.nameTv.setText(supply.getName());
        // Eleven consecutive digits keep their first three and last four, with the middle four
        // shown as asterisks.
        holder.phoneTv.setText(supply.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        holder.areaTv.setText(supply.getAddress());
        // createTime is formatted with the pattern above: year-month-day, then hours and minutes.
        holder.createTimeTv.setText(simpleDateFormat.format(supply.getCreateTime()));
        holder.stayTimeTv.setText(matterItem.getInterval());

        // Statuses 0 to 4 map to four badges, with 3 and 4 both shown as closed. Any other value
        // sets neither badge nor text, so a recycled holder keeps what it showed before.
        if (supply.getStatus() == 0) {
            holder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_todo);
            holder.supplyStatusTv.setText("待处理");
        } else if (supply.getStatus() == 1) {
            holder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_doing);
            holder.supplyStatusTv.setText("处理中");
        } else if (supply.getStatus() == 2) {
            holder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_done);
            holder.supplyStatusTv.setText("已完成");
        } else if (supply.getStatus() == 3 || supply.getStatus() == 4) {
            holder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_closed);
            holder.supplyStatusTv.setText("已关闭");
        }

        holder.supplyTitleTv.setText(supply.getTitle());
        holder.supplyContentTv.setText(supply.getContent());
        // Empty or null content hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(supply.getContent())) {
            holder.supplyContentTv.setVisibility(View.GONE);
        } else {
            holder.supplyContentTv.setVisibility(View.VISIBLE);
            holder.supplyContentTv.setText(supply.getContent());
        }

        if (TextUtils.isEmpty(supply.getPhotos())) {
            holder.supplyPhotosBrv.setVisibility(View.GONE);
        } else {
            holder.supplyPhotosBrv.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 4);
            holder.supplyPhotosBrv.setLayoutManager(gridLayoutManager);
            // Photo ids are separated by a double comma: "a,,b,,c" gives three ids, laid out four
            // per row by the grid above.
            String[] photoFileIdArr = supply.getPhotos().split(",,");
            SupplyContentPhotoAdapter photoAdapter = new SupplyContentPhotoAdapter(holder.supplyPhotosBrv, photoFileIdArr);
            holder.supplyPhotosBrv.setAdapter(photoAdapter);
        }

        // Records show only when the list is non-null and non-empty; otherwise the nested list is
        // hidden, so a recycled holder does not show another item's records.
        if (matterItem.getRecords() != null && matterItem.getRecords().size() > 0) {
            holder.supplyHandleRecordsBrv.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
            holder.supplyHandleRecordsBrv.setLayoutManager(layoutManager);
            SupplyHandleRecordAdapter recordAdapter = new SupplyHandleRecordAdapter(holder.supplyHandleRecordsBrv, matterItem.getRecords());
            holder.supplyHandleRecordsBrv.setAdapter(recordAdapter);
        } else {
            holder.supplyHandleRecordsBrv.setVisibility(View.GONE);
        }

        // Every card gets 20 units of top padding and only the last also gets 20 at the bottom;
        // with three items, only position 2 is padded on both sides.
        if (position < getItemCount() - 1) {
            holder.itemView.setPadding(0, AutoUtils.getPercentWidthSize(20), 0, 0);
        } else {
            holder.itemView.setPadding(0, AutoUtils.getPercentWidthSize(20), 0, AutoUtils.getPercentWidthSize(20));
        }
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * Holds the card's views, looked up once when the holder is created so binding does not search
     * the view tree again.
     */
    class MatterViewHolder extends BaseRecyclerViewHolder {
        ImageView headerIconIv;
        TextView nameTv;
        TextView phoneTv;
        TextView areaTv;
        TextView supplyTitleTv;
        TextView supplyContentTv;
        BaseRecyclerView supplyPhotosBrv;
        BaseRecyclerView supplyHandleRecordsBrv;
        TextView createTimeTv;
        TextView stayTimeTv;
        FrameLayout supplyStatusFl;
        TextView supplyStatusTv;

        MatterViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            headerIconIv = itemView.findViewById(R.id.iv_header_icon);
            nameTv = itemView.findViewById(R.id.tv_name);
            phoneTv = itemView.findViewById(R.id.tv_phone);
            areaTv = itemView.findViewById(R.id.tv_area);
            supplyTitleTv = itemView.findViewById(R.id.tv_supply_title);
            supplyContentTv = itemView.findViewById(R.id.tv_supply_content);
            supplyPhotosBrv = itemView.findViewById(R.id.brv_supply_photos);
            supplyHandleRecordsBrv = itemView.findViewById(R.id.brv_handle_records);
            createTimeTv = itemView.findViewById(R.id.tv_create_time);
            stayTimeTv = itemView.findViewById(R.id.tv_stay_time);
            supplyStatusFl = itemView.findViewById(R.id.fl_staff_matter_status);
            supplyStatusTv = itemView.findViewById(R.id.tv_staff_matter_status);
        }
    }
}
