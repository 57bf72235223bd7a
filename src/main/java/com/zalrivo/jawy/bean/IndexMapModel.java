/*
 * Wraps one string-keyed map of arbitrary values; getMap returns the stored map reference itself,
 * not a copy.
 */
package com.zalrivo.jawy.bean;

import java.util.Map;

/**
 * Titles of IndexTwoListAdapter, in display order.
 */
public class IndexMapModel {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
