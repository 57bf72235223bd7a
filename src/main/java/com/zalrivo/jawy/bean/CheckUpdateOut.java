/*
 * Carries the update verdict and its description. isKey is a primitive int, so a missing value
 * reads as 0, which is not the forcing value 1.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 006; isKey 1 forces the update.
 */
public class CheckUpdateOut {

    private int isKey;
    private String description;

    public int getIsKey() {
        return isKey;
    }

    public void setIsKey(int isKey) {
        this.isKey = isKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
