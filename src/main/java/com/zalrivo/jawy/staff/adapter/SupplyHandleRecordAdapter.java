/*
 * Binds a plain list of handling records, each row showing the handler's name followed by a colon,
 * the description text and the creation time to the minute; rows are created from
 * item_supply_handle_record and each holder is given the outer BaseRecyclerView.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 说明：处理记录列表适配器
 */
public class SupplyHandleRecordAdapter extends RecyclerView.Adapter<SupplyHandleRecordAdapter.SupplyHandleRecordViewHolder> {

    private BaseRecyclerView recyclerView;
    private List<SupplyHandleRecordBean> records;

    /**
     * One formatter, built in the constructor and shared by every row, giving year-month-day
     * hour:minute text.
     */
    private SimpleDateFormat simpleDateFormat;

    public SupplyHandleRecordAdapter(BaseRecyclerView recyclerView, List<SupplyHandleRecordBean> records) {
        this.recyclerView = recyclerView;
        this.records = records;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @NonNull
    @Override
    public SupplyHandleRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        final View view = (View) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_supply_handle_record, viewGroup, false);

        return new SupplyHandleRecordViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplyHandleRecordViewHolder supplyHandleRecordViewHolder, int i) {

        // Stores the bound index in the position field inherited from BaseRecyclerViewHolder.
        supplyHandleRecordViewHolder.position = i;

        SupplyHandleRecordBean record = records.get(i);

        // Appends a colon so the name reads as a label before the description.
        supplyHandleRecordViewHolder.handleNameTv.setText(record.getUserName() + ":");
        supplyHandleRecordViewHolder.handleContentTv.setText(record.getDescribe());
        // The description is set without a visibility check, unlike the detail adapter, so an
        // empty description leaves an empty text view.
        supplyHandleRecordViewHolder.handleTimeTv.setText(simpleDateFormat.format(record.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class SupplyHandleRecordViewHolder extends BaseRecyclerViewHolder {

        TextView handleNameTv;
        TextView handleContentTv;
        TextView handleTimeTv;

        SupplyHandleRecordViewHolder(BaseRecyclerView recyclerView, @NonNull View itemView) {
            super(recyclerView, itemView);

            handleNameTv = itemView.findViewById(R.id.tv_handle_name);
            handleContentTv = itemView.findViewById(R.id.tv_handle_content);
            handleTimeTv = itemView.findViewById(R.id.tv_handle_time);
        }
    }
}
