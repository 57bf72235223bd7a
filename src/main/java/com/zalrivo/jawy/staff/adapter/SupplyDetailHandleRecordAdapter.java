/*
 * Binds a list of handling records for one item, each row showing the handler's name, optional
 * description, minute-precision time, masked phone, an optional five-column photo grid and a call
 * button. The outer BaseRecyclerView is passed to every holder and supplies the Context for
 * inflating layouts, building grids and placing calls. Each bind builds a fresh photo adapter from
 * the record's photo string. Tapping the call icon either dials the record's full, unmasked number
 * or, without the CALL_PHONE permission, asks the hosting activity to request it.
 */
package com.zalrivo.jawy.staff.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.activity.StaffMatterDetailActivity;
import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 说明：补充详情的处理记录
 */
public class SupplyDetailHandleRecordAdapter extends RecyclerView.Adapter<SupplyDetailHandleRecordAdapter.SupplyDetailHandleRecordViewHolder> {

    /**
     * The outer list; its Context is cast to StaffMatterDetailActivity when requesting the
     * permission, so this adapter must be hosted in that activity.
     */
    private BaseRecyclerView recyclerView;
    private List<SupplyHandleRecordBean> records;

    /**
     * Created once and shared by all rows; formats creation times to the minute as year-month-day
     * hour:minute.
     */
    private SimpleDateFormat simpleDateFormat;

    public SupplyDetailHandleRecordAdapter(BaseRecyclerView recyclerView, List<SupplyHandleRecordBean> records) {
        this.recyclerView = recyclerView;
        this.records = records;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @NonNull
    @Override
    public SupplyDetailHandleRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        final View view = (View) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_supply_detail_handle_record, viewGroup, false);

        return new SupplyDetailHandleRecordViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplyDetailHandleRecordViewHolder supplyDetailHandleRecordViewHolder, int i) {

        // Records the bound index in the holder's position field, inherited from
        // BaseRecyclerViewHolder.
        supplyDetailHandleRecordViewHolder.position = i;

        final SupplyHandleRecordBean record = records.get(i);

        supplyDetailHandleRecordViewHolder.handleNameTv.setText(record.getUserName());
        // Both branches set visibility because holders are recycled; a null or empty description
        // hides the view so a reused row does not show the previous record's text.
        if (TextUtils.isEmpty(record.getDescribe())) {
            supplyDetailHandleRecordViewHolder.handleContentTv.setVisibility(View.GONE);
        } else {
            supplyDetailHandleRecordViewHolder.handleContentTv.setVisibility(View.VISIBLE);
            supplyDetailHandleRecordViewHolder.handleContentTv.setText(record.getDescribe());
        }
        supplyDetailHandleRecordViewHolder.handleTimeTv.setText(simpleDateFormat.format(record.getCreateTime()));
        // Masks the middle four of eleven consecutive digits, e.g. 12345678901 becomes
        // 123****8901; numbers without eleven digits in a row are shown unchanged.
        supplyDetailHandleRecordViewHolder.handlePhoneTv.setText(record.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        // Photos are optional; with none the grid is hidden, again in both branches so a recycled
        // row's grid does not linger.
        if (!TextUtils.isEmpty(record.getPhotos())) {
            supplyDetailHandleRecordViewHolder.photoListBrv.setVisibility(View.VISIBLE);
            // Photo entries are separated by a double comma, so "a.jpg,,b.jpg" yields two entries.
            String[] photoIcons = record.getPhotos().split(",,");
            // A new five-column layout manager and adapter are set on every bind, replacing
            // whatever the recycled holder carried.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 5);
            supplyDetailHandleRecordViewHolder.photoListBrv.setLayoutManager(layoutManager);
            SupplyContentPhotoAdapter photoListAdapter = new SupplyContentPhotoAdapter(
                    supplyDetailHandleRecordViewHolder.photoListBrv, photoIcons);
            supplyDetailHandleRecordViewHolder.photoListBrv.setAdapter(photoListAdapter);
        } else {
            supplyDetailHandleRecordViewHolder.photoListBrv.setVisibility(View.GONE);
        }
        // The listener captures this bind's record, so each row dials its own number.
        supplyDetailHandleRecordViewHolder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + record.getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Without the permission no call is placed on this tap; on API 23 and above the
                // activity requests it with request code 2000, below that nothing is requested.
                if (ActivityCompat.checkSelfPermission(recyclerView.getContext(),
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有拨号权限时请求权限，本次不拨打
                    if (Build.VERSION.SDK_INT >= 23) {
                        ((StaffMatterDetailActivity)recyclerView.getContext())
                                .requestPermissions(
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        2000
                                );
                    }
                    // Returns so the call intent is not started until the user taps again after
                    // granting.
                    return;
                } else {
                    recyclerView.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    class SupplyDetailHandleRecordViewHolder extends BaseRecyclerViewHolder {

        TextView handleNameTv;
        TextView handleContentTv;
        TextView handleTimeTv;
        TextView handlePhoneTv;
        ImageView callPhoneIv;
        BaseRecyclerView photoListBrv;

        SupplyDetailHandleRecordViewHolder(BaseRecyclerView recyclerView, @NonNull View itemView) {
            super(recyclerView, itemView);

            handleNameTv = itemView.findViewById(R.id.tv_handle_name);
            handleContentTv = itemView.findViewById(R.id.tv_handle_content);
            handleTimeTv = itemView.findViewById(R.id.tv_handle_time);
            handlePhoneTv = itemView.findViewById(R.id.tv_handle_phone);
            callPhoneIv = itemView.findViewById(R.id.iv_call_phone);
            photoListBrv = itemView.findViewById(R.id.rv_photos);
        }
    }
}
