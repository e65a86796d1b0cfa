/*
 * Parcelable bundle of six nullable values: first and last name, email, auth token, affiliation
 * and an optional Integer network id. Strings go through the parcel with writeString. The Integer
 * uses a presence flag that Creator.createFromParcel reads back in the same order. equals and
 * hashCode cover all six fields, while affiliation is seen only through equality, hashing, text
 * and the parcel.
 */
package com.renrizo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpSsoData implements Parcelable {
    /**
     * Static CREATOR is the entry point Android uses to rebuild this type from a parcel.
     */
    public static final Parcelable.Creator<SignUpSsoData> CREATOR = new Creator();

    private final String firstName;
    private final String lastName;
    private final String email;
    private final String authToken;
    private final String affiliation;
    private final Integer networkId;

    public SignUpSsoData(String firstName, String lastName, String email, String authToken, String affiliation, Integer networkId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.authToken = authToken;
        this.affiliation = affiliation;
        this.networkId = networkId;
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SignUpSsoData) {
                SignUpSsoData that = (SignUpSsoData) other;
                // Null-tolerant, field-by-field comparison; two instances with every field null
                // are equal.
                if (Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.email, that.email) && Intrinsics.areEqual(this.authToken, that.authToken) && Intrinsics.areEqual(this.affiliation, that.affiliation) && Intrinsics.areEqual(this.networkId, that.networkId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Integer getNetworkId() {
        return this.networkId;
    }

    @Override
    public String toString() {
        return "SignUpSSOData(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", authToken=" + this.authToken + ", affiliation=" + this.affiliation + ", networkId=" + this.networkId + ")";
    }

    @Override
    public int hashCode() {
        String value = this.firstName;
        // Same 31-multiplier fold as the other value types. With all fields null the result is 0;
        // with only networkId 7 set, it is 7.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.lastName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.email;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.authToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.affiliation;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Integer network = this.networkId;
        return result + (network != null ? network.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.email);
        parcel.writeString(this.authToken);
        parcel.writeString(this.affiliation);
        // The flag tells the reader whether a value follows. networkId 42 writes 1 then 42, while
        // null writes only 0, so the flag must always come before the value.
        Integer network = this.networkId;
        if (network != null) {
            parcel.writeInt(1);
            parcel.writeInt(network);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements Parcelable.Creator<SignUpSsoData> {
        @Override
        public final SignUpSsoData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The strings are read back in write order, then the flag. The second readInt runs
            // only when the flag is nonzero, so a null id consumes exactly one int.
            return new SignUpSsoData(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public final SignUpSsoData[] newArray(int size) {
            return new SignUpSsoData[size];
        }
    }
}
