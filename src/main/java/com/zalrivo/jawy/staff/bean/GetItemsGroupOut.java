/*
 * Result class of StaffMainDao.getItemsGroup for the 2007 request, holding total, finished,
 * unfinished and closed counts.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

public class GetItemsGroupOut implements Serializable {
    /**
     * The counts are typed Object, not a number type, so callers must check the runtime type
     * before doing arithmetic; each getter returns whatever value was set, or null when none was.
     */
    private Object itemTotalNum;
    private Object itemFinishNum;
    private Object itemNoFinishNum;
    private Object itemCloseNum;

    public Object getItemCloseNum() {
        return itemCloseNum;
    }

    public void setItemCloseNum(Object itemCloseNum) {
        this.itemCloseNum = itemCloseNum;
    }

    public Object getItemFinishNum() {
        return itemFinishNum;
    }

    public void setItemFinishNum(Object itemFinishNum) {
        this.itemFinishNum = itemFinishNum;
    }

    public Object getItemNoFinishNum() {
        return itemNoFinishNum;
    }

    public void setItemNoFinishNum(Object itemNoFinishNum) {
        this.itemNoFinishNum = itemNoFinishNum;
    }

    public Object getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(Object itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }
}
