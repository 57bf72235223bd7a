/*
 * Request body for changing a password. It holds the user id, the current password, and the new
 * password, which goes in nePassword.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 004.
 */
public class ChangePasswordIn {

    private Integer userId;
    private String oldPassword;
    private String nePassword;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNePassword() {
        return nePassword;
    }

    public void setNePassword(String nePassword) {
        this.nePassword = nePassword;
    }
}
