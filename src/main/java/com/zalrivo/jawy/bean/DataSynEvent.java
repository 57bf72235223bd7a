package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Event holder carrying three separate lists, two of home-page models and one of SupplyBeanBean,
 * each null until set.
 */
public class DataSynEvent {


    private List<GetHomePageOut.SuggestModelsBean> list;
    private List<GetHomePageOut.VwSuppliesBean> listVw;

    /**
     * Getters return the very list that was set, without copying, so changes made by the sender or
     * the receiver are seen by both.
     */
    public List<SupplyBeanBean> getSupplyBeans() {
        return supplyBeans;
    }

    public void setSupplyBeans(List<SupplyBeanBean> supplyBeans) {
        this.supplyBeans = supplyBeans;
    }

    private List<SupplyBeanBean> supplyBeans;


    public List<GetHomePageOut.VwSuppliesBean> getListVw() {
        return listVw;
    }

    public void setListVw(List<GetHomePageOut.VwSuppliesBean> listVw) {
        this.listVw = listVw;
    }

    public List<GetHomePageOut.SuggestModelsBean> getList() {
        return list;
    }

    public void setList(List<GetHomePageOut.SuggestModelsBean> list) {
        this.list = list;
    }
}
