/*
 * Response with three separate lists: UserAddressBean entries, UserAddressModel entries and audit
 * rows of VWUserAuditBean.VwUserAuditBeansBean. They are independent fields; nothing here keeps
 * them the same length or links their entries.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 018/019.
 */
public class GetUserAddressOut {

    private List<UserAddressBean> userAddressBeans;
    private List<UserAddressModel> userAddressModels;
    /**
     * Element type is a nested class of VWUserAuditBean.
     */
    private List<VWUserAuditBean.VwUserAuditBeansBean> vwUserAuditBeans;

    public List<UserAddressBean> getUserAddressBeans() {
        return userAddressBeans;
    }

    public void setUserAddressBeans(List<UserAddressBean> userAddressBeans) {
        this.userAddressBeans = userAddressBeans;
    }

    public List<UserAddressModel> getUserAddressModels() {
        return userAddressModels;
    }

    public void setUserAddressModels(List<UserAddressModel> userAddressModels) {
        this.userAddressModels = userAddressModels;
    }

    public List<VWUserAuditBean.VwUserAuditBeansBean> getVwUserAuditBeans() {
        return vwUserAuditBeans;
    }

    public void setVwUserAuditBeans(List<VWUserAuditBean.VwUserAuditBeansBean> vwUserAuditBeans) {
        this.vwUserAuditBeans = vwUserAuditBeans;
    }
}
