/*
 * Parcelable holder for an ArrayList of HelperBeansBean entries. writeTypedList writes the entries
 * without per-item class names. The Parcel constructor rebuilds them with createTypedArrayList and
 * HelperBeansBean.CREATOR, so both sides depend on that one element type.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetHelpServiceHistoryOut implements Parcelable {


    private ArrayList<HelperBeansBean> helperBeans;

    public ArrayList<HelperBeansBean> getHelperBeans() {
        return helperBeans;
    }

    public void setHelperBeans(ArrayList<HelperBeansBean> helperBeans) {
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

    public GetHelpServiceHistoryOut() {
    }

    protected GetHelpServiceHistoryOut(Parcel in) {
        // createTypedArrayList builds a new ArrayList, which matches the field's declared type, or
        // returns null when a null list was written.
        this.helperBeans = in.createTypedArrayList(HelperBeansBean.CREATOR);
    }

    public static final Parcelable.Creator<GetHelpServiceHistoryOut> CREATOR = new Parcelable.Creator<GetHelpServiceHistoryOut>() {
        @Override
        public GetHelpServiceHistoryOut createFromParcel(Parcel source) {
            return new GetHelpServiceHistoryOut(source);
        }

        @Override
        public GetHelpServiceHistoryOut[] newArray(int size) {
            return new GetHelpServiceHistoryOut[size];
        }
    };
}
