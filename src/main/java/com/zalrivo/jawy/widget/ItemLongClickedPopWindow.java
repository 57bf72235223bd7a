/*
 * A focusable popup menu for a long press in a web page, inflated from popup_item_longclicked at
 * its content size. The save item is shown only when type is the image hit type and is removed
 * from the layout otherwise. Callers reach the items through getView to attach their actions.
 */
package com.zalrivo.jawy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.zalrivo.jawy.R;

/**
 * 网页长按菜单。图片类型（WebView.HitTestResult.IMAGE_TYPE）时显示“保存图片”。
 */
public class ItemLongClickedPopWindow extends PopupWindow {

    public ItemLongClickedPopWindow(Context context, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_item_longclicked, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getView(R.id.item_longclicked_saveImage)
                .setVisibility(type == WebView.HitTestResult.IMAGE_TYPE ? View.VISIBLE : View.GONE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public View getView(int id) {
        // Returns null if no view in the popup has that id.
        return getContentView().findViewById(id);
    }
}
