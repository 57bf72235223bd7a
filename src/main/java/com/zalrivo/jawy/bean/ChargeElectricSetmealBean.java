/*
 * Pairs an amount with civilianQty, both kept as strings exactly as received, so any arithmetic
 * needs parsing first.
 */
package com.zalrivo.jawy.bean;

/**
 * Electricity recharge package (421).
 */
public class ChargeElectricSetmealBean {

    private String amount;
    private String civilianQty;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCivilianQty() {
        return civilianQty;
    }

    public void setCivilianQty(String civilianQty) {
        this.civilianQty = civilianQty;
    }
}
