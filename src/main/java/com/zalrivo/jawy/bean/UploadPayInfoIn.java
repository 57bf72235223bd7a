package com.zalrivo.jawy.bean;

/**
 * WeChat payment order (property, heating, water, activity).
 */
public class UploadPayInfoIn extends UploadAliPayInfoIn {

    private String spbillIp;

    public String getSpbillIp() {
        return spbillIp;
    }

    public void setSpbillIp(String spbillIp) {
        this.spbillIp = spbillIp;
    }
}
