/*
 * Holds one work order for staff screens: the requester's contact details and icon, the order text
 * and photos, its creation time, and its kind, num and status codes. Every field is an object, so
 * each stays null until set, and getters return values unchanged.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Work order (2009, 2018).
 */
public class VWEMSupply implements Serializable {

    /**
     * id is a String here, while SubmitSupplyIn.supplyId is an Integer. Sending an update means
     * parsing it: for example, "42" becomes 42, and non-numeric text throws NumberFormatException.
     */
    private String id;
    private String name;
    private String phone;
    private String address;
    private String icon;
    private String title;
    private String content;
    private String photos;
    private Date createTime;
    /**
     * kind, num and status are Integers like the same-named fields of SubmitSupplyIn, so they can
     * be copied across without conversion, nulls included.
     */
    private Integer kind;
    private Integer num;
    private Integer status;
    private String timeInterval;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    /**
     * Returns the stored Date itself, not a copy; changing it changes this work order.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }
}
