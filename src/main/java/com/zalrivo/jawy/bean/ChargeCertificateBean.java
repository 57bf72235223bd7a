/*
 * Parcelable record of one payment: order numbers, goods name and detail, status values, user id
 * and address. It can be written into an Intent or Bundle and rebuilt unchanged on the other side.
 * Getters and setters do no checks, so writeToParcel and the Parcel constructor are the only
 * logic, and they must stay in step.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeCertificateBean implements Parcelable {


    /**
     * chargeIds : 11314516
     * createTime : 1489666779129
     * goodsDetail : 北京市 - 详情24小时缴费失败
     * goodsName : 缴费失败
     * modifyTime : 0
     * money_order : 0
     * no_order : 38696803848134780
     * platform : 0
     * processed : 0
     * status : 2
     * userId : 33657959
     */

    private String chargeIds;
    /**
     * createTime and modifyTime are longs; the sample gives modifyTime as 0, which is also its
     * value when never set.
     */
    private long createTime;
    private String goodsDetail;
    /**
     * userAddress is declared fourth but is written and read last in the parcel, so its place in
     * the field list has no effect on the parcel layout.
     */
    private String userAddress;

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    private String goodsName;
    private long modifyTime;
    /**
     * money_order and no_order are Strings, so a 17-digit order number like the sample is carried
     * digit for digit, with no numeric parsing or rounding.
     */
    private String money_order;
    private String no_order;
    private int platform;
    private int processed;
    private int status;
    private int userId;

    public String getChargeIds() {
        return chargeIds;
    }

    public void setChargeIds(String chargeIds) {
        this.chargeIds = chargeIds;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getMoney_order() {
        return money_order;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public String getNo_order() {
        return no_order;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getProcessed() {
        return processed;
    }

    public void setProcessed(int processed) {
        this.processed = processed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values are written in a fixed order, and the Parcel constructor reads them back
        // in the same order. Reordering or adding a field means changing both. writeString and
        // readString carry a null string through as null.
        dest.writeString(this.chargeIds);
        dest.writeLong(this.createTime);
        dest.writeString(this.goodsDetail);
        dest.writeString(this.goodsName);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.money_order);
        dest.writeString(this.no_order);
        dest.writeInt(this.platform);
        dest.writeInt(this.processed);
        dest.writeInt(this.status);
        dest.writeInt(this.userId);
        dest.writeString(this.userAddress);
    }

    /**
     * The public no-argument constructor leaves strings null and numbers 0, ready to be filled
     * through the setters.
     */
    public ChargeCertificateBean() {
    }

    /**
     * Reads back with the same typed calls in the same order as writeToParcel; a readString where
     * writeLong was used would misread every value after it.
     */
    protected ChargeCertificateBean(Parcel in) {
        this.chargeIds = in.readString();
        this.createTime = in.readLong();
        this.goodsDetail = in.readString();
        this.goodsName = in.readString();
        this.modifyTime = in.readLong();
        this.money_order = in.readString();
        this.no_order = in.readString();
        this.platform = in.readInt();
        this.processed = in.readInt();
        this.status = in.readInt();
        this.userId = in.readInt();
        this.userAddress = in.readString();
    }

    /**
     * Android locates this public static final CREATOR by name to rebuild instances, for example
     * when the object arrives as an Intent extra; newArray yields an array of nulls of the given
     * size.
     */
    public static final Parcelable.Creator<ChargeCertificateBean> CREATOR = new Parcelable.Creator<ChargeCertificateBean>() {
        @Override
        public ChargeCertificateBean createFromParcel(Parcel source) {
            return new ChargeCertificateBean(source);
        }

        @Override
        public ChargeCertificateBean[] newArray(int size) {
            return new ChargeCertificateBean[size];
        }
    };
}
