package com.zalrivo.jawy.widget;

import android.widget.PopupWindow;

/**
 * 房屋编辑弹窗。MyHomeActivity 只声明了该字段，尚未使用。
 */
public class EditPopupWindow extends PopupWindow {
}
