/*
 * Shows a list of payment type names as rows with an icon and a title, and reports taps on a row
 * through an OnItemClickListener. Views are found once per holder by id, and onBindViewHolder
 * picks the icon by comparing the exact type string.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;

import java.util.List;

public class PayTypeRecycleAdapter extends RecyclerView.Adapter<PayTypeRecycleAdapter.TypeViewhodler>{
    Context context;
    /**
     * Shared with the caller rather than copied; getItemCount returns its size, and no element may
     * be null, since bind calls equals on it.
     */
    List<String> list;
    private OnItemClickListener mOnItemClickListener;

    public PayTypeRecycleAdapter(List<String> s, Context context) {
        this.list=s;
        this.context=context;
    }

    @Override
    public TypeViewhodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewhodler(LayoutInflater.from(context).inflate(R.layout.item_paymenttype, parent, false));
    }

    @Override
    public void onBindViewHolder(final TypeViewhodler holder, int position) {
        String s = list.get(position);
        // Matches are exact and case-sensitive; each of the five names sets its own icon plus the
        // title. A string matching none of them leaves both icon and title untouched.
        if(s.equals("物业费")){
            holder.image_typeIcon.setImageResource(R.drawable.wuye);
            holder.text_typeTitle.setText(s);
        }else if(s.equals("水费")){
            holder.image_typeIcon.setImageResource(R.drawable.ico_05);
            holder.text_typeTitle.setText(s);
        }
        else if(s.equals("电费")){
            holder.image_typeIcon.setImageResource(R.drawable.ico_06);
            holder.text_typeTitle.setText(s);
        }
        else if(s.equals("燃气费")){
            holder.image_typeIcon.setImageResource(R.drawable.ico_07);
            holder.text_typeTitle.setText(s);
        }
        else if(s.equals("取暖费")){
            holder.image_typeIcon.setImageResource(R.drawable.ico_08);
            holder.text_typeTitle.setText(s);
        }

        // Attached only when a listener exists at bind time; a setOnItemClickListener call after
        // binding affects only rows bound later.
        if (mOnItemClickListener != null) {
            holder.ll_moreinfor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows the row if items have
                    // moved since it was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.ll_moreinfor, pos);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up its views once with findViewById in the constructor, so each bind does no view
     * searches.
     */
    public static class TypeViewhodler extends RecyclerView.ViewHolder{
        ImageView image_typeIcon;

        TextView text_typeTitle;

        LinearLayout ll_moreinfor;
        ImageView image_more_type;
        public TypeViewhodler(View itemView) {
            super(itemView);
            image_typeIcon= (ImageView) itemView.findViewById(R.id.image_typeIcon);
            text_typeTitle= (TextView) itemView.findViewById(R.id.text_typeTitle);
            image_more_type= (ImageView) itemView.findViewById(R.id.image_more_type);
            ll_moreinfor= (LinearLayout) itemView.findViewById(R.id.ll_moreinfor);

        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
