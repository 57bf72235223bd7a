/*
 * Holds one activity record and moves it between screens as an Android Parcelable. writeToParcel
 * writes 25 values in a fixed order, and the protected Parcel constructor reads them back in
 * exactly that order, so the two lists must always be edited together. CREATOR is the hook the
 * platform uses to call that constructor when unparcelling. The public no-argument constructor
 * plus the setters let other code build and fill an instance field by field. The record is also
 * embedded in home-feed suggestions through GetHomePageOut.SuggestModelsBean.activityBean.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Activity record (207/208/111/300), passed between screens as a Parcelable.
 */
public class ActivityBeanBean implements Parcelable {

    /**
     * The int and long fields default to 0 and every String defaults to null until a setter or the
     * Parcel constructor fills it.
     */
    private int id;
    private String title;
    private String titleImg;
    private String describe;
    private String describeTXT;
    private String describeUrl;
    private String otherUrl;
    private String neighborName;
    private long createTime;
    private String crowd;
    private String typeName;
    /**
     * ",,"-joined image URLs.
     */
    private String photo;
    /**
     * The four cost fields and costTXT are plain strings, so any arithmetic on them needs parsing
     * first.
     */
    private String cost;
    private String cost1;
    private String cost2;
    private String cost3;
    private String costTXT;
    private int joinAmount;
    /**
     * rule to rule3 are ints and role1 to role3 are strings; each one travels through the parcel
     * as its own slot.
     */
    private int rule;
    private int rule1;
    private int rule2;
    private int rule3;
    private String role1;
    private String role2;
    private String role3;

    /**
     * Leaves every field at its default, 0 or null, for code that fills the bean through the
     * setters.
     */
    public ActivityBeanBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribeTXT() {
        return describeTXT;
    }

    public void setDescribeTXT(String describeTXT) {
        this.describeTXT = describeTXT;
    }

    public String getDescribeUrl() {
        return describeUrl;
    }

    public void setDescribeUrl(String describeUrl) {
        this.describeUrl = describeUrl;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public String getNeighborName() {
        return neighborName;
    }

    public void setNeighborName(String neighborName) {
        this.neighborName = neighborName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost1() {
        return cost1;
    }

    public void setCost1(String cost1) {
        this.cost1 = cost1;
    }

    public String getCost2() {
        return cost2;
    }

    public void setCost2(String cost2) {
        this.cost2 = cost2;
    }

    public String getCost3() {
        return cost3;
    }

    public void setCost3(String cost3) {
        this.cost3 = cost3;
    }

    public String getCostTXT() {
        return costTXT;
    }

    public void setCostTXT(String costTXT) {
        this.costTXT = costTXT;
    }

    public int getJoinAmount() {
        return joinAmount;
    }

    public void setJoinAmount(int joinAmount) {
        this.joinAmount = joinAmount;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public int getRule1() {
        return rule1;
    }

    public void setRule1(int rule1) {
        this.rule1 = rule1;
    }

    public int getRule2() {
        return rule2;
    }

    public void setRule2(int rule2) {
        this.rule2 = rule2;
    }

    public int getRule3() {
        return rule3;
    }

    public void setRule3(int rule3) {
        this.rule3 = rule3;
    }

    public String getRole1() {
        return role1;
    }

    public void setRole1(String role1) {
        this.role1 = role1;
    }

    public String getRole2() {
        return role2;
    }

    public void setRole2(String role2) {
        this.role2 = role2;
    }

    public String getRole3() {
        return role3;
    }

    public void setRole3(String role3) {
        this.role3 = role3;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. For example, adding a String write right
        // after title without the matching read would make the constructor put that new value into
        // titleImg and shift every later field by one slot.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.titleImg);
        dest.writeString(this.describe);
        dest.writeString(this.describeTXT);
        dest.writeString(this.describeUrl);
        dest.writeString(this.otherUrl);
        dest.writeString(this.neighborName);
        // createTime is the only long, so writeLong here must line up with readLong at the same
        // position, or all following reads go out of step.
        dest.writeLong(this.createTime);
        dest.writeString(this.crowd);
        dest.writeString(this.typeName);
        dest.writeString(this.photo);
        dest.writeString(this.cost);
        dest.writeString(this.cost1);
        dest.writeString(this.cost2);
        dest.writeString(this.cost3);
        dest.writeString(this.costTXT);
        // The five ints are written back to back, in the same sequence the constructor reads them.
        dest.writeInt(this.joinAmount);
        dest.writeInt(this.rule);
        dest.writeInt(this.rule1);
        dest.writeInt(this.rule2);
        dest.writeInt(this.rule3);
        dest.writeString(this.role1);
        dest.writeString(this.role2);
        dest.writeString(this.role3);
    }

    /**
     * Mirrors writeToParcel one slot at a time; a String that was written as null comes back as
     * null from readString.
     */
    protected ActivityBeanBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.titleImg = in.readString();
        this.describe = in.readString();
        this.describeTXT = in.readString();
        this.describeUrl = in.readString();
        this.otherUrl = in.readString();
        this.neighborName = in.readString();
        this.createTime = in.readLong();
        this.crowd = in.readString();
        this.typeName = in.readString();
        this.photo = in.readString();
        this.cost = in.readString();
        this.cost1 = in.readString();
        this.cost2 = in.readString();
        this.cost3 = in.readString();
        this.costTXT = in.readString();
        this.joinAmount = in.readInt();
        this.rule = in.readInt();
        this.rule1 = in.readInt();
        this.rule2 = in.readInt();
        this.rule3 = in.readInt();
        this.role1 = in.readString();
        this.role2 = in.readString();
        this.role3 = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling. createFromParcel delegates to
     * the Parcel constructor, and newArray supplies typed arrays for parcelled arrays of this
     * class.
     */
    public static final Parcelable.Creator<ActivityBeanBean> CREATOR = new Parcelable.Creator<ActivityBeanBean>() {
        @Override
        public ActivityBeanBean createFromParcel(Parcel source) {
            return new ActivityBeanBean(source);
        }

        @Override
        public ActivityBeanBean[] newArray(int size) {
            return new ActivityBeanBean[size];
        }
    };
}
