/*
 * Holds one unpaid heating bill: identity, project, the unpaid amount, a billing period and a pay
 * time, plus a selection flag kept on the client. Setters store values as given.
 */
package com.zalrivo.jawy.bean;

import java.util.Date;

/**
 * Unpaid heating bill of GetHeatChargeOut (503).
 */
public class VWHeatCharge {

    private int id;
    private String name;
    private String project;
    /**
     * A float holds amounts only approximately, so adding many bills can build up a small rounding
     * error.
     */
    private float unPaidAccount;
    private Date startTime;
    private Date endTime;
    private Date payTime;
    /**
     * Client-side selection: 1 checked, 2 not.
     */
    private int ischecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public float getUnPaidAccount() {
        return unPaidAccount;
    }

    public void setUnPaidAccount(float unPaidAccount) {
        this.unPaidAccount = unPaidAccount;
    }

    /**
     * Returns the stored Date itself. The other Date getters do the same, so changing a returned
     * date changes this bill.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public int getIschecked() {
        return ischecked;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }
}
