/*
 * Request holder for a charge lookup, carrying two ids and two type codes that are stored as ints
 * but exposed as Integer.
 */
package com.zalrivo.jawy.bean;

public class GetChargeIn {

    /**
     * 用电登记记录 ID
     */
    private int chargeId;

    /**
     * 小区ID
     */
    private int neighborId;

    /**
     * 充值类型 0 燃气 1 水费 2 电费 3 物业 4 取暖
     */
    private int chargeType;

    /**
     * 房屋类型 房间 2、工业仓库 3、工业商铺
     */
    private int houseType;

    public Integer getChargeId() {
        return chargeId;
    }

    /**
     * Setters unbox into int fields, so a null argument throws NullPointerException. Getters box
     * an int, so they never return null, and unset fields read 0.
     */
    public void setChargeId(Integer value) {
        this.chargeId = value;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer value) {
        this.neighborId = value;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    public void setChargeType(Integer value) {
        this.chargeType = value;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer value) {
        this.houseType = value;
    }
}
