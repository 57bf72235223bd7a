/*
 * Response holder for a list of ActivityBeanBean; the list is null until set, and the sample shows
 * that it can be empty.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetActivityJoinOut  {

    /**
     * activityBeans : []
     */

    private List<ActivityBeanBean> activityBeans;

    public List<ActivityBeanBean> getActivityBeans() {
        return activityBeans;
    }

    public void setActivityBeans(List<ActivityBeanBean> activityBeans) {
        this.activityBeans = activityBeans;
    }
}
