/*
 * Lists supply categories with a count badge each and a single selected row, marked by a dot and a
 * colored name. The adapter holds the caller's list and the selected index, compares each bound
 * position with that index, and redraws every row when setSelectedIndex changes it.
 */
package com.zalrivo.jawy.staff.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.bean.SingleChoiceWithCount;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.util.List;

/**
 * 员工后台-供应大类列表适配器
 */
public class StaffSupplyTypeAdapter extends RecyclerView.Adapter<StaffSupplyTypeAdapter.StaffSupplyTypeViewHolder>{

    private List<SingleChoiceWithCount> choiceNames;
    /**
     * A value that matches no row, such as -1, leaves every row unselected.
     */
    private int selectedIndex;
    private BaseRecyclerView recyclerView;

    public StaffSupplyTypeAdapter(BaseRecyclerView recyclerView, List<SingleChoiceWithCount> choiceNames, int selectedIndex) {
        this.recyclerView = recyclerView;
        this.choiceNames = choiceNames;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public StaffSupplyTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_supply_type, parent, false);
        return new StaffSupplyTypeViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(StaffSupplyTypeViewHolder holder, int position) {
        holder.position = position;
        holder.itemNameTv.setText(choiceNames.get(position).getName());
        // The count text is written before the visibility check, so even a hidden badge holds its
        // own row's number; for a count of 3 the badge reads "3".
        holder.countTv.setText(""+choiceNames.get(position).getCount());

        // Zero counts hide the badge with INVISIBLE, which keeps its space in the layout so the
        // rows line up.
        if (choiceNames.get(position).getCount() == 0){
            holder.countTv.setVisibility(View.INVISIBLE);
        }else{
            holder.countTv.setVisibility(View.VISIBLE);
        }

        // Setting the dot and the color in both branches undoes any highlight left on a recycled
        // holder.
        if(position == selectedIndex){
            holder.choiceDotTv.setVisibility(View.VISIBLE);
            holder.itemNameTv.setTextColor(Color.parseColor("#3bb72a"));
        }else{
            holder.choiceDotTv.setVisibility(View.INVISIBLE);
            holder.itemNameTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return choiceNames.size();
    }

    /**
     * 设置当前选中的位置
     */
    public void setSelectedIndex(int index){
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    class StaffSupplyTypeViewHolder extends BaseRecyclerViewHolder {

        TextView itemNameTv;
        TextView choiceDotTv;
        TextView countTv;

        StaffSupplyTypeViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            choiceDotTv = itemView.findViewById(R.id.tv_choice_dot);
            itemNameTv = itemView.findViewById(R.id.tv_item_name);
            countTv = itemView.findViewById(R.id.tv_item_count);
        }
    }
}
