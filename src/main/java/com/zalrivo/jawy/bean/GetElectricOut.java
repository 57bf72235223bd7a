/*
 * Result holder for a device address, quantity and amount figures kept as strings, and a list of
 * ChargeElectricCertificateBean entries; it has plain accessors only.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetElectricOut {
    /**
     * balanceQty : 0.01
     * deviceAddress : 2333
     * totalAmount : 1
     * totalQty : 2
     */

    private String deviceAddress;
    /**
     * Numbers stay as text here, so the sample totalQty 2 and balanceQty 0.01 must be parsed
     * before any comparison or sum.
     */
    private String totalQty;
    private String totalAmount;
    private String balanceQty;
    /**
     * Stored and returned by reference, and null until setElectricCertificate is called.
     */
    private List<ChargeElectricCertificateBean> electricCertificate;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(String balanceQty) {
        this.balanceQty = balanceQty;
    }

    public List<ChargeElectricCertificateBean> getElectricCertificate() {
        return electricCertificate;
    }

    public void setElectricCertificate(List<ChargeElectricCertificateBean> electricCertificate) {
        this.electricCertificate = electricCertificate;
    }
}
