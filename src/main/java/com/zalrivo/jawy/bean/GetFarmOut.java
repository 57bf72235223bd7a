/*
 * Result holding two lists, banners and farm entries. Only the nested FarmBeansBean is Parcelable,
 * so a single entry can be handed to another screen while the outer result cannot be parcelled
 * itself. Either list stays null when never set.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Result of 207.
 */
public class GetFarmOut {

    private List<BannerBean> bannerBeans;
    private List<FarmBeansBean> farmBeans;

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public List<FarmBeansBean> getFarmBeans() {
        return farmBeans;
    }

    public void setFarmBeans(List<FarmBeansBean> farmBeans) {
        this.farmBeans = farmBeans;
    }

    /**
     * Farm entry that can cross screens. Its parcel layout is type, title, titleImg, in that
     * order.
     */
    public static class FarmBeansBean implements Parcelable {

        private int type;
        private String title;
        private String titleImg;

        /**
         * Leaves type at 0 and both strings null until the setters fill them.
         */
        public FarmBeansBean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the int first, then the two strings; the Parcel constructor must read them in
            // this same order.
            dest.writeInt(this.type);
            dest.writeString(this.title);
            dest.writeString(this.titleImg);
        }

        /**
         * Reads type, title and titleImg in the order writeToParcel wrote them; swapping the two
         * string reads would swap the title with the image.
         */
        protected FarmBeansBean(Parcel in) {
            this.type = in.readInt();
            this.title = in.readString();
            this.titleImg = in.readString();
        }

        /**
         * Platform entry point for unparcelling: createFromParcel calls the Parcel constructor,
         * and newArray returns a typed array of the requested size.
         */
        public static final Parcelable.Creator<FarmBeansBean> CREATOR = new Parcelable.Creator<FarmBeansBean>() {
            @Override
            public FarmBeansBean createFromParcel(Parcel source) {
                return new FarmBeansBean(source);
            }

            @Override
            public FarmBeansBean[] newArray(int size) {
                return new FarmBeansBean[size];
            }
        };
    }
}
