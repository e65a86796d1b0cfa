/*
 * Parcelable pair of a nullable name and a nullable url string. There are no getters, so the
 * values are seen only through equality, hashing, the text form and the parcel.
 */
package com.renrizo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SsoCredentials implements Parcelable {

    /**
     * Android rebuilds instances through this static CREATOR.
     */
    public static final Parcelable.Creator<SsoCredentials> CREATOR = new Creator();

    private final String name;
    private final String url;

    public SsoCredentials(String name, String url) {
        this.name = name;
        this.url = url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SsoCredentials) {
                SsoCredentials that = (SsoCredentials) other;
                // Both strings must match exactly, with null equal only to null.
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.url, that.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        // The text form is labelled SSO, not with the class name.
        return "SSO(name=" + this.name + ", url=" + this.url + ")";
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // With both fields null the hash is 0; with only url set, it is url's own hash.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // name is written before url, and the Creator reads them back in that same order.
        parcel.writeString(this.name);
        parcel.writeString(this.url);
    }

    public static final class Creator implements Parcelable.Creator<SsoCredentials> {
        @Override
        public final SsoCredentials createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new SsoCredentials(in.readString(), in.readString());
        }

        @Override
        public final SsoCredentials[] newArray(int size) {
            return new SsoCredentials[size];
        }
    }
}
