/*
 * Gathers the fields of a registration request: display name, login name, password, phone, a
 * verification code and an id number, all as nullable strings.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 002.
 */
public class RegParams {

    private String name;
    private String password;
    private String phone;
    private String userName;
    /**
     * authCode holds the code exactly as entered; no format check or trimming is done here.
     */
    private String authCode;
    private String idNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
