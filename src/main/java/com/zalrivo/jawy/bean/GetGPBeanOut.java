/*
 * Wraps a single GroupPurchaseBean behind a getter and setter; the field is null until set.
 */
package com.zalrivo.jawy.bean;

public class GetGPBeanOut {

    private GroupPurchaseBean groupPurchaseBean;

    public GroupPurchaseBean getGroupPurchaseBean() {
        return groupPurchaseBean;
    }

    public void setGroupPurchaseBean(GroupPurchaseBean groupPurchaseBean) {
        this.groupPurchaseBean = groupPurchaseBean;
    }
}
