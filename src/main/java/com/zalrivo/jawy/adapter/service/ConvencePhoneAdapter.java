/*
 * Lists convenience phone entries, each with a colored round icon holding the first character of
 * the name, the name and the number. Tapping the call area asks for confirmation and then opens
 * the phone dialer with that number. The list passed in is kept and read directly, and addAll
 * inserts into it and tells the RecyclerView which range was inserted. Icon backgrounds cycle
 * through four drawables by position.
 */
package com.zalrivo.jawy.adapter.service;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetPhoneListOut;
import com.zalrivo.jawy.widget.RoundImageView;

import java.util.Collection;
import java.util.List;

public class ConvencePhoneAdapter  extends RecyclerView.Adapter<ConvencePhoneAdapter.ConvenPhoneViewHodler>{
    List<GetPhoneListOut.PhoneConfigBeansBean> list;
    private Context context;
    public ConvencePhoneAdapter(List<GetPhoneListOut.PhoneConfigBeansBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ConvenPhoneViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        ConvenPhoneViewHodler holder = new ConvenPhoneViewHodler(LayoutInflater.from(context).inflate(R.layout.item_conveniencephone,parent,false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ConvenPhoneViewHodler holder, final int position) {
        //改背景
        String name=list.get(position).getName();
        // A null or empty name clears the initial; substring(0, 1) takes the first
        // UTF-16 unit.
        if(name!=null && !name.isEmpty()){
            String firstChar= name.substring(0,1);
            holder.tv_title_Icon.setText(firstChar);
        }else{
            holder.tv_title_Icon.setText("");
        }
        // Four backgrounds repeat by position: 0 is blue, 1 yellow, 2 red and 3 green, so position
        // 5 gets yellow again.
        if(position % 4 == 0){
            holder.iv_ICON.setImageResource(R.drawable.blue01);
        }else if(position % 4 == 1){
            holder.iv_ICON.setImageResource(R.drawable.yellow01);
        }else if(position % 4 == 2){
            holder.iv_ICON.setImageResource(R.drawable.red01);
        }else if(position % 4 == 3){
            holder.iv_ICON.setImageResource(R.drawable.green01);
        }
        holder.text_phoneName.setText(list.get(position).getName());
        holder.text_phoneNum.setText(list.get(position).getPhone());
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads the entry at the holder's current adapter position.
                int pos = holder.getAdapterPosition();
                // RecyclerView reports NO_POSITION while the holder is being removed or an update
                // is pending, so there is no entry to read.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The number is read at click time and captured for the dialog, so the number
                // dialed matches the message shown.
                final String phone = list.get(pos).getPhone();
                new AlertDialog.Builder(context).setTitle("是否拨打?").setMessage(phone)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // the user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                // NEW_TASK lets the dialer start even when context is not an
                                // Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the size of the list passed to the constructor, so that list must not be
        // null.
        return list.size();
    }
    public void addAll(Collection collection) {
        // Appends at the end, because the location is the current size.
        addAll(list.size(), collection);
    }

    public void addAll(int location, Collection collection) {
        // A null collection is ignored; an empty one inserts nothing and notifies a range of size
        // zero.
        if (collection == null) {
            return;
        }
        // location must lie in 0..size, or List.addAll throws before any notify.
        list.addAll(location, collection);
        notifyItemRangeInserted(location, collection.size());
    }
    /**
     * Looks up its five views once, when the item view is inflated.
     */
    public static class ConvenPhoneViewHodler extends RecyclerView.ViewHolder{
         LinearLayout call;
        TextView tv_title_Icon;
        TextView text_phoneName;
        TextView text_phoneNum;
        RoundImageView iv_ICON;

        public ConvenPhoneViewHodler(View itemView) {
            super(itemView);
            call = (LinearLayout)itemView.findViewById(R.id.call);
            iv_ICON = (RoundImageView) itemView.findViewById(R.id.iv_ICON);
            tv_title_Icon = (TextView)itemView.findViewById(R.id.tv_title_Icon);
            text_phoneName =(TextView)itemView.findViewById(R.id.text_phoneName);
            text_phoneNum =(TextView)itemView.findViewById(R.id.text_phoneNum);
        }
    }
}
