package com.zhy.autolayout.config;

import android.content.res.Resources;

/**
 * Stand-in for AutoLayoutConifg (sic) of the zhy AutoLayout library: the screen width and the
 * design width that AutoUtils scales between. Staff sizes are given for a 750 px wide design.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private int mScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    private int mDesignWidth = 750;

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    /**
     * Measures against the whole device width.
     */
    public void useDeviceSize() {
        mScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getDesignWidth() {
        return mDesignWidth;
    }
}
