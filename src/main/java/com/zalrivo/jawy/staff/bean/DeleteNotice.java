/*
 * Holds the fields sent when deleting stored messages in a batch; StaffMainDao.deleteNotice passes
 * an instance unchanged as the params of its 2008_1 request.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * 删除批量消息传入字段
 */
public class DeleteNotice implements Serializable {
    private Integer neighborId;//	Y	Intege	小区Id
    private String noticeId;//	Y	array	记录Id；多个记录id时以逗号分割

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
