/*
 * Describes a payment order: who pays, how much, what is bought and for which address or activity.
 * UploadPayInfoIn extends it with a client IP, so both payment requests share these fields. Every
 * field is a boxed or string value with no validation, so any unset one stays null.
 */
package com.zalrivo.jawy.bean;

/**
 * Alipay payment order (property, heating, activity).
 */
public class UploadAliPayInfoIn {

    private Integer userId;
    /**
     * amount is a Float here, whereas PayElectricIn keeps its amount as a String and the group-buy
     * requests use an Integer count.
     */
    private Float amount;
    private String userName;
    private String userPhone;
    private String productName;
    private String productDetail;
    /**
     * chargeIds is one string rather than a list, so several ids have to be combined into it
     * before it is set.
     */
    private String chargeIds;
    private String userAddress;
    private Integer addressId;
    /**
     * activityId and addressId sit side by side, and this class does not require either one to be
     * set.
     */
    private Integer activityId;
    /**
     * type is a bare Integer whose values are not defined in this class.
     */
    private Integer type;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getChargeIds() {
        return chargeIds;
    }

    public void setChargeIds(String chargeIds) {
        this.chargeIds = chargeIds;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
