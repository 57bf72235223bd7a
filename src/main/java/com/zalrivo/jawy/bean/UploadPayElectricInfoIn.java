/*
 * Collects the input for an electricity payment upload in plain fields with getters and setters.
 * Nothing here validates, converts or links the values, so callers must fill in each field they
 * need.
 */
package com.zalrivo.jawy.bean;

public class UploadPayElectricInfoIn {
    /**
     * The Integer fields stay null until set, while the float fields below default to 0.0f, so an
     * unset float amount cannot be told apart from an explicit zero.
     */
    private Integer userId;
    /**
     * A float keeps about seven significant digits, so 0.1f, for example, is stored as the nearest
     * float value rather than exactly 0.1.
     */
    private float payAmount;
    private String spbillIp;
    private String deviceAddress;
    private Integer electricType;
    private Integer addressId;
    private float rechargeQty;
    private float beforeQty;
    /**
     * setmealId is a String, unlike the other ids here, which are Integers.
     */
    private String setmealId;
    private Integer neighborId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getSpbillIp() {
        return spbillIp;
    }

    public void setSpbillIp(String spbillIp) {
        this.spbillIp = spbillIp;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public Integer getElectricType() {
        return electricType;
    }

    public void setElectricType(Integer electricType) {
        this.electricType = electricType;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public float getRechargeQty() {
        return rechargeQty;
    }

    public void setRechargeQty(float rechargeQty) {
        this.rechargeQty = rechargeQty;
    }

    public float getBeforeQty() {
        return beforeQty;
    }

    public void setBeforeQty(float beforeQty) {
        this.beforeQty = beforeQty;
    }

    public String getSetmealId() {
        return setmealId;
    }

    public void setSetmealId(String setmealId) {
        this.setmealId = setmealId;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }
}
