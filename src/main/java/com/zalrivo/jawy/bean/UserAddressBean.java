/*
 * Describes one user address record with boxed Integer and String fields and lets it cross an
 * Android Parcel. writeToParcel writes the eleven fields in declaration order, ending with
 * addressType, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The accessors only store and return values, without checks.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddressBean implements Parcelable {

    /**
     * Every numeric field is an Integer rather than an int, so a new bean has every field null,
     * and each can be null after unparceling.
     */
    private Integer id;
    private Integer userId;
    private Integer neighborId;
    private String neighborName;
    private Integer type;
    private String buildingNo;
    private String unitNo;
    private String roomNo;
    private String photos;
    private Integer auditStatus;
    private Integer addressType;

    public Integer getAddressType() {
        return addressType;
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }

    public String getNeighborName() {
        return neighborName;
    }

    public void setNeighborName(String neighborName) {
        this.neighborName = neighborName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the bean is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each Integer, and a null marker for null, so null ids
        // survive the round trip; writeString does the same for the String fields.
        dest.writeValue(this.id);
        dest.writeValue(this.userId);
        dest.writeValue(this.neighborId);
        dest.writeString(this.neighborName);
        dest.writeValue(this.type);
        dest.writeString(this.buildingNo);
        dest.writeString(this.unitNo);
        dest.writeString(this.roomNo);
        dest.writeString(this.photos);
        dest.writeValue(this.auditStatus);
        // addressType is written last to match the last read in the Parcel constructor, and a new
        // field must go into the same position in both methods.
        dest.writeValue(this.addressType);
    }

    /**
     * Needed for creating an empty bean, because declaring the Parcel constructor removes Java's
     * implicit default constructor.
     */
    public UserAddressBean() {
    }

    protected UserAddressBean(Parcel in) {
        // The cast holds because the matching writeValue slot held an Integer or null, and
        // readValue returns null for a null marker, so the cast passes null through.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.neighborId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.neighborName = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buildingNo = in.readString();
        this.unitNo = in.readString();
        this.roomNo = in.readString();
        this.photos = in.readString();
        this.auditStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.addressType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Parcelable machinery reads this public static CREATOR field by name to unmarshal
     * UserAddressBean.
     */
    public static final Parcelable.Creator<UserAddressBean> CREATOR = new Parcelable.Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel source) {
            return new UserAddressBean(source);
        }

        @Override
        public UserAddressBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new UserAddressBean[size];
        }
    };
}
