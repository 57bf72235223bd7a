/*
 * Response for a charges query: alert settings, two BigDecimal amounts and a status, plus the list
 * of VwUserChargesBean rows. Only the nested row type is Parcelable, so single rows can be passed
 * through Android Parcels (for example in Intents or Bundles) while the outer response cannot.
 * Each row writes its fields to a Parcel and reads them back through the protected constructor in
 * exactly the same order, and CREATOR is the hook Android uses to rebuild rows and arrays.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Result of 501_1_1.
 */
public class GetNewChargeBeansOut {

    /**
     * Boxed Integer, so a missing value stays null; unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer showAlert;
    private String chargeAlert;
    /**
     * BigDecimal keeps decimal amounts exact, unlike the double and float amounts in the rows
     * below.
     */
    private BigDecimal brokerageALI;
    private BigDecimal brokerageWECHAT;
    private Integer brokerageStatus;
    /**
     * Null until set; rows in it are the Parcelable VwUserChargesBean objects.
     */
    private List<VwUserChargesBean> vwUserCharges;

    public Integer getShowAlert() {
        return showAlert;
    }

    public void setShowAlert(Integer showAlert) {
        this.showAlert = showAlert;
    }

    public String getChargeAlert() {
        return chargeAlert;
    }

    public void setChargeAlert(String chargeAlert) {
        this.chargeAlert = chargeAlert;
    }

    public BigDecimal getBrokerageALI() {
        return brokerageALI;
    }

    public void setBrokerageALI(BigDecimal brokerageALI) {
        this.brokerageALI = brokerageALI;
    }

    public BigDecimal getBrokerageWECHAT() {
        return brokerageWECHAT;
    }

    public void setBrokerageWECHAT(BigDecimal brokerageWECHAT) {
        this.brokerageWECHAT = brokerageWECHAT;
    }

    public Integer getBrokerageStatus() {
        return brokerageStatus;
    }

    public void setBrokerageStatus(Integer brokerageStatus) {
        this.brokerageStatus = brokerageStatus;
    }

    public List<VwUserChargesBean> getVwUserCharges() {
        return vwUserCharges;
    }

    public void setVwUserCharges(List<VwUserChargesBean> vwUserCharges) {
        this.vwUserCharges = vwUserCharges;
    }

    /**
     * Static nested and Parcelable, so one row can be written to a Parcel and rebuilt on its own,
     * without the outer response.
     */
    public static class VwUserChargesBean implements Parcelable {

        private int id;
        private String name;
        private String address;
        private String project;
        /**
         * account is a double while unPaidAccount is a float, so the two carry different
         * precision; mixing them in arithmetic widens the float to double.
         */
        private double account;
        private float unPaidAccount;
        private long startTime;
        private long endTime;
        private long payTime;
        private int statusCode;
        /**
         * Client-side selection: 1 checked, 2 not.
         */
        private int ischecked;

        /**
         * Public no-argument constructor kept alongside the protected Parcel constructor, so rows
         * can still be created empty and filled by setters.
         */
        public VwUserChargesBean() {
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public double getAccount() {
            return account;
        }

        public void setAccount(double account) {
            this.account = account;
        }

        public float getUnPaidAccount() {
            return unPaidAccount;
        }

        public void setUnPaidAccount(float unPaidAccount) {
            this.unPaidAccount = unPaidAccount;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getIschecked() {
            return ischecked;
        }

        public void setIschecked(int ischecked) {
            this.ischecked = ischecked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.project);
            dest.writeDouble(this.account);
            dest.writeFloat(this.unPaidAccount);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeLong(this.payTime);
            dest.writeInt(this.statusCode);
            dest.writeInt(this.ischecked);
        }

        /**
         * Mirrors writeToParcel step by step; each read must match the type and position of the
         * matching write, or fields receive the wrong bytes.
         */
        protected VwUserChargesBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.address = in.readString();
            this.project = in.readString();
            this.account = in.readDouble();
            this.unPaidAccount = in.readFloat();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.payTime = in.readLong();
            this.statusCode = in.readInt();
            this.ischecked = in.readInt();
        }

        /**
         * Static field that Android looks up by name to rebuild rows; createFromParcel delegates
         * to the protected constructor and newArray allocates an empty array of the requested
         * size.
         */
        public static final Parcelable.Creator<VwUserChargesBean> CREATOR = new Parcelable.Creator<VwUserChargesBean>() {
            @Override
            public VwUserChargesBean createFromParcel(Parcel source) {
                return new VwUserChargesBean(source);
            }

            @Override
            public VwUserChargesBean[] newArray(int size) {
                return new VwUserChargesBean[size];
            }
        };
    }
}
