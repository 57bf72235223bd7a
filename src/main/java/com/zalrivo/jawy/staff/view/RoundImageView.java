/*
 * Staff-package subclass that adds nothing to the shared RoundImageView beyond its inflation
 * constructor.
 */
package com.zalrivo.jawy.staff.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 员工端圆形头像，与业主端的 RoundImageView 相同
 */
public class RoundImageView extends com.zalrivo.jawy.widget.RoundImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
