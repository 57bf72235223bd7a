/*
 * Result listing housekeeping providers. Each HouseKeepingBeansBean is Parcelable, so one provider
 * can be passed to another screen. writeToParcel and the protected Parcel constructor share one
 * fixed field order: id first, then seven strings. CREATOR is how the platform reaches that
 * constructor. The outer list stays null when never set.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Result of 214.
 */
public class GetHouseKeepingOut {

    private List<HouseKeepingBeansBean> houseKeepingBeans;

    public List<HouseKeepingBeansBean> getHouseKeepingBeans() {
        return houseKeepingBeans;
    }

    public void setHouseKeepingBeans(List<HouseKeepingBeansBean> houseKeepingBeans) {
        this.houseKeepingBeans = houseKeepingBeans;
    }

    /**
     * One provider: an id, a name, an area, a project, an introduction with its URL, a phone
     * number and a photo, all strings except id.
     */
    public static class HouseKeepingBeansBean implements Parcelable {

        private int id;
        private String name;
        private String area;
        private String project;
        private String introduce;
        private String introduceUrl;
        private String phone;
        private String photo;

        /**
         * Leaves id at 0 and every string null until the setters fill them.
         */
        public HouseKeepingBeansBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id first, then the seven strings in declaration order. The constructor reads
            // them back by position, so putting one write out of order would shift every later
            // value into the wrong field.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.area);
            dest.writeString(this.project);
            dest.writeString(this.introduce);
            dest.writeString(this.introduceUrl);
            dest.writeString(this.phone);
            dest.writeString(this.photo);
        }

        /**
         * Mirrors writeToParcel slot for slot; a null string that was written comes back as null.
         */
        protected HouseKeepingBeansBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.area = in.readString();
            this.project = in.readString();
            this.introduce = in.readString();
            this.introduceUrl = in.readString();
            this.phone = in.readString();
            this.photo = in.readString();
        }

        /**
         * Android locates this static CREATOR by name when unparcelling. createFromParcel calls
         * the Parcel constructor, and newArray returns a typed array of the given size.
         */
        public static final Parcelable.Creator<HouseKeepingBeansBean> CREATOR = new Parcelable.Creator<HouseKeepingBeansBean>() {
            @Override
            public HouseKeepingBeansBean createFromParcel(Parcel source) {
                return new HouseKeepingBeansBean(source);
            }

            @Override
            public HouseKeepingBeansBean[] newArray(int size) {
                return new HouseKeepingBeansBean[size];
            }
        };
    }
}
