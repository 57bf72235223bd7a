/*
 * Shows single-choice options that each carry a name and a count, drawing a count badge when the
 * count is nonzero and a dot plus a colored name on the selected row. The selection is an index
 * kept in the adapter; setSelectedIndex swaps it and rebinds all rows, so the old and new rows
 * both redraw.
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
 * 单选列表适配器
 */
public class SingleChoiceWithCountAdapter extends RecyclerView.Adapter<SingleChoiceWithCountAdapter.SingleChoiceWithCountViewHolder> {

    private List<SingleChoiceWithCount> choiceNames;
    /**
     * Position of the highlighted option; any value that matches no row highlights nothing.
     */
    private int selectedIndex;
    private BaseRecyclerView recyclerView;

    public SingleChoiceWithCountAdapter(BaseRecyclerView recyclerView, List<SingleChoiceWithCount> choiceNames, int selectedIndex) {
        this.recyclerView = recyclerView;
        this.choiceNames = choiceNames;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public SingleChoiceWithCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_single_choice_with_count, parent, false);
        return new SingleChoiceWithCountViewHolder(recyclerView, view);
    }

    @Override
    public void onBindViewHolder(SingleChoiceWithCountViewHolder holder, int position) {
        holder.position = position;
        holder.itemNameTv.setText(choiceNames.get(position).getName());

        // INVISIBLE keeps the badge's space, so names stay aligned whether or not a count is
        // shown; the text is only written when the badge is visible, so a hidden badge may still
        // hold a recycled row's number out of sight.
        if (choiceNames.get(position).getCount() == 0) {
            holder.itemCountTv.setVisibility(View.INVISIBLE);
        } else {
            holder.itemCountTv.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text, so a count of 5
            // becomes "5".
            holder.itemCountTv.setText("" + choiceNames.get(position).getCount());
        }

        // Both branches reset the dot and the color, so a recycled holder never keeps an old
        // highlight.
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
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    class SingleChoiceWithCountViewHolder extends BaseRecyclerViewHolder {

        TextView itemNameTv;
        TextView itemCountTv;
        TextView choiceDotTv;

        SingleChoiceWithCountViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            choiceDotTv = itemView.findViewById(R.id.tv_choice_dot);
            itemNameTv = itemView.findViewById(R.id.tv_item_name);
            itemCountTv = itemView.findViewById(R.id.tv_item_count);
        }
    }
}
