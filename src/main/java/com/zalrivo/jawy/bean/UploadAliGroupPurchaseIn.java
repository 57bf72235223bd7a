/*
 * Gathers a group-buy order: buyer id, product id, quantity, contact name and phone, delivery
 * address and remark. UploadGroupPurchaseIn extends it and adds a client IP, so any field added
 * here is sent by both orders.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 521 (Alipay group-buy order).
 */
public class UploadAliGroupPurchaseIn {

    private Integer userId;
    private Integer productId;
    /**
     * amount is a boxed Integer count here, unlike the Float amount of UploadAliPayInfoIn; it
     * stays null until set and is not range-checked.
     */
    private Integer amount;
    private String contactName;
    private String contactPhone;
    private String address;
    private String remark;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
