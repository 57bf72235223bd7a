/*
 * Holds one ChargeBean together with a unitCharge string, both set and read through plain
 * accessors, with no parcel support or other logic.
 */
package com.zalrivo.jawy.bean;

public class GetChargeOut {

    /**
     * chargeBean : {"addressType":1,"amount":180,"deviceAddress":"0","id":609,"name":"水费","neighborId":5,"payWay":1,"projectName":"水费","remark":"","status":0}
     */

    private String unitCharge;
    private ChargeBean chargeBean;

    public String getUnitCharge() {
        return unitCharge;
    }

    public void setUnitCharge(String unitCharge) {
        this.unitCharge = unitCharge;
    }

    public ChargeBean getChargeBean() {
        return chargeBean;
    }

    public void setChargeBean(ChargeBean chargeBean) {
        this.chargeBean = chargeBean;
    }

}
