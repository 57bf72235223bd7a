/*
 * payAmount is also a string, so both values are shown as received and need parsing before any sum
 * or comparison.
 */
package com.zalrivo.jawy.bean;

/**
 * Recharge record of GetElectricInfoOut.payList (601); payTime comes preformatted.
 */
public class ElectricPayRecord {

    private String payAmount;
    private String payTime;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
