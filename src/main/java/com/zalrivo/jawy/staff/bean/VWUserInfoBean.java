/*
 * Holds a staff user's profile for requests 2015 and 2010: identity and contact strings, a role
 * name, and int codes for audit, online, account type and status. The codes are primitive ints, so
 * any code that is never set reads 0.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Staff user profile (2015, 2010).
 */
public class VWUserInfoBean implements Serializable {

    private int userId;
    private String name;
    private String phone;
    private String icon;
    private String roleName;
    private String userCode;
    /**
     * 9 unverified, 0 pending, 1 approved, 2 rejected.
     */
    private int auditStatus;
    private int isOnline;
    /**
     * 0 normal, else admin.
     */
    private int type;
    private int status;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
