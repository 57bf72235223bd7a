/*
 * Result class of StaffMainDao.getNoticeList for the 2013 request; the VWNotice entries sit in
 * newBeans.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取最新消息的回传数据
 */
public class GetNoticeOut implements Serializable {

    private List<VWNotice> newBeans;

    public List<VWNotice> getNewBeans() {
        return newBeans;
    }

    public void setNewBeans(List<VWNotice> newBeans) {
        this.newBeans = newBeans;
    }
}
