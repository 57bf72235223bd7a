/*
 * Result class of StaffLoginRegDao.getJobList for the 2004 request; it wraps the
 * ServiceFunctionBean list as jobList.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class GetJobListOut implements Serializable {
    private List<ServiceFunctionBean> jobList;

    public List<ServiceFunctionBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<ServiceFunctionBean> jobList) {
        this.jobList = jobList;
    }
}
