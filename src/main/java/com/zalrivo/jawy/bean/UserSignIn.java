/*
 * Pairs a user id with an online flag; both are boxed Integers, so either is sent as null if never
 * set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 2011 (staff sign in/out).
 */
public class UserSignIn {

    private Integer userId;
    private Integer isOnline;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }
}
