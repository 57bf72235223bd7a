/*
 * A title-less confirmation dialog that inflates dialog_staff_common in its constructor, so the
 * message view and both buttons exist before show(). The setters change only text and click
 * handlers; nothing here dismisses the dialog, so a handler that should close it must do so
 * itself.
 */
package com.zalrivo.jawy.staff.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalrivo.jawy.R;

/**
 * 员工端确认对话框：一条消息和左右两个按钮。视图在构造时建好，show() 前后都可设置。
 */
public class StaffCommonDialog extends Dialog {
    private TextView messageTv;
    private Button leftBtn;
    private Button rightBtn;

    public StaffCommonDialog(Context context) {
        super(context);
        // Requested before setContentView, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_staff_common);
        messageTv = findViewById(R.id.tv_staff_dialog_message);
        leftBtn = findViewById(R.id.btn_staff_dialog_left);
        rightBtn = findViewById(R.id.btn_staff_dialog_right);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        leftBtn.setText(text);
        // Each call replaces the button's earlier handler.
        leftBtn.setOnClickListener(listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        rightBtn.setText(text);
        rightBtn.setOnClickListener(listener);
    }
}
