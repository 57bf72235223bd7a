/*
 * Holds one list of ChargeElectricSetmealBean entries; the getter returns the same reference the
 * setter stored, or null before any set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetElectricSetmealOut {

    private List<ChargeElectricSetmealBean> chargeElectricSetmeal;

    public List<ChargeElectricSetmealBean> getChargeElectricSetmeal() {
        return chargeElectricSetmeal;
    }

    public void setChargeElectricSetmeal(List<ChargeElectricSetmealBean> chargeElectricSetmeal) {
        this.chargeElectricSetmeal = chargeElectricSetmeal;
    }
}
