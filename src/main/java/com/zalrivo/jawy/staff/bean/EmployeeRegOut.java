/*
 * Returns the userId from registration 2002_01 or 2002_02 as an Integer, null until set.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Result of 2002_01/2002_02.
 */
public class EmployeeRegOut implements Serializable {

    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
