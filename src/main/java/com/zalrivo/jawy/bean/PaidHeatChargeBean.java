/*
 * Carries one paid heating charge record as plain mutable fields with accessors and Parcel
 * support. Its fields, their types and their Parcel order match PaidChargeBean field for field,
 * but it is a separate type with its own CREATOR, so the two do not substitute for each other in
 * typed lists or casts. writeToParcel and the protected Parcel constructor must keep the same
 * sequence; the constructor is reached through CREATOR. No method validates or computes anything.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaidHeatChargeBean implements Parcelable {

    /**
     * account and unPaidAccount are doubles, while the paid and late-fee amounts are ints; every
     * setter stores its argument as given.
     */
    private double account;
    /**
     * Timestamps are longs returned unchanged; the no-arg constructor leaves each of them at 0.
     */
    private long accountingTime;
    /**
     * String fields may be null, and writeString and readString preserve null across the Parcel.
     */
    private String address;
    private String buildNo;

    private long chargeTime;
    private String code;
    private String contractNo;
    private long endTime;
    /**
     * Primitive ints cannot be null, so an unset id, neighborId, isSync or statusCode reads as 0.
     */
    private int id;
    /**
     * The isHang flag is a String, unlike the int isSync, so comparisons must use the matching
     * type.
     */
    private String isHang;

    private int isSync;
    private String name;
    private int neighborId;
    private String neighborName;
    private int paidAccount;
    private int paidLateFeeAccount;
    private long payTime;

    private String project;
    private String remark;
    private long startTime;
    /**
     * status and statusCode are stored separately, and changing one leaves the other as it was.
     */
    private String status;
    private int statusCode;
    private double unPaidAccount;
    private int unPaidLateFeeAccount;
    private String urgeHistory;

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public long getAccountingTime() {
        return accountingTime;
    }

    public void setAccountingTime(long accountingTime) {
        this.accountingTime = accountingTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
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

    public String getIsHang() {
        return isHang;
    }

    public void setIsHang(String isHang) {
        this.isHang = isHang;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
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

    public int getPaidAccount() {
        return paidAccount;
    }

    public void setPaidAccount(int paidAccount) {
        this.paidAccount = paidAccount;
    }

    public int getPaidLateFeeAccount() {
        return paidLateFeeAccount;
    }

    public void setPaidLateFeeAccount(int paidLateFeeAccount) {
        this.paidLateFeeAccount = paidLateFeeAccount;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public double getUnPaidAccount() {
        return unPaidAccount;
    }

    public void setUnPaidAccount(double unPaidAccount) {
        this.unPaidAccount = unPaidAccount;
    }

    public int getUnPaidLateFeeAccount() {
        return unPaidLateFeeAccount;
    }

    public void setUnPaidLateFeeAccount(int unPaidLateFeeAccount) {
        this.unPaidLateFeeAccount = unPaidLateFeeAccount;
    }

    public String getUrgeHistory() {
        return urgeHistory;
    }

    public void setUrgeHistory(String urgeHistory) {
        this.urgeHistory = urgeHistory;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here defines the Parcel layout. Changing the position or type of one
        // entry, such as writing id as a long, would misalign every later read in the Parcel
        // constructor.
        dest.writeDouble(this.account);
        dest.writeLong(this.accountingTime);
        dest.writeString(this.address);
        dest.writeString(this.buildNo);
        dest.writeLong(this.chargeTime);
        dest.writeString(this.code);
        dest.writeString(this.contractNo);
        dest.writeLong(this.endTime);
        dest.writeInt(this.id);
        dest.writeString(this.isHang);
        dest.writeInt(this.isSync);
        dest.writeString(this.name);
        dest.writeInt(this.neighborId);
        dest.writeString(this.neighborName);
        dest.writeInt(this.paidAccount);
        dest.writeInt(this.paidLateFeeAccount);
        dest.writeLong(this.payTime);
        dest.writeString(this.project);
        dest.writeString(this.remark);
        dest.writeLong(this.startTime);
        dest.writeString(this.status);
        dest.writeInt(this.statusCode);
        // unPaidAccount is written as a double and read back as a double, so its value is carried
        // exactly.
        dest.writeDouble(this.unPaidAccount);
        dest.writeInt(this.unPaidLateFeeAccount);
        dest.writeString(this.urgeHistory);
    }

    /**
     * The explicit no-arg constructor lets callers create an empty bean, because the Parcel
     * constructor suppresses Java's implicit default constructor.
     */
    public PaidHeatChargeBean() {
    }

    /**
     * Reads the 25 values in exactly the order writeToParcel wrote them. It is protected, so
     * callers outside the package and subclasses go through CREATOR.
     */
    protected PaidHeatChargeBean(Parcel in) {
        this.account = in.readDouble();
        this.accountingTime = in.readLong();
        this.address = in.readString();
        this.buildNo = in.readString();
        this.chargeTime = in.readLong();
        this.code = in.readString();
        this.contractNo = in.readString();
        this.endTime = in.readLong();
        this.id = in.readInt();
        this.isHang = in.readString();
        this.isSync = in.readInt();
        this.name = in.readString();
        this.neighborId = in.readInt();
        this.neighborName = in.readString();
        this.paidAccount = in.readInt();
        this.paidLateFeeAccount = in.readInt();
        this.payTime = in.readLong();
        this.project = in.readString();
        this.remark = in.readString();
        this.startTime = in.readLong();
        this.status = in.readString();
        this.statusCode = in.readInt();
        this.unPaidAccount = in.readDouble();
        this.unPaidLateFeeAccount = in.readInt();
        this.urgeHistory = in.readString();
    }

    /**
     * The Parcelable machinery finds this static field by the name CREATOR when it unmarshals the
     * class, and the model's readTypedList passes it explicitly.
     */
    public static final Creator<PaidHeatChargeBean> CREATOR = new Creator<PaidHeatChargeBean>() {
        @Override
        public PaidHeatChargeBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes this bean's full block of
            // values.
            return new PaidHeatChargeBean(source);
        }

        @Override
        public PaidHeatChargeBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new PaidHeatChargeBean[size];
        }
    };
}
