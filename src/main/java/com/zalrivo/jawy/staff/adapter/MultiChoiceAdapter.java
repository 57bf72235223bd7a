/*
 * Displays a list of MultiChoiceItem rows, each with its name and a checked or unchecked checkbox
 * icon read from the item's isChecked flag. The adapter keeps no selection state of its own: the
 * checked state lives in the item objects, and a change shows only after the adapter rebinds the
 * row. Click handling comes from BaseRecyclerViewHolder.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.bean.MultiChoiceItem;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;

import java.util.List;

/**
 * 设置多选列表的选中和未选中样式
 */

public class MultiChoiceAdapter extends RecyclerView.Adapter<MultiChoiceAdapter.MultiChoiceViewHolder> {
    private BaseRecyclerView recyclerView;
    /**
     * Held by reference rather than copied, so the adapter always reads the caller's list.
     */
    private List<MultiChoiceItem> choiceItems;

    public MultiChoiceAdapter(BaseRecyclerView recyclerView, List<MultiChoiceItem> choiceItems) {
        this.recyclerView = recyclerView;
        this.choiceItems = choiceItems;
    }

    @Override
    public MultiChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_staff_multi_choice, parent, false);
        return new MultiChoiceViewHolder(recyclerView, itemView);
    }

    @Override
    public void onBindViewHolder(MultiChoiceViewHolder holder, int position) {
        // Set on every bind, so a click on a recycled row reports its current position.
        holder.position = position;
        holder.itemNameTv.setText(choiceItems.get(position).getItemName());

        // Both branches set the icon, so a recycled holder never keeps the previous row's state.
        if (choiceItems.get(position).isChecked()) {
            holder.choiceStatusIv.setImageResource(R.drawable.icon_staff_checkbox_checked);
        } else {
            holder.choiceStatusIv.setImageResource(R.drawable.icon_staff_checkbox_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return choiceItems.size();
    }


    class MultiChoiceViewHolder extends BaseRecyclerViewHolder {
        ImageView choiceStatusIv;
        TextView itemNameTv;

        MultiChoiceViewHolder(BaseRecyclerView recyclerView, View itemView) {
            super(recyclerView, itemView);
            choiceStatusIv = itemView.findViewById(R.id.iv_check_status);
            itemNameTv = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
