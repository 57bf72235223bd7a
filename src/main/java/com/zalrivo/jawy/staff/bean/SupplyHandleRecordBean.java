/*
 * Holds one handling record of a work order: the handler's name and phone, a description, photos
 * and the creation time, all stored exactly as set.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Handling record of a work order.
 */
public class SupplyHandleRecordBean implements Serializable {

    private String userName;
    private String phone;
    private String describe;
    private String photos;
    private Date createTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that changes it also changes
     * this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
