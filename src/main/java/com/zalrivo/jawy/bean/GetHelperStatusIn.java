/*
 * Identifies a helper-status query by three Integers: the user, the service and the user's
 * address. Each stays null until set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 210.
 */
public class GetHelperStatusIn {

    private Integer userId;
    private Integer serviceId;
    private Integer userAddressId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(Integer userAddressId) {
        this.userAddressId = userAddressId;
    }
}
