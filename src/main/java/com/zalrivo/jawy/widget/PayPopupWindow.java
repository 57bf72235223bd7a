/*
 * A focusable full-width popup with three buttons and two fee labels. Each button tap goes to the
 * listener, which tells the buttons apart by id and must dismiss the window itself. With no
 * listener set, taps do nothing. setChargeText fills in the fee labels.
 */
package com.zalrivo.jawy.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrivo.jawy.R;

/**
 * 底部支付方式选择弹窗：支付宝 id_btn_select、微信 id_btn_take、取消 id_btn_cancelo，
 * 点击交给监听处理，由调用方关闭。
 */
public class PayPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    private OnItemClickListener onItemClickListener;
    private TextView wxFeeTv;
    private TextView aliFeeTv;

    public PayPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_pay, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        wxFeeTv = view.findViewById(R.id.tv_popup_pay_fee_wx);
        aliFeeTv = view.findViewById(R.id.tv_popup_pay_fee_ali);
        View.OnClickListener forward = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.setOnItemClick(v);
            }
        };
        view.findViewById(R.id.id_btn_select).setOnClickListener(forward);
        view.findViewById(R.id.id_btn_take).setOnClickListener(forward);
        view.findViewById(R.id.id_btn_cancelo).setOnClickListener(forward);
        // A background is set along with setOutsideTouchable, so touches outside the popup dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** 在各支付方式下显示手续费 */
    public void setChargeText(String wxFeeText, String aliFeeText) {
        // Both labels are made visible on each call, even when the text given is empty.
        wxFeeTv.setText(wxFeeText);
        wxFeeTv.setVisibility(View.VISIBLE);
        aliFeeTv.setText(aliFeeText);
        aliFeeTv.setVisibility(View.VISIBLE);
    }
}
