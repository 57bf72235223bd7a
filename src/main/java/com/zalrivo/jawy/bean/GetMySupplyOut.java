/*
 * Response wrapping one list of SupplyBeanB entries; it only stores and returns that list, with
 * null until set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 301_1.
 */
public class GetMySupplyOut {

    private List<SupplyBeanB> supplyBeans;

    public List<SupplyBeanB> getSupplyBeans() {
        return supplyBeans;
    }

    public void setSupplyBeans(List<SupplyBeanB> supplyBeans) {
        this.supplyBeans = supplyBeans;
    }
}
