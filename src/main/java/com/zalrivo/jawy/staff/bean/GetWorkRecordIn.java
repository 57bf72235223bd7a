/*
 * Request params for StaffMainDao.getSupplyDetail (2018), carrying only the supply id.
 */
package com.zalrivo.jawy.staff.bean;

/**
 * Desc    2018接口
 */

public class GetWorkRecordIn {
    private Integer supplyId;

    public Integer getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Integer supplyId) {
        this.supplyId = supplyId;
    }
}
