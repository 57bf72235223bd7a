/*
 * Bundles one heating charge certificate with a list of PaidHeatChargeBean records so both cross a
 * Parcel together. writeToParcel writes the certificate first and then the list, and the Parcel
 * constructor reads them back in that order. Each list element is rebuilt through
 * PaidHeatChargeBean.CREATOR.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaidHeatChargeModel implements Parcelable {

    private HeatingChargeCertificateBean heatingChargeCertificateBean;
    private List<PaidHeatChargeBean> paidHeatChargeBeans;

    public HeatingChargeCertificateBean getHeatingChargeCertificateBean() {
        return heatingChargeCertificateBean;
    }

    public void setHeatingChargeCertificateBean(HeatingChargeCertificateBean heatingChargeCertificateBean) {
        this.heatingChargeCertificateBean = heatingChargeCertificateBean;
    }

    public List<PaidHeatChargeBean> getPaidHeatChargeBeans() {
        return paidHeatChargeBeans;
    }

    public void setPaidHeatChargeBeans(List<PaidHeatChargeBean> paidHeatChargeBeans) {
        this.paidHeatChargeBeans = paidHeatChargeBeans;
    }

    public PaidHeatChargeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the certificate's class name ahead of its data, so the reader can
        // locate that class's CREATOR.
        dest.writeParcelable(this.heatingChargeCertificateBean, flags);
        // writeTypedList writes the size and each element's data but no class names, so the reader
        // must supply PaidHeatChargeBean.CREATOR itself.
        dest.writeTypedList(this.paidHeatChargeBeans);
    }

    protected PaidHeatChargeModel(Parcel in) {
        this.heatingChargeCertificateBean = in.readParcelable(ChargeCertificateBean.class.getClassLoader());
        // A new ArrayList is allocated first because readTypedList fills a list that is passed in
        // rather than returning one.
        this.paidHeatChargeBeans = new ArrayList<PaidHeatChargeBean>();
        in.readTypedList(this.paidHeatChargeBeans, PaidHeatChargeBean.CREATOR);
    }

    public static final Creator<PaidHeatChargeModel> CREATOR = new Creator<PaidHeatChargeModel>() {
        @Override
        public PaidHeatChargeModel createFromParcel(Parcel source) {
            return new PaidHeatChargeModel(source);
        }

        @Override
        public PaidHeatChargeModel[] newArray(int size) {
            return new PaidHeatChargeModel[size];
        }
    };
}
