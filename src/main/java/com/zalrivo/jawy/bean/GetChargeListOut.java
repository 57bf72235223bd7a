/*
 * Holds a list of charge entries. Its nested ChargeBeansBean carries the seventeen fields of one
 * entry and implements Parcelable, so an entry can be flattened into an Android Parcel and rebuilt
 * from it. writeToParcel and the Parcel constructor handle the same fields in the same order, and
 * CREATOR calls that constructor to rebuild an entry. The outer class is a plain holder with no
 * parcel support of its own.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetChargeListOut {

    /**
     * Null until setChargeBeans is called; the getter returns the stored list itself, not a copy.
     */
    private List<ChargeBeansBean> chargeBeans;

    public List<ChargeBeansBean> getChargeBeans() {
        return chargeBeans;
    }

    public void setChargeBeans(List<ChargeBeansBean> chargeBeans) {
        this.chargeBeans = chargeBeans;
    }

    /**
     * One charge entry, mostly ints, longs and strings, with amount as the single boxed field;
     * everything beyond the parcel code is plain get/set.
     */
    public static class ChargeBeansBean implements Parcelable {
        /**
         * addressType : 1
         * amount : 180
         * buildNo : 0
         * chargeTime : 0
         * chargeType : 1
         * endTime : 0
         * id : 0
         * name :
         * neighborId : 5
         * neighborName :
         * payWay : 1
         * projectName :
         * remark :
         * roomNo : 302
         * startTime : 0
         * status : 0
         * unitNo : 0
         */

        private int addressType;
        /**
         * Boxed Float, unlike the other numeric fields; the parcel code stores it as a primitive
         * with writeFloat and autoboxes it back from readFloat.
         */
        private Float amount;
        private String buildNo;
        /**
         * The three time fields are longs and travel through the parcel with writeLong/readLong;
         * the sample shows 0 for each.
         */
        private long chargeTime;
        private int chargeType;
        private long endTime;
        private int id;
        private String name;
        private int neighborId;
        private String neighborName;
        private int payWay;
        private String projectName;
        private String remark;
        private String roomNo;
        private long startTime;
        private int status;
        private String unitNo;

        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public Float getAmount() {
            return amount;
        }

        public void setAmount(Float amount) {
            this.amount = amount;
        }

        public String getBuildNo() {
            return buildNo;
        }

        public void setBuildNo(String buildNo) {
            this.buildNo = buildNo;
        }

        public long getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(long chargeTime) {
            this.chargeTime = chargeTime;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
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

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public void setUnitNo(String unitNo) {
            this.unitNo = unitNo;
        }

        /**
         * Returning 0 declares that the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.addressType);
            dest.writeFloat(this.amount);
            dest.writeString(this.buildNo);
            dest.writeLong(this.chargeTime);
            dest.writeInt(this.chargeType);
            dest.writeLong(this.endTime);
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.neighborId);
            dest.writeString(this.neighborName);
            dest.writeInt(this.payWay);
            dest.writeString(this.projectName);
            dest.writeString(this.remark);
            dest.writeString(this.roomNo);
            dest.writeLong(this.startTime);
            dest.writeInt(this.status);
            dest.writeString(this.unitNo);
        }

        /**
         * Leaves every field at its Java default: 0 for the ints and longs, null for amount and
         * the strings.
         */
        public ChargeBeansBean() {
        }

        /**
         * Mirrors writeToParcel step by step. The first readInt yields addressType and the
         * following readFloat yields amount. If two int fields such as chargeType and id were read
         * in swapped order, their values would be exchanged silently and no error would be raised.
         */
        protected ChargeBeansBean(Parcel in) {
            this.addressType = in.readInt();
            this.amount = in.readFloat();
            this.buildNo = in.readString();
            this.chargeTime = in.readLong();
            this.chargeType = in.readInt();
            this.endTime = in.readLong();
            this.id = in.readInt();
            this.name = in.readString();
            this.neighborId = in.readInt();
            this.neighborName = in.readString();
            this.payWay = in.readInt();
            this.projectName = in.readString();
            this.remark = in.readString();
            this.roomNo = in.readString();
            this.startTime = in.readLong();
            this.status = in.readInt();
            this.unitNo = in.readString();
        }

        /**
         * Parcelable needs this public static CREATOR. createFromParcel delegates to the protected
         * constructor, and newArray only allocates an array of the requested size filled with
         * nulls.
         */
        public static final Parcelable.Creator<ChargeBeansBean> CREATOR = new Parcelable.Creator<ChargeBeansBean>() {
            @Override
            public ChargeBeansBean createFromParcel(Parcel source) {
                return new ChargeBeansBean(source);
            }

            @Override
            public ChargeBeansBean[] newArray(int size) {
                return new ChargeBeansBean[size];
            }
        };
    }
}
