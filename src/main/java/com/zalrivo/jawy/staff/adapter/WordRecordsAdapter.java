/*
 * Binds a staff member's work records, each built around one submitted item. A row shows the
 * submitter's icon, name, masked phone, address and creation time, an optional elapsed-time value,
 * a status badge, title, content and an optional four-column photo grid. When the record carries
 * handling records, a nested vertical list shows them through SupplyHandleRecordAdapter. Every
 * bind builds fresh nested adapters and layout managers on the recycled holder, and the last row
 * gets extra bottom padding.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.annotation.NonNull;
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
import com.zalrivo.jawy.staff.bean.GetWorkRecordOut;
import com.zalrivo.jawy.staff.bean.VWEMSupply;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 说明：工作记录适配器
 */
public class WordRecordsAdapter extends RecyclerView.Adapter<WordRecordsAdapter.WorkRecordViewHolder> {
    /**
     * 名字的背景资源ID
     */
    private static final int[] NAME_BG_IDS = {
            R.drawable.staff_round_bg_100_0,
            R.drawable.staff_round_bg_100_1,
            R.drawable.staff_round_bg_100_2,
            R.drawable.staff_round_bg_100_3,
            R.drawable.staff_round_bg_100_4,
            R.drawable.staff_round_bg_100_5,
            R.drawable.staff_round_bg_100_0};

    /**
     * The outer list; its Context drives Glide loads and the nested layout managers.
     */
    private BaseRecyclerView recyclerView;
    private List<GetWorkRecordOut> recordList;

    /**
     * Shared across rows and created once; shows creation time to the minute.
     */
    private SimpleDateFormat simpleDateFormat;

    public WordRecordsAdapter(BaseRecyclerView recyclerView, List<GetWorkRecordOut> recordList) {
        this.recyclerView = recyclerView;
        this.recordList = recordList;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    }

    @NonNull
    @Override
    public WorkRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = (View) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_staff_work_record, viewGroup, false);

        return new WorkRecordViewHolder(recyclerView,view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkRecordViewHolder workRecordViewHolder, int i) {

        workRecordViewHolder.position = i;

        GetWorkRecordOut getWorkRecordOut = recordList.get(i);
        // Almost every displayed field comes from the supply object, so a record is expected to
        // carry one.
        VWEMSupply supply = getWorkRecordOut.getSupply();

        // Glide loads the icon asynchronously into the holder's image view, showing the
        // placeholder until it arrives.
        Glide.with(recyclerView.getContext())
                .load(supply.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.icon_120))
                .into(workRecordViewHolder.headerIconIv);
        workRecordViewHolder.nameTv.setText(supply.getName());
        // Masks the middle four of eleven consecutive digits, e.g. 12345678901 becomes
        // 123****8901.
        workRecordViewHolder.phoneTv.setText(supply.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        workRecordViewHolder.areaTv.setText(supply.getAddress());
        workRecordViewHolder.createTimeTv.setText(simpleDateFormat.format(supply.getCreateTime()));
        // Without an elapsed-time value the icon is made INVISIBLE, keeping its space, and the
        // text is cleared so a recycled row does not keep an old value.
        if (supply.getTimeInterval() == null) {
            workRecordViewHolder.stayTimeIv.setVisibility(View.INVISIBLE);
            workRecordViewHolder.stayTimeTv.setText("");
        } else {
            workRecordViewHolder.stayTimeIv.setVisibility(View.VISIBLE);
            workRecordViewHolder.stayTimeTv.setText(supply.getTimeInterval().toString());
        }

        // Maps status to label and badge: 0 to-do, 1 in progress, 2 done, and 3 and 4 both shown
        // as closed.
        if (supply.getStatus() == 0) {
            workRecordViewHolder.supplyStatusTv.setText("待处理");
            workRecordViewHolder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_todo);
        } else if (supply.getStatus() == 1) {
            workRecordViewHolder.supplyStatusTv.setText("处理中");
            workRecordViewHolder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_doing);
        } else if (supply.getStatus() == 2) {
            workRecordViewHolder.supplyStatusTv.setText("已完成");
            workRecordViewHolder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_done);
        } else if (supply.getStatus() == 3 || supply.getStatus() == 4) {
            workRecordViewHolder.supplyStatusTv.setText("已关闭");
            workRecordViewHolder.supplyStatusFl.setBackgroundResource(R.drawable.icon_staff_matter_closed);
        }

        // Title and content are set directly on every bind.
        workRecordViewHolder.supplyTitleTv.setText(supply.getTitle());
        workRecordViewHolder.supplyContentTv.setText(supply.getContent());

        //显示补充图片列表
        if (TextUtils.isEmpty(supply.getPhotos())) {

            // No photos hides the grid; visibility is set in both branches because holders are
            // reused.
            workRecordViewHolder.supplyPhotosBrv.setVisibility(View.GONE);
        } else {
            workRecordViewHolder.supplyPhotosBrv.setVisibility(View.VISIBLE);

            //设置Layoutmanager
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 4);
            // Four columns here, against five in the handling-record detail list.
            workRecordViewHolder.supplyPhotosBrv.setLayoutManager(gridLayoutManager);

            //设置并显示适配器
            String[] photoIcons = supply.getPhotos().split(",,");

            // Photos are separated by a double comma, so "a.jpg,,b.jpg" becomes two grid entries.
            SupplyContentPhotoAdapter mAdapter =
                    new SupplyContentPhotoAdapter(workRecordViewHolder.supplyPhotosBrv, photoIcons);
            workRecordViewHolder.supplyPhotosBrv.setAdapter(mAdapter);
        }

        //如果有处理记录，显示处理记录
        if (getWorkRecordOut.getRecords() != null && getWorkRecordOut.getRecords().size() > 0) {
            // The nested list is shown only when the records list is non-null and non-empty; the
            // null check comes first so size() is never called on null.
            workRecordViewHolder.supplyHandleRecordsBrv.setVisibility(View.VISIBLE);

            LinearLayoutManager mLingerLayoutManager =
                    new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
            workRecordViewHolder.supplyHandleRecordsBrv.setLayoutManager(mLingerLayoutManager);

            // A new adapter is created on each bind over this record's own list, so the nested
            // rows always match the bound item.
            SupplyHandleRecordAdapter handleRecordAdapter = new SupplyHandleRecordAdapter(
                    workRecordViewHolder.supplyHandleRecordsBrv, getWorkRecordOut.getRecords() );

            workRecordViewHolder.supplyHandleRecordsBrv.setAdapter(handleRecordAdapter);

        } else {
            // Hides the nested list so a recycled row does not show another record's handling
            // history.
            workRecordViewHolder.supplyHandleRecordsBrv.setVisibility(View.GONE);
        }

        // Every row gets 20 design units of top padding, and only the last also gets 20 at the
        // bottom; with 3 records, rows 0 and 1 take the first branch and row 2 the second.
        if (i < getItemCount() - 1) {
            workRecordViewHolder.itemView.setPadding(0, AutoUtils.getPercentWidthSize(20), 0, 0);
        } else {
            workRecordViewHolder.itemView.setPadding(0, AutoUtils.getPercentWidthSize(20), 0, AutoUtils.getPercentWidthSize(20));
        }
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * Holds one work-record row's views, found once at inflation, including the two nested lists
     * for photos and handling records.
     */
    class WorkRecordViewHolder extends BaseRecyclerViewHolder {


        ImageView headerIconIv;
        TextView nameTv;
        TextView phoneTv;
        TextView areaTv;
        TextView supplyTitleTv;
        TextView supplyContentTv;
        BaseRecyclerView supplyPhotosBrv;
        BaseRecyclerView supplyHandleRecordsBrv;
        TextView createTimeTv;
        ImageView stayTimeIv;
        TextView stayTimeTv;
        FrameLayout supplyStatusFl;
        TextView supplyStatusTv;


        WorkRecordViewHolder(BaseRecyclerView recyclerView, @NonNull View itemView) {
            super(recyclerView,itemView);
            headerIconIv = itemView.findViewById(R.id.iv_header_icon);
            nameTv = itemView.findViewById(R.id.tv_name);
            phoneTv = itemView.findViewById(R.id.tv_phone);
            areaTv = itemView.findViewById(R.id.tv_area);
            supplyTitleTv = itemView.findViewById(R.id.tv_supply_title);
            supplyContentTv = itemView.findViewById(R.id.tv_supply_content);
            supplyPhotosBrv = itemView.findViewById(R.id.brv_supply_photos);
            supplyHandleRecordsBrv = itemView.findViewById(R.id.brv_handle_records);
            createTimeTv = itemView.findViewById(R.id.tv_create_time);
            stayTimeIv = itemView.findViewById(R.id.iv_stay_time);
            stayTimeTv = itemView.findViewById(R.id.tv_stay_time);
            supplyStatusFl = itemView.findViewById(R.id.fl_staff_matter_status);
            supplyStatusTv = itemView.findViewById(R.id.tv_staff_matter_status);
        }
    }
}
