/*
 * Request holding only a userId.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 007.
 */
public class GetHomePageInBeans {

    private Integer userId;

    public GetHomePageInBeans() {
    }

    /**
     * Convenience constructor that sets userId in one step instead of calling the setter.
     */
    public GetHomePageInBeans(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
