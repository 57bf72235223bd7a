/*
 * Carries the employee registration and profile fields used by requests 2002_01, 2002_02 and 2016.
 * Every field is a nullable object, so a caller can fill only the fields one request needs and
 * leave the rest null.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2002_01, 2002_02 and 2016.
 */
public class EmployeeRegIn implements Serializable {

    /**
     * userId is an Integer, so leaving it unset gives null rather than a misleading 0.
     */
    private Integer userId;
    private String userName;
    private String password;
    private String phone;
    private String name;
    private String authCode;
    private String employeeNum;
    /**
     * Comma-separated neighborhood ids.
     */
    private String neighborId;
    /**
     * role and floors are free-form Strings, stored exactly as the caller gives them.
     */
    private String role;
    private String floors;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(String neighborId) {
        this.neighborId = neighborId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFloors() {
        return floors;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }
}
