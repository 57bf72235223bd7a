/*
 * Describes the installed app for an update check: appId, the numeric verCode and the display
 * verName. All three stay null until they are set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 006.
 */
public class CheckUpdateIn {

    private String appId;
    private Integer verCode;
    private String verName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getVerCode() {
        return verCode;
    }

    public void setVerCode(Integer verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
