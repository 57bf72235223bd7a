/*
 * Carries the values of a request that binds a third-party uid to a phone account: the uid, the
 * phone number, the verification code, the password, the user name and the ID number. Each field
 * stays null until its setter is called.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 114: binds a WeChat uid to a phone account.
 */
public class BindPhoneIn {

    private String uid;
    private String userPhone;
    /**
     * authCode is an Integer, so a code with leading zeros loses them; for example, 0123 is held
     * as 123.
     */
    private Integer authCode;
    private String passWord;
    private String userName;
    private String idNumber;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Integer getAuthCode() {
        return authCode;
    }

    public void setAuthCode(Integer authCode) {
        this.authCode = authCode;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
