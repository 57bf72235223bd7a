package com.zalrivo.jawy.utils;

/**
 * Time helpers for sales that end at a given moment.
 */
public class TimeUtils {

    /**
     * Milliseconds left until endMillis; 0 or less means the moment has passed.
     */
    public static long getCurrentLeftTime(long endMillis) {
        return endMillis - System.currentTimeMillis();
    }
}
