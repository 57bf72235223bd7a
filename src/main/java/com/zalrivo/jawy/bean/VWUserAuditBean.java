/*
 * Wraps one nested address row type that Android can carry between components as a Parcelable. The
 * row writes its fields to a Parcel in a fixed order and rebuilds itself by reading them back in
 * that same order. The outer class adds no state of its own.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of the approved-address row type.
 */
public class VWUserAuditBean {

    /**
     * Static nested class, so rows can be created without an outer VWUserAuditBean instance.
     */
    public static class VwUserAuditBeansBean implements Parcelable {

        private int addressId;
        private int naddressId;
        private int neighborId;
        private String neighborName;
        private int type;
        private int addressType;
        private String buildingNo;
        private String unitNo;
        private String roomNo;
        private String address;
        /**
         * Like the other int fields here, electricFlag reads 0 when never set.
         */
        private int electricFlag;

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this
         * constructor is written out to keep plain construction possible.
         */
        public VwUserAuditBeansBean() {
        }

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getNaddressId() {
            return naddressId;
        }

        public void setNaddressId(int naddressId) {
            this.naddressId = naddressId;
        }

        public int getNeighborId() {
            return neighborId;
        }

        public void setNeighborId(int neighborId) {
            this.neighborId = neighborId;
        }

        public String getNeighborName() {
            return neighborName;
        }

        public void setNeighborName(String neighborName) {
            this.neighborName = neighborName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getElectricFlag() {
            return electricFlag;
        }

        public void setElectricFlag(int electricFlag) {
            this.electricFlag = electricFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.addressId);
            dest.writeInt(this.naddressId);
            dest.writeInt(this.neighborId);
            dest.writeString(this.neighborName);
            dest.writeInt(this.type);
            dest.writeInt(this.addressType);
            dest.writeString(this.buildingNo);
            dest.writeString(this.unitNo);
            dest.writeString(this.roomNo);
            dest.writeString(this.address);
            dest.writeInt(this.electricFlag);
        }

        /**
         * Reads the values back in the same order they were written. A null string written by
         * writeString comes back as null from readString. It is protected, so outside code
         * rebuilds rows through CREATOR.
         */
        protected VwUserAuditBeansBean(Parcel in) {
            this.addressId = in.readInt();
            this.naddressId = in.readInt();
            this.neighborId = in.readInt();
            this.neighborName = in.readString();
            this.type = in.readInt();
            this.addressType = in.readInt();
            this.buildingNo = in.readString();
            this.unitNo = in.readString();
            this.roomNo = in.readString();
            this.address = in.readString();
            this.electricFlag = in.readInt();
        }

        /**
         * Android finds the unparceling factory through a public static final field that must be
         * named CREATOR. Renaming it breaks reading rows from a Parcel.
         */
        public static final Parcelable.Creator<VwUserAuditBeansBean> CREATOR = new Parcelable.Creator<VwUserAuditBeansBean>() {
            @Override
            public VwUserAuditBeansBean createFromParcel(Parcel source) {
                return new VwUserAuditBeansBean(source);
            }

            @Override
            public VwUserAuditBeansBean[] newArray(int size) {
                // Returns an array of the requested size that holds only nulls. The framework
                // fills it.
                return new VwUserAuditBeansBean[size];
            }
        };
    }
}
