/*
 * Holds a list of paid heat-charge groups, each pairing one HeatingChargeCertificateBean with its
 * PaidHeatChargeBean items. The nested PaidHeatChargeModel is Parcelable. writeToParcel writes the
 * certificate and then the item list, and the Parcel constructor reads them back in that order.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetHeatChargedListOut {

    private List<PaidHeatChargeModel> paidHeatChargeModels;

    public List<PaidHeatChargeModel> getPaidHeatChargeModels() {
        return paidHeatChargeModels;
    }

    public void setPaidHeatChargeModels(List<PaidHeatChargeModel> paidHeatChargeModels) {
        this.paidHeatChargeModels = paidHeatChargeModels;
    }

    public static class PaidHeatChargeModel implements Parcelable {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the certificate's class name before its data, and the list
            // must come second to match the read order below.
            dest.writeParcelable(this.heatingChargeCertificateBean, flags);
            dest.writeList(this.paidHeatChargeBeans);
        }

        public PaidHeatChargeModel() {
        }

        /**
         * The class loaders passed to readParcelable and readList are the ones used to resolve
         * classes named in the stream. readList fills the ArrayList created just before it, so the
         * field holds an ArrayList after reading.
         */
        protected PaidHeatChargeModel(Parcel in) {
            this.heatingChargeCertificateBean = in.readParcelable(ChargeCertificateBean.class.getClassLoader());
            this.paidHeatChargeBeans = new ArrayList<>();
            in.readList(this.paidHeatChargeBeans, PaidChargeBean.class.getClassLoader());
        }

        /**
         * Required by Parcelable. createFromParcel hands the Parcel to the protected constructor,
         * and newArray returns a null-filled array of the given size.
         */
        public static final Parcelable.Creator<PaidHeatChargeModel> CREATOR = new Parcelable.Creator<PaidHeatChargeModel>() {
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
}
