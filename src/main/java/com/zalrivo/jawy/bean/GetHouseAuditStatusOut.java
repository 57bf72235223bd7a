package com.zalrivo.jawy.bean;

/**
 * Result of 014: 1 no address, 2 pending, 3 not managed, 4 approved.
 */
public class GetHouseAuditStatusOut {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
