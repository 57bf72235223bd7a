/*
 * Home-feed result with three lists: suggestModels, vwSupplies and supplyBeans. Each
 * SuggestModelsBean uses its type code to say which of its two payloads applies, the notice in
 * vwNotice or the activity in activityBean. isJoin sits beside them as a primitive int. Any list
 * that is never set stays null.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Result of 010_2 (home feed).
 */
public class GetHomePageOut {

    private List<SuggestModelsBean> suggestModels;
    private List<VwSuppliesBean> vwSupplies;
    private List<SupplyBeanBean> supplyBeans;

    public List<SuggestModelsBean> getSuggestModels() {
        return suggestModels;
    }

    public void setSuggestModels(List<SuggestModelsBean> suggestModels) {
        this.suggestModels = suggestModels;
    }

    public List<VwSuppliesBean> getVwSupplies() {
        return vwSupplies;
    }

    public void setVwSupplies(List<VwSuppliesBean> vwSupplies) {
        this.vwSupplies = vwSupplies;
    }

    public List<SupplyBeanBean> getSupplyBeans() {
        return supplyBeans;
    }

    public void setSupplyBeans(List<SupplyBeanBean> supplyBeans) {
        this.supplyBeans = supplyBeans;
    }

    public static class SuggestModelsBean {

        /**
         * 1 notice, 2 activity.
         */
        private int type;
        /**
         * vwNotice applies when type is 1 and activityBean when type is 2, so callers pick the
         * field by checking type first.
         */
        private VwNoticeBean vwNotice;
        private ActivityBeanBean activityBean;
        /**
         * isJoin is a primitive int, so it reads 0 when it was never set.
         */
        private int isJoin;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public VwNoticeBean getVwNotice() {
            return vwNotice;
        }

        public void setVwNotice(VwNoticeBean vwNotice) {
            this.vwNotice = vwNotice;
        }

        public ActivityBeanBean getActivityBean() {
            return activityBean;
        }

        public void setActivityBean(ActivityBeanBean activityBean) {
            this.activityBean = activityBean;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        /** The same notice as in the notice list (113), under the name the home data gives it. */
        public static class VwNoticeBean extends GetNoticeOut.NoticeBeansBean {

            /**
             * No-argument constructor for building an empty notice and filling it through the
             * inherited setters.
             */
            public VwNoticeBean() {
            }

            /**
             * Passes the parcel straight to the parent constructor; this class adds no fields, so
             * the parent's parcel layout is used unchanged.
             */
            protected VwNoticeBean(Parcel in) {
                super(in);
            }

            /**
             * This CREATOR belongs to the subclass so that unparcelling builds a VwNoticeBean;
             * relying only on the inherited field would rebuild the parent type.
             */
            public static final Parcelable.Creator<VwNoticeBean> CREATOR = new Parcelable.Creator<VwNoticeBean>() {
                @Override
                public VwNoticeBean createFromParcel(Parcel source) {
                    return new VwNoticeBean(source);
                }

                @Override
                public VwNoticeBean[] newArray(int size) {
                    return new VwNoticeBean[size];
                }
            };
        }
    }

    /**
     * Declares no fields, so its entries carry no data on the client side.
     */
    public static class VwSuppliesBean {
    }
}
