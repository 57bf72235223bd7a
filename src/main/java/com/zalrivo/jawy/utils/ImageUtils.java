package com.zalrivo.jawy.utils;

import android.content.Context;

/**
 * Image helper bound to a context; the splash screen only creates it.
 */
public class ImageUtils {

    private Context context;

    public ImageUtils(Context context) {
        this.context = context;
    }
}
