/*
 * Builds a full-width order popup from popup_buy with a quantity counter, a price line, four
 * contact fields and two payment checkboxes. Taps on minus, plus, both payment rows and the pay
 * button are only forwarded to the listener. The window changes nothing itself on a tap, so the
 * listener must call subCounts, addCounts, the checked setters and showPrice to update it. The
 * getters read the fields as they stand when called.
 */
package com.zalrivo.jawy.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrivo.jawy.R;

import java.text.DecimalFormat;

/**
 * 团购下单弹窗：数量、金额、联系人信息和支付方式。按钮点击交给监听处理。
 */
public class BuyPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    private OnItemClickListener onItemClickListener;
    /** 数量，不小于 1 */
    private int counts = 1;
    private TextView countsTv;
    private TextView priceTv;
    private EditText personEt;
    private EditText locationEt;
    private EditText phoneEt;
    private EditText notesEt;
    private CheckBox wxCb;
    private CheckBox zfbCb;

    public BuyPopupWindow(Activity activity) {
        // The true argument makes the popup focusable, so its text fields can take the keyboard.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_buy, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        countsTv = view.findViewById(R.id.tv_counts_customer_popup_buy);
        priceTv = view.findViewById(R.id.tv_show_price_customer_popup_buy);
        personEt = view.findViewById(R.id.et_person_customer_popup_buy);
        locationEt = view.findViewById(R.id.et_location_customer_popup_buy);
        phoneEt = view.findViewById(R.id.et_phone_customer_popup_buy);
        notesEt = view.findViewById(R.id.et_notes_customer_popup_buy);
        wxCb = view.findViewById(R.id.cb_wx_customer_popup_buy);
        zfbCb = view.findViewById(R.id.cb_zfb_customer_popup_buy);
        // 勾选只由整行点击切换，保证两者只选其一
        wxCb.setClickable(false);
        zfbCb.setClickable(false);
        // One forwarder serves all five views, and the listener tells them apart by v.getId().
        // With no listener set, the taps do nothing.
        View.OnClickListener forward = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.setOnItemClick(v);
            }
        };
        for (int id : new int[]{R.id.tv_sub_customer_popup_buy, R.id.tv_add_customer_popup_buy,
                R.id.rl_cb_wx_customer_popup_buy, R.id.rl_cb_zfb_customer_popup_buy,
                R.id.btn_surepay_customer_popup_buy}) {
            view.findViewById(id).setOnClickListener(forward);
        }
        countsTv.setText(String.valueOf(counts));
        // A background is set along with setOutsideTouchable, so a touch outside the popup
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Resizes the window when the keyboard opens, so the lower fields and the pay button stay
        // reachable.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void subCounts() {
        // Stops at 1: at a count of 1 the count stays 1 and the text is only written again.
        if (counts > 1) {
            counts--;
        }
        countsTv.setText(String.valueOf(counts));
    }

    public void addCounts() {
        // No upper limit. The price line is not updated here, so showPrice must be called again.
        counts++;
        countsTv.setText(String.valueOf(counts));
    }

    public int getCounts() {
        return counts;
    }

    /** 显示数量乘单价 */
    public void showPrice(float unitPrice) {
        // Gives two decimals and at least one whole digit: 3 × 12.5 shows "37.50", and 1 × 0.5
        // shows "0.50".
        priceTv.setText(new DecimalFormat("###0.00").format(counts * unitPrice));
    }

    public boolean isWxChecked() {
        return wxCb.isChecked();
    }

    public void setWxChecked(boolean checked) {
        wxCb.setChecked(checked);
    }

    public boolean isZfbChecked() {
        return zfbCb.isChecked();
    }

    public void setZfbChecked(boolean checked) {
        zfbCb.setChecked(checked);
    }

    /** 0 支付宝，1 微信，-1 未选择 */
    public int getCheckedStyle() {
        // zfbCb is checked first, so if both boxes are checked the result is 0.
        return zfbCb.isChecked() ? 0 : wxCb.isChecked() ? 1 : -1;
    }

    public String getPerson() {
        // Returns the text as typed, untrimmed and possibly empty, like the other three field
        // getters.
        return personEt.getText().toString();
    }

    public String getLocation() {
        return locationEt.getText().toString();
    }

    public String getPhone() {
        return phoneEt.getText().toString();
    }

    public String getNotes() {
        return notesEt.getText().toString();
    }
}
