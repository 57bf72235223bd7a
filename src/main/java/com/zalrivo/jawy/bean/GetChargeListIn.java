/*
 * Query for the bills of one address. It combines who asks (userId), where (neighborId, addressId,
 * and the building, unit and room strings), which kind (houseType, chargeType) and which page
 * (pageIndex, pageSize). Every numeric field is an Integer, so any field left unset stays null
 * rather than 0.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 501_1_1 (unpaid property bills of an address).
 */
public class GetChargeListIn {

    private Integer userId;
    private Integer neighborId;
    private Integer addressId;
    private Integer houseType;
    private Integer chargeType;
    /**
     * buildNo, unitNo and roomNo are strings, so values such as a room number with a leading zero
     * keep their exact text.
     */
    private String buildNo;
    private String unitNo;
    private String roomNo;
    /**
     * pageIndex and pageSize together pick one slice of the results; both must be set for the page
     * to be defined by this request.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    public void setChargeType(Integer chargeType) {
        this.chargeType = chargeType;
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

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
