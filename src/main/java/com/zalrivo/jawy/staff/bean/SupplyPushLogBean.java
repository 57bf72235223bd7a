/*
 * Holds the title of one work-order push log entry, null until set.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Work-order push log of GetPushNewsOut (2008).
 */
public class SupplyPushLogBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
