/*
 * Pairs a userId with a neighborId for request 2007. Both are Integers, so an unset one stays
 * null, not 0.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2007.
 */
public class GetItemsGroupIn implements Serializable {

    private Integer userId;
    private Integer neighborId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }
}
