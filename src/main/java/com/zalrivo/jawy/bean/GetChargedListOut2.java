/*
 * Holds a list of paid-charge groups; each group pairs one ChargeCertificateBean with the
 * PaidChargeBean items stored next to it. Only the nested ChargedListModelsBean is Parcelable. It
 * writes the certificate first and then the item list, and its Parcel constructor reads them back
 * in that same order.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetChargedListOut2 {

    private List<ChargedListModelsBean> chargedListModels;

    public List<ChargedListModelsBean> getChargedListModels() {
        return chargedListModels;
    }

    public void setChargedListModels(List<ChargedListModelsBean> chargedListModels) {
        this.chargedListModels = chargedListModels;
    }

    public static class ChargedListModelsBean implements Parcelable {
        private ChargeCertificateBean chargeCertificateBean;
        private List<PaidChargeBean> paidChargeBeans;

        public ChargeCertificateBean getChargeCertificateBean() {
            return chargeCertificateBean;
        }

        public void setChargeCertificateBean(ChargeCertificateBean chargeCertificateBean) {
            this.chargeCertificateBean = chargeCertificateBean;
        }

        public List<PaidChargeBean> getPaidChargeBeans() {
            return paidChargeBeans;
        }

        public void setPaidChargeBeans(List<PaidChargeBean> paidChargeBeans) {
            this.paidChargeBeans = paidChargeBeans;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the certificate's class name ahead of its data so the reader
            // can find the matching CREATOR. The item list follows it, so swapping these two
            // writes would need the same swap in the constructor.
            dest.writeParcelable(this.chargeCertificateBean, flags);
            dest.writeList(this.paidChargeBeans);
        }

        public ChargedListModelsBean() {
        }

        protected ChargedListModelsBean(Parcel in) {
            // The class loaders passed here are used to load the classes named in the stream.
            this.chargeCertificateBean = in.readParcelable(ChargeCertificateBean.class.getClassLoader());
            // readList appends into an existing list rather than returning one, so a fresh
            // ArrayList is created first; after reading, the field holds that ArrayList.
            this.paidChargeBeans = new ArrayList<PaidChargeBean>();
            in.readList(this.paidChargeBeans, PaidChargeBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ChargedListModelsBean> CREATOR = new Parcelable.Creator<ChargedListModelsBean>() {
            @Override
            public ChargedListModelsBean createFromParcel(Parcel source) {
                return new ChargedListModelsBean(source);
            }

            @Override
            public ChargedListModelsBean[] newArray(int size) {
                return new ChargedListModelsBean[size];
            }
        };
    }
}
