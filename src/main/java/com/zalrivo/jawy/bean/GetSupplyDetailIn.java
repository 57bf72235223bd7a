/*
 * Request holding the asking user's id and the id of the post to fetch, both boxed and null until
 * set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 112_1.
 */
public class GetSupplyDetailIn {

    private Integer userId;
    private Integer supplyId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Integer supplyId) {
        this.supplyId = supplyId;
    }
}
