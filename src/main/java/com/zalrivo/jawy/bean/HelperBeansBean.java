/*
 * Holds one help-service booking as plain fields and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fourteen fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order, so the two lists must always change together.
 * CREATOR is the entry point the framework uses to rebuild single instances and arrays. Strings go
 * through writeString and readString, which carry null, while the int and long fields carry
 * primitives that read as 0 when never set.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Help-service booking (202, 210).
 */
public class HelperBeansBean implements Parcelable {

    private int id;
    private int type;
    private String typeName;
    private int status;
    private int level;
    private String name;
    private String phone;
    private String content;
    private String evaContent;
    private String photos;
    private String userAddress;
    private int userAddressId;
    private int neighborId;
    private long createTime;

    /**
     * Empty constructor that sits beside the Parcel constructor, so a booking can also be built
     * blank and filled through the setters.
     */
    public HelperBeansBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvaContent() {
        return evaContent;
    }

    public void setEvaContent(String evaContent) {
        this.evaContent = evaContent;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public int getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(int neighborId) {
        this.neighborId = neighborId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: the Parcel constructor must read the same types in
        // the same sequence, or every later field shifts and is misread.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeInt(this.status);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.content);
        dest.writeString(this.evaContent);
        dest.writeString(this.photos);
        dest.writeString(this.userAddress);
        dest.writeInt(this.userAddressId);
        dest.writeInt(this.neighborId);
        dest.writeLong(this.createTime);
    }

    /**
     * Rebuilds a booking by reading in the order writeToParcel wrote; for example the third read
     * is readString for typeName, matching the third write. It is protected, so outside code goes
     * through CREATOR.
     */
    protected HelperBeansBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.status = in.readInt();
        this.level = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.content = in.readString();
        this.evaContent = in.readString();
        this.photos = in.readString();
        this.userAddress = in.readString();
        this.userAddressId = in.readInt();
        this.neighborId = in.readInt();
        this.createTime = in.readLong();
    }

    /**
     * Static field through which the framework recreates bookings: createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested length.
     */
    public static final Parcelable.Creator<HelperBeansBean> CREATOR = new Parcelable.Creator<HelperBeansBean>() {
        @Override
        public HelperBeansBean createFromParcel(Parcel source) {
            return new HelperBeansBean(source);
        }

        @Override
        public HelperBeansBean[] newArray(int size) {
            return new HelperBeansBean[size];
        }
    };
}
