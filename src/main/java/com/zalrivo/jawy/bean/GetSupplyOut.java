/*
 * Response for one post: it reuses SupplyBeanNewBean from GetSupplyListOut for the post, adds a
 * manager reply holder, the same two int flags as the list entry, and a reply list. Unlike the
 * list entry it carries no handle records.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 112_1 (one post).
 */
public class GetSupplyOut {

    /**
     * Same type as GetSupplyListOut's entries, so both responses change together if that class
     * changes.
     */
    private GetSupplyListOut.GetSupplyListOutsBean.SupplyBeanNewBean supplyBeanNew;
    private ManagerReplyBeanBean managerReplyBean;
    private int isDel;
    private int isSupport;
    /**
     * Element type is the subclass declared below, not the list version directly.
     */
    private List<SupplyReplyBeansBean> supplyReplyBeans;

    public GetSupplyListOut.GetSupplyListOutsBean.SupplyBeanNewBean getSupplyBeanNew() {
        return supplyBeanNew;
    }

    public void setSupplyBeanNew(GetSupplyListOut.GetSupplyListOutsBean.SupplyBeanNewBean supplyBeanNew) {
        this.supplyBeanNew = supplyBeanNew;
    }

    public ManagerReplyBeanBean getManagerReplyBean() {
        return managerReplyBean;
    }

    public void setManagerReplyBean(ManagerReplyBeanBean managerReplyBean) {
        this.managerReplyBean = managerReplyBean;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public List<SupplyReplyBeansBean> getSupplyReplyBeans() {
        return supplyReplyBeans;
    }

    public void setSupplyReplyBeans(List<SupplyReplyBeansBean> supplyReplyBeans) {
        this.supplyReplyBeans = supplyReplyBeans;
    }

    /**
     * Empty subclass: it inherits name, content and createTime from the list's reply type and adds
     * nothing.
     */
    public static class SupplyReplyBeansBean extends GetSupplyListOut.GetSupplyListOutsBean.SupplyReplyBeansBean {
    }

    /**
     * Holds only the reply's text.
     */
    public static class ManagerReplyBeanBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
