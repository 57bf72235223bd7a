/*
 * Holds the single phone number string for an auth-code request, with plain accessors.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 005.
 */
public class SendAuthCodeParams {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
