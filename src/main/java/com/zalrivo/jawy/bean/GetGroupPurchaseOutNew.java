/*
 * Wraps a list of GroupPurchaseBean entries; the getter returns the same list the setter stored,
 * or null before any set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetGroupPurchaseOutNew {

    private List<GroupPurchaseBean> groupPurchaseBeans;

    public List<GroupPurchaseBean> getGroupPurchaseBeans() {
        return groupPurchaseBeans;
    }

    public void setGroupPurchaseBeans(List<GroupPurchaseBean> groupPurchaseBeans) {
        this.groupPurchaseBeans = groupPurchaseBeans;
    }

}
