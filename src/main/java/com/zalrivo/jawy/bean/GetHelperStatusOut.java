/*
 * Parcelable holder for a List of HelperBeansBean entries. It writes them with writeTypedList and
 * reads them back with createTypedArrayList and HelperBeansBean.CREATOR, storing no per-element
 * class names.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetHelperStatusOut implements Parcelable {

    private List<HelperBeansBean> helperBeans;

    public List<HelperBeansBean> getHelperBeans() {
        return helperBeans;
    }

    public void setHelperBeans(List<HelperBeansBean> helperBeans) {
        this.helperBeans = helperBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.helperBeans);
    }

    public GetHelperStatusOut() {
    }

    protected GetHelperStatusOut(Parcel in) {
        // Whatever List implementation was set before writing, the rebuilt field is an ArrayList,
        // or null if a null list was written.
        this.helperBeans = in.createTypedArrayList(HelperBeansBean.CREATOR);
    }

    public static final Parcelable.Creator<GetHelperStatusOut> CREATOR = new Parcelable.Creator<GetHelperStatusOut>() {
        @Override
        public GetHelperStatusOut createFromParcel(Parcel source) {
            return new GetHelperStatusOut(source);
        }

        @Override
        public GetHelperStatusOut[] newArray(int size) {
            return new GetHelperStatusOut[size];
        }
    };
}
