/*
 * Result class of StaffMainDao.getHomeNoticeList for the 2008 request, whose SupplyPushLogBean
 * entries sit in noticeBeans.
 */
package com.zalrivo.jawy.staff.bean;

import java.util.List;

/**
 * 获取最新消息的回传数据
 */
public class GetPushNewsOut {
    private List<SupplyPushLogBean> noticeBeans;

    public List<SupplyPushLogBean> getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(List<SupplyPushLogBean> noticeBeans) {
        this.noticeBeans = noticeBeans;
    }
}
