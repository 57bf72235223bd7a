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
        private VwNoticeBean vwNotice;
        private ActivityBeanBean activityBean;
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

        public static class VwNoticeBean implements Parcelable {

            private int id;
            private String title;
            private String content;
            private String contentUrl;
            private String picUrl;
            private String typeName;
            private String neighborName;
            private long createTime;
            private int readCount;

            public VwNoticeBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getNeighborName() {
                return neighborName;
            }

            public void setNeighborName(String neighborName) {
                this.neighborName = neighborName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.content);
                dest.writeString(this.contentUrl);
                dest.writeString(this.picUrl);
                dest.writeString(this.typeName);
                dest.writeString(this.neighborName);
                dest.writeLong(this.createTime);
                dest.writeInt(this.readCount);
            }

            protected VwNoticeBean(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.content = in.readString();
                this.contentUrl = in.readString();
                this.picUrl = in.readString();
                this.typeName = in.readString();
                this.neighborName = in.readString();
                this.createTime = in.readLong();
                this.readCount = in.readInt();
            }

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

    public static class VwSuppliesBean {
    }
}
