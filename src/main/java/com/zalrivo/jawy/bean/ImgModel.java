/*
 * Holds the single url string returned for an uploaded file.
 */
package com.zalrivo.jawy.bean;

/**
 * Answer of an upload.
 */
public class ImgModel {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
