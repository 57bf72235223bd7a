/*
 * Holds one download address string returned by the server, with plain accessors.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 1111.
 */
public class UrlBean {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
