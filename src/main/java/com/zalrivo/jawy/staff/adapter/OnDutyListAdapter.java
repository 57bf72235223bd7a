/*
 * Lists workers with a name, a one-letter avatar, a role with a masked phone number, an area and
 * an on-duty status, and lets the user call a worker from the row. Each bind reads the worker's
 * user data, picks a status label and color from its online value, cycles the avatar background
 * through a fixed set of drawables by position, and gives only the first row a top margin. Tapping
 * the phone icon places a call directly when the CALL_PHONE permission is held; otherwise it asks
 * the hosting activity to request the permission and stops.
 */
package com.zalrivo.jawy.staff.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.activity.StaffOnDutyListActivity;
import com.zalrivo.jawy.staff.bean.GetWorkerOut;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OnDutyListAdapter extends RecyclerView.Adapter<OnDutyListAdapter.OnDutyViewHolder>{

    private List<GetWorkerOut> workerList;
    private BaseRecyclerView recyclerView;

    /**
     * Avatar backgrounds, picked by row position modulo the array length so that neighboring rows
     * differ.
     */
    private static final int[] NAME_BG_IDS = {
            R.drawable.staff_round_bg_100_0,
            R.drawable.staff_round_bg_100_1,
            R.drawable.staff_round_bg_100_2,
            R.drawable.staff_round_bg_100_3,
            R.drawable.staff_round_bg_100_4,
            R.drawable.staff_round_bg_100_5,
            R.drawable.staff_round_bg_100_6
    };

    public OnDutyListAdapter(BaseRecyclerView recyclerView, List<GetWorkerOut> workerList) {
        this.recyclerView = recyclerView;
        this.workerList = workerList;
    }

    @Override
    public OnDutyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_on_duty_list, parent, false);
        return new OnDutyViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(OnDutyViewHolder holder, int position) {
        holder.position = position;
        GetWorkerOut worker = workerList.get(position);
        holder.nameTv.setText(worker.getUserBean().getName());
        // Takes the first character of the name for the avatar, so the name must be non-empty.
        holder.name0Tv.setText(worker.getUserBean().getName().substring(0, 1));
        // Masks the middle four digits of an 11-digit run: 12345678901 becomes 123****8901, while
        // a number of another length is shown unchanged.
        holder.jobPhoneTv.setText(worker.getUserBean().getRoleName()+" - "+worker.getUserBean().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        holder.areaTv.setText(worker.getNeighborArea());

        // 0 shows the off-duty label, 1 the on-duty label, and any other value an unknown-status
        // label, each with its own text color.
        int status = (int) worker.getUserBean().getIsOnline();
        LogUtils.e("===status:"+status);
        if (status == 0){
            holder.statusTv.setText("不在岗");
            holder.statusTv.setTextColor(Color.parseColor("#f66f6b"));
        }else if(status == 1){
            holder.statusTv.setText("在岗");
            holder.statusTv.setTextColor(Color.parseColor("#3bb72a"));
        }else{
            holder.statusTv.setText("状态未知");
            holder.statusTv.setTextColor(Color.parseColor("#2ed3ba"));
        }

        holder.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + worker.getUserBean().getPhone());
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without the permission, the click requests it (only on API 23 and up, where
                // runtime requests exist) and returns without dialing, so the user must tap again
                // once it is granted. The cast requires the list to be hosted in
                // StaffOnDutyListActivity.
                if (ActivityCompat.checkSelfPermission(recyclerView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((StaffOnDutyListActivity)recyclerView.getContext()).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2000);
                    }
                    return;
                }
                recyclerView.getContext().startActivity(intent);
            }
        });
        // The avatar is sized to 100 units of the percent-width scale on both sides, which makes
        // it square.
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(100), AutoUtils.getPercentWidthSize(100));
        holder.name0Tv.setLayoutParams(nameLp);
        // With seven drawables, position 9 uses index 2 and position 7 wraps back to index 0.
        holder.name0Tv.setBackgroundResource(NAME_BG_IDS[position%NAME_BG_IDS.length]);

        // A fresh params object is made only if the item view has none yet; the margin is set in
        // both branches because a recycled view carries over the last row's margin.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp == null) lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (position == 0){
            lp.topMargin = AutoUtils.getPercentWidthSize(10);
        }else{
            lp.topMargin = AutoUtils.getPercentWidthSize(0);
        }
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return workerList.size();
    }

    class OnDutyViewHolder extends BaseRecyclerViewHolder {

        TextView name0Tv;
        TextView nameTv;
        TextView jobPhoneTv;
        TextView areaTv;
        TextView statusTv;
        ImageView phoneIv;

        OnDutyViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            name0Tv = itemView.findViewById(R.id.tv_name_0);
            nameTv = itemView.findViewById(R.id.tv_name);
            jobPhoneTv = itemView.findViewById(R.id.tv_job_phone);
            areaTv = itemView.findViewById(R.id.tv_area);
            statusTv = itemView.findViewById(R.id.tv_status);
            phoneIv = itemView.findViewById(R.id.iv_staff_phone);

        }
    }
}
