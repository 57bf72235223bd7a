package com.zhy.autolayout.utils;

import com.zhy.autolayout.config.AutoLayoutConifg;

/**
 * Stand-in for AutoUtils of the zhy AutoLayout library: turns a size in design pixels into screen
 * pixels in proportion to the screen width.
 */
public class AutoUtils {

    public static int getPercentWidthSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) val * config.getScreenWidth() / config.getDesignWidth());
    }
}
