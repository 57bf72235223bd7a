/*
 * A NumberPicker subclass whose one addition replaces the selection divider of a given picker,
 * this one or another, by setting the private mSelectionDivider field through reflection. The
 * colour is taken from this view's context.
 */
package com.zalrivo.jawy.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.zalrivo.jawy.R;

import java.lang.reflect.Field;

/**
 * 分割线为主题色的 NumberPicker
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 通过反射把 picker 的分割线改为主题绿色
     */
    public void setNumberPickerDividerColor(NumberPicker picker) {
        try {
            // If the field is missing or cannot be set, the exception is printed and the divider
            // stays as it was.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.jawy_green)));
            picker.invalidate();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
