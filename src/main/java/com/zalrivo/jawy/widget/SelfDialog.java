/*
 * A dialog with a title and one button. setTitle and setYesOnclickListener only store values.
 * onCreate, which runs when the dialog is first shown, puts them into the views, so calls made
 * after that do not change what is shown.
 */
package com.zalrivo.jawy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalrivo.jawy.R;

/**
 * 单按钮提示对话框。标题和按钮在 show() 之前设置，onCreate 时应用。
 */
public class SelfDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    private String titleStr;
    private String yesStr;
    private onYesOnclickListener yesOnclickListener;

    public SelfDialog(Context context) {
        super(context);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument picks this method, which only
     * stores the text.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesStr = text;
        this.yesOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_self_dialog_title)).setText(titleStr);
        Button yesBtn = findViewById(R.id.btn_self_dialog_yes);
        yesBtn.setText(yesStr);
        // The button does not dismiss the dialog; the listener must do that.
        yesBtn.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
    }
}
