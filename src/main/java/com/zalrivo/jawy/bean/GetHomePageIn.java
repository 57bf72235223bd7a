/*
 * Home-feed request naming the user and the neighborId; both Integers stay null until set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 010_2.
 */
public class GetHomePageIn {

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
