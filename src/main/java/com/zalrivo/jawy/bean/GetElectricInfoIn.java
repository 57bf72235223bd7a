/*
 * Request holder for a single Integer naddressId, which stays null until its setter is called.
 */
package com.zalrivo.jawy.bean;

public class GetElectricInfoIn {

    private Integer naddressId;

    public Integer getNaddressId() {
        return naddressId;
    }

    public void setNaddressId(Integer naddressId) {
        this.naddressId = naddressId;
    }
}
