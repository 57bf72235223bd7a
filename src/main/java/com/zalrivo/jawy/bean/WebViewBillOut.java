/*
 * Holds the certificateUrl string returned by request 510. It stays null until set.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 510.
 */
public class WebViewBillOut {

    private String certificateUrl;

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }
}
