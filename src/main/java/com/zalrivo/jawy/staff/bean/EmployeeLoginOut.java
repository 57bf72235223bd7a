/*
 * Holds the three strings returned by login 2003. userId is a String here, while the request beans
 * such as EmployeeInitIn take userId as an Integer, so it must be parsed before reuse; text that
 * is not a number throws NumberFormatException.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Result of 2003.
 */
public class EmployeeLoginOut implements Serializable {

    private String userId;
    private String sign;
    private String resourceUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
