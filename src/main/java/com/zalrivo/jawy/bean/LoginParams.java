/*
 * Collects the credentials and device details sent with a login request. Every field is a nullable
 * object with a matching getter and setter, and the class runs no checks of its own.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 001.
 */
public class LoginParams {

    private String userName;
    private String password;
    private String appId;
    private String deviceId;
    private String deviceModel;
    /**
     * verCode is a String here, so a numeric version code has to be converted to text before it is
     * set.
     */
    private String verCode;
    private String verName;
    /**
     * Integer rather than int, so an unset OS type stays null instead of defaulting to 0.
     */
    private Integer osType;
    private String osVersion;
    /**
     * A separate identity string that sits beside userName and password; nothing in this class
     * requires either form to be filled.
     */
    private String wechatUid;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public Integer getOsType() {
        return osType;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getWechatUid() {
        return wechatUid;
    }

    public void setWechatUid(String wechatUid) {
        this.wechatUid = wechatUid;
    }
}
