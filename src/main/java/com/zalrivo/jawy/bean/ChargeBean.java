/*
 * One charge line: its id and name, the building, unit and room numbers, and the amount.
 */
package com.zalrivo.jawy.bean;

/**
 * Water charge of GetChargeOut (500).
 */
public class ChargeBean {

    private int id;
    private String name;
    private String buildNo;
    private String unitNo;
    private String roomNo;
    /**
     * amount is a Float, so it is null when missing, and unboxing a null into a float throws
     * NullPointerException. It is also binary floating point, so a value like 0.1 is not stored
     * exactly.
     */
    private Float amount;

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

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }
}
