/*
 * Wraps the one userId for request 2006. As an Integer it is null until set, not 0.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2006.
 */
public class EmGetNeighborsByUserIdIn implements Serializable {

    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
