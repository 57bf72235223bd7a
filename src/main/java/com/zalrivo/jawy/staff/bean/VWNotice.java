/*
 * Holds one staff message: its id, title, content, creation time and read flag, each null until
 * set.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Staff message (2013).
 */
public class VWNotice implements Serializable {

    private String id;
    private String title;
    private String content;
    private Date createTime;
    /**
     * 0 unread.
     */
    private Integer isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }
}
