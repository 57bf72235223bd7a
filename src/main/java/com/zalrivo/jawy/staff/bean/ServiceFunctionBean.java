/*
 * Holds the id and name of one service function or job. id is a primitive int, so an unset id
 * reads as 0.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Service function or job (2004, 2018).
 */
public class ServiceFunctionBean implements Serializable {

    private int id;
    private String name;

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
}
