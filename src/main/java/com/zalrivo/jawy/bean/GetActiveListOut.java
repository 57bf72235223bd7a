/*
 * Response holder for a list of ActivityModelsBean, each pairing one ActivityBeanBean with an int
 * joinStatus. The sample shows the JSON shape of one entry; the list is null until set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetActiveListOut {

    private List<ActivityModelsBean> activityModels;

    public List<ActivityModelsBean> getActivityModels() {
        return activityModels;
    }

    public void setActivityModels(List<ActivityModelsBean> activityModels) {
        this.activityModels = activityModels;
    }

    /**
     * A static nested class, so instances need no enclosing GetActiveListOut. joinStatus is 0 when
     * unset, the same as the sample value.
     */
    public static class ActivityModelsBean {
        /**
         * activityBean : {"activeTime":0,"activityId":1,"activityName":"活动","createTime":1565454,"ending":null,"headImg":null,"reliveOption":[{"optionNumber":0,"optionValue":"1"}],"startTime":1565545,"status":0,"total":10}
         * joinStatus : 0
         */

        private ActivityBeanBean activityBean;
        private int joinStatus;

        public ActivityBeanBean getActivityBean() {
            return activityBean;
        }

        public void setActivityBean(ActivityBeanBean activityBean) {
            this.activityBean = activityBean;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }


    }
}
