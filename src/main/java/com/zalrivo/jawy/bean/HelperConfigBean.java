/*
 * Carries a description text and an image address as two strings, with a plain getter and setter
 * for each.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 213.
 */
public class HelperConfigBean {

    private String describe;
    private String imgsrc;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }
}
