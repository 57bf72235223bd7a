/*
 * Request naming a neighborhood and the address level to list, narrowed by building and unit
 * numbers given as text.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 017; type 1 buildings, 2 units or rooms, 3 rooms.
 */
public class GetNeighborAddressIn {

    private Integer neighborId;
    /**
     * Kept separate from type; the two are independent fields and nothing here ties their values
     * together.
     */
    private Integer addressType;
    private Integer type;
    /**
     * Building and unit numbers are Strings, not numbers, so values such as leading zeros pass
     * through unchanged.
     */
    private String buildNo;
    private String unitNo;

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }

    public Integer getAddressType() {
        return addressType;
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }
}
