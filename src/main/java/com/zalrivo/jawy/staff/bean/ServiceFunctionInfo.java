/*
 * Adds a work-order count to a service id and name. count is an Integer and can be null, so
 * unboxing it into an int without a null check throws NullPointerException.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Service with its work-order count (2009 sfList).
 */
public class ServiceFunctionInfo implements Serializable {

    private int id;
    private String name;
    private Integer count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
