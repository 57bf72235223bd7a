/*
 * Holds the image address, the content address and a seconds count for the splash screen.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 1000 (splash ad).
 */
public class LaunchBean {

    private String imgUrl;
    private String contentUrl;
    /**
     * Boxed Integer, so a missing value stays null rather than 0, and callers must check it before
     * unboxing.
     */
    private Integer second;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }
}
