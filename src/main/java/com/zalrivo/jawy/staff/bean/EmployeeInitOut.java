/*
 * Result class of StaffMainDao.init for the 2001 request, holding a resource service URL, a sign
 * string and the forbid flag.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

public class EmployeeInitOut implements Serializable {
    private String resourceServiceUrl;
    private String sign;
    /**
     * The flag is a primitive boolean, so when nothing sets it, it reads false, which is the
     * allowed state.
     */
    private boolean forbidFlag; // false 可以允许执行程序  true 禁止

    public String getResourceServiceUrl() {
        return resourceServiceUrl;
    }

    public void setResourceServiceUrl(String resourceServiceUrl) {
        this.resourceServiceUrl = resourceServiceUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isForbidFlag() {
        return forbidFlag;
    }

    public void setForbidFlag(boolean forbidFlag) {
        this.forbidFlag = forbidFlag;
    }
}
