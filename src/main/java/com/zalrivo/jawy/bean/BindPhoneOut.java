/*
 * Holds the returned user id; as an Integer, it stays null when absent.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 114.
 */
public class BindPhoneOut {

    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
