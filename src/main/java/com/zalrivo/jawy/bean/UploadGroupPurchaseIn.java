/*
 * Adds a client IP string to every group-buy order field inherited from UploadAliGroupPurchaseIn.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 520 (WeChat group-buy order).
 */
public class UploadGroupPurchaseIn extends UploadAliGroupPurchaseIn {

    private String spbillIp;

    public String getSpbillIp() {
        return spbillIp;
    }

    public void setSpbillIp(String spbillIp) {
        this.spbillIp = spbillIp;
    }
}
