/*
 * Parcelable holder of five int values describing a house and the action taken on it, so it can be
 * put into an Intent or Bundle and rebuilt on the other side.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddHouseTagModel implements Parcelable {

    /**
     * houseId : 100100100
     * type : 9
     * houesType : 1
     * modifyHouseId : 11
     * tag : 1
     */

    private int houseId; //房地产主键id
    /**
     * Nothing in the class limits type to the listed values; an unset type reads 0, which is
     * outside that list.
     */
    private int type; //1 新增房源 2 完善房源 3 替代房源 4 查看
    private int houesType; //房产类型ID
    private int modifyHouseId;//替代房源主键
    private int tag;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHouesType() {
        return houesType;
    }

    public void setHouesType(int houesType) {
        this.houesType = houesType;
    }

    public int getModifyHouseId() {
        return modifyHouseId;
    }

    public void setModifyHouseId(int modifyHouseId) {
        this.modifyHouseId = modifyHouseId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five ints are written in declaration order, and the Parcel constructor reads them in
        // that same order. Swapping either side shifts every later value: for example, tag would
        // receive modifyHouseId.
        dest.writeInt(this.houseId);
        dest.writeInt(this.type);
        dest.writeInt(this.houesType);
        dest.writeInt(this.modifyHouseId);
        dest.writeInt(this.tag);
    }

    public AddHouseTagModel() {
    }

    protected AddHouseTagModel(Parcel in) {
        this.houseId = in.readInt();
        this.type = in.readInt();
        this.houesType = in.readInt();
        this.modifyHouseId = in.readInt();
        this.tag = in.readInt();
    }

    /**
     * Android finds this public static final field named CREATOR to rebuild the object; newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<AddHouseTagModel> CREATOR = new Parcelable.Creator<AddHouseTagModel>() {
        @Override
        public AddHouseTagModel createFromParcel(Parcel source) {
            return new AddHouseTagModel(source);
        }

        @Override
        public AddHouseTagModel[] newArray(int size) {
            return new AddHouseTagModel[size];
        }
    };
}
