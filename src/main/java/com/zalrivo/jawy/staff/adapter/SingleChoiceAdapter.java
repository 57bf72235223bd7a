/*
 * Shows a list of plain text options and marks the selected one with a dot and a colored name. The
 * selected index is held in the adapter and compared with each row's position on bind;
 * setSelectedIndex replaces it and rebinds every row.
 */
package com.zalrivo.jawy.staff.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.util.List;

/**
 * 单选列表适配器
 */
public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {

    private List<String> choiceNames;
    /**
     * Position of the highlighted option; a value outside the list, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectedIndex;
    private BaseRecyclerView recyclerView;

    public SingleChoiceAdapter(BaseRecyclerView recyclerView, List<String> choiceNames, int selectedIndex) {
        this.recyclerView = recyclerView;
        this.choiceNames = choiceNames;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_single_choice, parent, false);
        return new SingleChoiceViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, int position) {
        holder.position = position;
        holder.itemNameTv.setText(choiceNames.get(position));
        // Both branches set visibility and color, so a reused holder drops the highlight of the
        // row it showed before.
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
        // Rebinding all rows clears the dot on the old selection as well as drawing it on the new
        // one, at the cost of a full refresh.
        notifyDataSetChanged();
    }

    class SingleChoiceViewHolder extends BaseRecyclerViewHolder {

        TextView itemNameTv;
        TextView choiceDotTv;

        SingleChoiceViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            choiceDotTv = itemView.findViewById(R.id.tv_choice_dot);
            itemNameTv = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
