/*
 * One worker entry in GetWorkersOut's list, which is the result class of the 2010 request. It
 * holds the VWUserInfoBean, a neighbor area string and a job count.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

public class GetWorkerOut implements Serializable {


    private VWUserInfoBean userBean;//员工信息

    private String neighborArea;//小区街道

    /**
     * Typed Object rather than a number, so its runtime type must be checked before use.
     */
    private Object jobCount;

    public VWUserInfoBean getUserBean() {
        return userBean;
    }

    public void setUserBean(VWUserInfoBean userBean) {
        this.userBean = userBean;
    }

    public String getNeighborArea() {
        return neighborArea;
    }

    public void setNeighborArea(String neighborArea) {
        this.neighborArea = neighborArea;
    }

    public Object getJobCount() {
        return jobCount;
    }

    public void setJobCount(Object jobCount) {
        this.jobCount = jobCount;
    }
}
