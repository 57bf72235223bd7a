/*
 * Subclass of ChargeCertificateBean that adds no fields and reuses the parent's Parcel reading,
 * with its own CREATOR so rebuilt objects have this subclass's type.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Heating payment certificate of GetHeatChargedListOut (504); same fields as ChargeCertificateBean.
 */
public class HeatingChargeCertificateBean extends ChargeCertificateBean {

    public HeatingChargeCertificateBean() {
    }

    /**
     * Delegates all reading to the parent constructor, so the field order stays whatever
     * ChargeCertificateBean writes.
     */
    protected HeatingChargeCertificateBean(Parcel in) {
        super(in);
    }

    /**
     * Without this static CREATOR, Android would fall back on the parent's and rebuild a plain
     * ChargeCertificateBean; this one returns HeatingChargeCertificateBean objects and arrays
     * instead.
     */
    public static final Parcelable.Creator<HeatingChargeCertificateBean> CREATOR = new Parcelable.Creator<HeatingChargeCertificateBean>() {
        @Override
        public HeatingChargeCertificateBean createFromParcel(Parcel source) {
            return new HeatingChargeCertificateBean(source);
        }

        @Override
        public HeatingChargeCertificateBean[] newArray(int size) {
            return new HeatingChargeCertificateBean[size];
        }
    };
}
