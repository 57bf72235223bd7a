/*
 * RecyclerView adapter that shows one order row per CertificateBeansBean: the goods name, the
 * order number, the fee in yuan, the creation date and a status label. The holder fills its views
 * through ButterKnife in its constructor, which uses the generated binding class above. If a click
 * listener is set before binding, it is attached to the status label and reports the holder's
 * layout position at click time.
 */
package com.zalrivo.jawy.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.bean.GetActivityJoinCostOut;

import java.util.List;

public class MyActivityAdapter extends RecyclerView.Adapter<MyActivityAdapter.MyJoinVieHolder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount calls size on it, so it must not be null.
     */
    List<GetActivityJoinCostOut.CertificateBeansBean> list;
    private OnItemClickListener mOnItemClickListener;



    public MyActivityAdapter(Context context, List<GetActivityJoinCostOut.CertificateBeansBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public MyJoinVieHolder onCreateViewHolder(ViewGroup parent, int viewType) {

     MyJoinVieHolder myJoinVieHolder=new MyJoinVieHolder(LayoutInflater.from(context).inflate(R.layout.item_myactivity2,parent,false));

        return myJoinVieHolder;
    }

    @Override
    public void onBindViewHolder(final MyJoinVieHolder holder, int position) {
     holder.titleActivty.setText(list.get(position).getGoodsName());
     holder.number.setText("订单编号:"+list.get(position).getNo_order());
     holder.money.setText("活动费用:"+list.get(position).getMoney_order()+"元");
     holder.date.setText("创建日期:"+list.get(position).getCreateTime());
        // Statuses outside 1 to 5 match no case and leave the label text unchanged.
        int a=Integer.valueOf(list.get(position).getStatus());
        switch (a) {
            case 1:
                holder.reimburse.setText("未支付");
                break;
            case 2:
                holder.reimburse.setText("申请退款");
                break;
            case 3:
                holder.reimburse.setText("已关闭");
                break;
            case 4:
                holder.reimburse.setText("退款中");
                break;
            case 5:
                holder.reimburse.setText("已退款");
                break;

        }

        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // handler until they are bound again.
        if(mOnItemClickListener!=null){
            holder.reimburse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves made after this
                    // bind.
                    int layoutPosition=holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.reimburse,layoutPosition);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;

    }

    public static class MyJoinVieHolder extends RecyclerView.ViewHolder{
        TextView titleActivty;
        TextView number;
        TextView money;
        TextView date;
        TextView reimburse;

            public MyJoinVieHolder(View itemView) {
                super(itemView);
                // ButterKnife finds the generated MyActivityAdapter$MyJoinVieHolder_ViewBinding
                // and fills the five fields through it.
                ButterKnife.bind(this, itemView);

            }
    }
}
