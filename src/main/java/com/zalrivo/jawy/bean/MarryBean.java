/*
 * Gathers contact details, the two partners' names, an address, a remark and the chosen date for a
 * wedding order, as plain accessors with no validation.
 */
package com.zalrivo.jawy.bean;

import java.util.Date;

/**
 * Wedding order request.
 */
public class MarryBean {

    /**
     * Boxed Integer, so an unset user id stays null rather than 0.
     */
    private Integer userId;
    private String name;
    private String phone;
    private String man;
    private String woman;
    private String address;
    private String remark;
    /**
     * java.util.Date is mutable, and the setter stores and the getter returns the same instance,
     * so changing a Date after setting it also changes this request's value.
     */
    private Date marryDate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getWoman() {
        return woman;
    }

    public void setWoman(String woman) {
        this.woman = woman;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getMarryDate() {
        return marryDate;
    }

    public void setMarryDate(Date marryDate) {
        this.marryDate = marryDate;
    }
}
