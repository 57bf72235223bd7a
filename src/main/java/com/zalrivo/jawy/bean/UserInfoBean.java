/*
 * Holds a user's id, name, phone, icon and identity, and passes them between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must list the five fields in the same
 * order with matching calls, and CREATOR rebuilds instances from a parcel.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of 007 and request of 008.
 */
public class UserInfoBean implements Parcelable {

    private Integer userId;
    private String name;
    private String phone;
    private String icon;
    private String identity;

    public UserInfoBean() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt because userId is a boxed Integer that may be
        // null; writeValue records a type tag, so null survives the round trip.
        dest.writeValue(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.icon);
        dest.writeString(this.identity);
    }

    protected UserInfoBean(Parcel in) {
        // readValue returns Object, hence the cast. Passing Integer's class loader lets it resolve
        // the written type, and a null written above comes back as null.
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.icon = in.readString();
        this.identity = in.readString();
    }

    /**
     * The framework looks up this static field to recreate UserInfoBean objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
