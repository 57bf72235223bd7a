/*
 * Collects a help-service booking: user, service type, address id and text, neighbourhood, contact
 * name and phone, photos, a description and the booked date. ModifyHelpServiceIn extends it with
 * an id and a type name, so fields added here reach both requests.
 */
package com.zalrivo.jawy.bean;

import java.util.Date;

/**
 * Request of 201.
 */
public class UploadHelpServiceIn {

    private Integer userId;
    private Integer type;
    private Integer addressId;
    private Integer neighborId;
    private String address;
    private String name;
    private String phone;
    /**
     * photos is one string in both this request and HelperBeansBean, not a list.
     */
    private String photos;
    /**
     * desc carries the description text, while HelperBeansBean names its text field content
     * instead.
     */
    private String desc;
    /**
     * orderDate is a mutable java.util.Date stored by reference, so altering the passed Date
     * afterwards also changes this request.
     */
    private Date orderDate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }
}
