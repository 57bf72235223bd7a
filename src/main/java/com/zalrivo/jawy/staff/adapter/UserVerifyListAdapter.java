/*
 * Binds a list of workers awaiting or past verification, reusing the on-duty staff row layout.
 * Each row shows the worker's name, a round badge with its first character, role and masked phone,
 * neighborhood area and a colored audit-status label. Badge backgrounds cycle through a fixed set
 * by row index, and the row's phone icon is hidden because this list offers no calling.
 */
package com.zalrivo.jawy.staff.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.bean.GetWorkerOut;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UserVerifyListAdapter extends RecyclerView.Adapter<UserVerifyListAdapter.UserVerifyViewHolder> {

    /**
     * Seven round backgrounds picked in turn by row index so neighboring badges differ in color.
     */
    private static final int[] NAME_BG_IDS = {
            R.drawable.staff_round_bg_100_0,
            R.drawable.staff_round_bg_100_1,
            R.drawable.staff_round_bg_100_2,
            R.drawable.staff_round_bg_100_3,
            R.drawable.staff_round_bg_100_4,
            R.drawable.staff_round_bg_100_5,
            R.drawable.staff_round_bg_100_6};

    private BaseRecyclerView recyclerView;
    private List<GetWorkerOut> workerList;

    public UserVerifyListAdapter(BaseRecyclerView recyclerView, List<GetWorkerOut> workerList) {
        this.recyclerView = recyclerView;
        this.workerList = workerList;
    }

    @NonNull
    @Override
    public UserVerifyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = (View) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_staff_on_duty_list, viewGroup, false);

        return new UserVerifyViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserVerifyViewHolder userVerifyViewHolder, int i) {

        userVerifyViewHolder.position = i;

        GetWorkerOut worker = workerList.get(i);
        userVerifyViewHolder.nameTv.setText(worker.getUserBean().getName());
        // Requires a name of at least one character; substring(0, 1) on an empty name throws.
        userVerifyViewHolder.name0Tv.setText(worker.getUserBean().getName().substring(0, 1));
        // Builds "role - phone" with the middle four of eleven digits masked, e.g. 12345678901
        // shows as 123****8901.
        userVerifyViewHolder.jobPhoneTv.setText(worker.getUserBean().getRoleName() + " - " +
                worker.getUserBean().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        userVerifyViewHolder.areaTv.setText(worker.getNeighborArea());

        // Audit status 0 is pending, 1 approved and 2 rejected, each with its own text color; any
        // other value shows an unknown-status label.
        int auditStatus = worker.getUserBean().getAuditStatus();
        if (auditStatus == 0) {
            userVerifyViewHolder.statusTv.setText("待审核");
            userVerifyViewHolder.statusTv.setTextColor(Color.parseColor("#f66f6b"));
        } else if (auditStatus == 1) {
            userVerifyViewHolder.statusTv.setText("已通过");
            userVerifyViewHolder.statusTv.setTextColor(Color.parseColor("#3bb72a"));
        } else if (auditStatus == 2) {
            userVerifyViewHolder.statusTv.setText("已拒绝");
            userVerifyViewHolder.statusTv.setTextColor(Color.parseColor("#999999"));
        } else {
            userVerifyViewHolder.statusTv.setText("状态未知");
            userVerifyViewHolder.statusTv.setTextColor(Color.parseColor("#2ed3ba"));
        }

        // AutoUtils scales the design size of 100 to the current screen width, so the badge stays
        // square across screens.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(100), AutoUtils.getPercentWidthSize(100));
        userVerifyViewHolder.name0Tv.setLayoutParams(layoutParams);
        // The index wraps with a modulo, e.g. row 9 uses 9 % 7 = 2, the third background.
        userVerifyViewHolder.name0Tv.setBackgroundResource(NAME_BG_IDS[i % NAME_BG_IDS.length]);
    }

    @Override
    public int getItemCount() {
        return workerList.size();
    }

    class UserVerifyViewHolder extends BaseRecyclerViewHolder {

        TextView name0Tv;
        TextView nameTv;
        TextView jobPhoneTv;
        TextView areaTv;
        TextView statusTv;

        /**
         * The shared layout's phone icon is made INVISIBLE rather than GONE, so it still takes its
         * space and the row keeps the same alignment as in the on-duty list.
         */
        UserVerifyViewHolder(BaseRecyclerView recyclerView, @NonNull View itemView) {
            super(recyclerView, itemView);
            name0Tv = itemView.findViewById(R.id.tv_name_0);
            nameTv = itemView.findViewById(R.id.tv_name);
            jobPhoneTv = itemView.findViewById(R.id.tv_job_phone);
            areaTv = itemView.findViewById(R.id.tv_area);
            statusTv = itemView.findViewById(R.id.tv_status);

            ((View)itemView.findViewById(R.id.iv_staff_phone)).setVisibility(View.INVISIBLE);
        }
    }
}
