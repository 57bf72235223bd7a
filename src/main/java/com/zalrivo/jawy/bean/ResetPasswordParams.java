/*
 * Bundles a phone, a password and a verification code for a password reset. These are three plain
 * string fields with no checks, so any of them may reach the request as null.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 003, sent by the resident and the staff screens.
 */
public class ResetPasswordParams {

    private String phone;
    private String password;
    private String authCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
