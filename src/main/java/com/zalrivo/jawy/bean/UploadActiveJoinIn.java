/*
 * Collects an activity sign-up: which user joins which activity, a contact name and phone, an
 * amount and a remark.
 */
package com.zalrivo.jawy.bean;

/**
 * Activity sign-up request.
 */
public class UploadActiveJoinIn {

    /**
     * userId and activeId are boxed, so the request carries whatever ids the caller sets, or null.
     */
    private Integer userId;
    private Integer activeId;
    private String contactName;
    private String phone;
    /**
     * joinAmount is a boxed Integer that stays null until set; no lower bound against zero or
     * negative values is enforced here.
     */
    private Integer joinAmount;
    private String remark;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getActiveId() {
        return activeId;
    }

    public void setActiveId(Integer activeId) {
        this.activeId = activeId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getJoinAmount() {
        return joinAmount;
    }

    public void setJoinAmount(Integer joinAmount) {
        this.joinAmount = joinAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
