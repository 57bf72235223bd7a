/*
 * Links a staff user to one neighborhood by neighborId and neighborName. The row's own id is a
 * separate value from neighborId, and both primitive int ids read 0 when unset.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Neighborhood linked to a staff user (2015 floorBeans).
 */
public class UserNeighborFloorBean implements Serializable {

    private int id;
    private int neighborId;
    private String neighborName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(int neighborId) {
        this.neighborId = neighborId;
    }

    public String getNeighborName() {
        return neighborName;
    }

    public void setNeighborName(String neighborName) {
        this.neighborName = neighborName;
    }
}
