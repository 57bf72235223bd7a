/*
 * Holds the user id and a bind-phone flag as primitive ints, so values absent from the response
 * read as 0, not null.
 */
package com.zalrivo.jawy.bean;

/**
 * Result of 001.
 */
public class LoginResult {

    private int userId;
    private int isBindPhone;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }
}
