/*
 * Carries the resource service URL string returned at startup, with plain getter and setter.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 000.
 */
public class InitResult {

    private String resourceServiceUrl;

    public String getResourceServiceUrl() {
        return resourceServiceUrl;
    }

    public void setResourceServiceUrl(String resourceServiceUrl) {
        this.resourceServiceUrl = resourceServiceUrl;
    }
}
