/*
 * Builds a bottom comment bar in code as a focusable PopupWindow, with an EditText and a send
 * button, and raises the soft keyboard for it. The caller hears back only through
 * liveCommentResult after a non-empty send; closing the bar by touching outside reports nothing.
 * position is handed back untouched, so a list can tell which row the comment belongs to.
 */
package com.zalrivo.jawy.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * The comment input bar that pops up at the bottom of the screen with the soft keyboard.
 */
public class PopComments {

    /**
     * Shows an input box and a send button. Sending non-empty text closes the bar and hands the
     * text and the caller's position to callback.onResult(true, text, position).
     */
    public static void liveCommentEdit(final Activity activity, View anchor, final liveCommentResult callback, final int position) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(16, 8, 16, 8);
        final EditText editText = new EditText(activity);
        editText.setHint("说点什么吧");
        editText.setTextColor(Color.BLACK);
        // Width 0 with weight 1 gives the input all the room left beside the button.
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The last argument makes the popup focusable, which the EditText needs to take keyboard
        // input.
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE lets the keyboard resize the window, so the bar sits above the keyboard
        // instead of under it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = editText.getText().toString().trim();
                // Whitespace-only text counts as empty: a toast is shown and the bar stays open.
                if (TextUtils.isEmpty(txt)) {
                    Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keyboard is hidden before dismiss, while the EditText's window token is
                // still valid.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                popupWindow.dismiss();
                // isSuccess is always true here, and the callback runs after the popup is gone.
                callback.onResult(true, txt, position);
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        editText.requestFocus();
        // Posted so the keyboard request runs after the popup's window has been laid out and the
        // EditText holds focus.
        editText.post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public interface liveCommentResult {
        void onResult(boolean isSuccess, String txt, int position);
    }
}
