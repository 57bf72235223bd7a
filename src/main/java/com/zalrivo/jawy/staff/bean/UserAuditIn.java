/*
 * Sends a userId and a status for requests 2012 and 2012_1. Both are nullable Integers stored as
 * given.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2012 and 2012_1.
 */
public class UserAuditIn implements Serializable {

    private Integer userId;
    private Integer status;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
