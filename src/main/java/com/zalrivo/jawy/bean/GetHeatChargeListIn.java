/*
 * Asks for heating charges by userId and addressId, both Integers that stay null until set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 503.
 */
public class GetHeatChargeListIn {

    private Integer userId;
    private Integer addressId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }
}
