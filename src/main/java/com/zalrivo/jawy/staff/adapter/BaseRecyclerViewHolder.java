/*
 * Base holder that turns item clicks and long clicks into calls on the listeners held by the
 * owning BaseRecyclerView, passing the position field that adapters set in onBindViewHolder.
 */
package com.zalrivo.jawy.staff.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrivo.jawy.staff.view.BaseRecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private BaseRecyclerView recyclerView;
    protected View itemView;
    /**
     * Adapters must update this on every bind, because listeners receive this value rather than
     * the holder's adapter position.
     */
    protected int position;

    BaseRecyclerViewHolder(BaseRecyclerView recyclerView, View itemView) {
        super(itemView);
        this.recyclerView = recyclerView;
        this.itemView = itemView;

        this.itemView.setClickable(true);
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (recyclerView.getOnItemClickListener() != null) {
            recyclerView.getOnItemClickListener().onItemClick(recyclerView, v, position);
        }
    }

    /**
     * Returns true only when a long-click listener exists, so the event is consumed; otherwise
     * false lets a normal click follow.
     */
    @Override
    public boolean onLongClick(View v) {
        if (recyclerView.getOnItemLongClickListener() != null) {
            recyclerView.getOnItemLongClickListener().onItemLongClick(recyclerView, v, position);
            return true;
        }
        return false;
    }
}
