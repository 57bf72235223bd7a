/*
 * Carries a photos string and a range URL as two plain string fields with matching accessors; both
 * stay null until set.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 205.
 */
public class MarryConfigBean {

    private String photos;
    private String rangeUrl;

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getRangeUrl() {
        return rangeUrl;
    }

    public void setRangeUrl(String rangeUrl) {
        this.rangeUrl = rangeUrl;
    }
}
