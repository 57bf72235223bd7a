/*
 * Adapter for the staff count list: one row per list entry, where binding uses only the position
 * to size a name view and pick its round background from a fixed cycle. Click handling comes from
 * BaseRecyclerViewHolder through the stored position.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 员工端 统计列表适配器
 */

public class CountListAdapter extends RecyclerView.Adapter<CountListAdapter.CountViewHolder> {
    /**
     * Seven entries, the first and last the same, cycled by position % 7: positions 6 and 7 both
     * get staff_round_bg_100_0, and position 8 gets staff_round_bg_100_1.
     */
    private static final int[] NAME_BG_IDS = new int[] {
            R.drawable.staff_round_bg_100_0, R.drawable.staff_round_bg_100_1,
            R.drawable.staff_round_bg_100_2, R.drawable.staff_round_bg_100_3,
            R.drawable.staff_round_bg_100_4, R.drawable.staff_round_bg_100_5,
            R.drawable.staff_round_bg_100_0
    };

    private BaseRecyclerView recyclerView;
    /**
     * Held by reference, so changes to the list show only after the adapter is notified.
     */
    private List<Object> countList;

    public CountListAdapter(BaseRecyclerView recyclerView, List<Object> countList) {
        this.recyclerView = recyclerView;
        this.countList = countList;
    }

    @Override
    public CountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_staff_count_list, parent, false);
        return new CountViewHolder(recyclerView, itemView);
    }

    @Override
    public void onBindViewHolder(CountViewHolder holder, int position) {
        // Stored so the base holder reports the right position on clicks.
        holder.position = position;

        // A square of 100 design units on each side, scaled by AutoUtils against the screen width,
        // so the round background grows with the device.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(100),
                AutoUtils.getPercentWidthSize(100));
        holder.name0Tv.setLayoutParams(params);
        holder.name0Tv.setBackgroundResource(NAME_BG_IDS[position % NAME_BG_IDS.length]);
    }

    @Override
    public int getItemCount() {
        return countList.size();
    }


    class CountViewHolder extends BaseRecyclerViewHolder {
        TextView name0Tv;

        CountViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            name0Tv = itemView.findViewById(R.id.tv_name_0);
        }
    }
}
