/*
 * Holds one group-buy order as plain fields with matching getters and setters. Nothing is checked
 * or converted: each setter stores its argument as given, and each getter returns it unchanged.
 */
package com.zalrivo.jawy.bean;

import java.util.Date;

/**
 * Group-buy order of GetGPHistoryOut (530).
 */
public class VWGPHistory {

    private int userId;
    private String title;
    /**
     * no_order is kept as text, so whatever characters were received are kept exactly.
     */
    private String no_order;
    /**
     * money_order is also a String, not a number, so it has to be parsed before any arithmetic is
     * done on it.
     */
    private String money_order;
    /**
     * productCount, userId and status are primitive ints and read 0 when never set, so a real 0
     * cannot be told apart from a missing value.
     */
    private int productCount;
    private String contactName;
    private String contactPhone;
    private String address;
    private Date createTime;
    private int status;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNo_order() {
        return no_order;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this order.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
