/*
 * Request holding a user id and an Integer type that selects the address list, both null until
 * set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 018/019; type 0, 1 or 2 picks the list wanted.
 */
public class GetUserAddressIn {

    private Integer userId;
    /**
     * Boxed, so leaving it unset sends null rather than 0, and 0 stays distinct from missing.
     */
    private Integer type;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
