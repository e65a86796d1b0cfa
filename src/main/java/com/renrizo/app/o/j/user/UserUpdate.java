/*
 * Carries a set of user profile edits as seven nullable strings that can pass through a Parcel,
 * plus a mutable Builder for assembling them. A Builder starts either with all seven values
 * supplied or, through its no-argument constructor, with all of them null. Setters overwrite one
 * field at a time, and build() copies the current values into a new UserUpdate. The parcel layout
 * is just the seven strings in constructor order, each written with writeString, which accepts
 * null.
 */
package com.renrizo.app.o.j.user;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserUpdate implements Parcelable {

    private final String firstName;
    private final String lastName;
    private final String email;
    private final String phoneNumber;
    private final String pinCode;
    /**
     * Held as a raw String; nothing here converts it to or checks it against the Units enum that
     * User uses.
     */
    private final String unitsOfMeasurement;
    private final String locale;

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getUnitsOfMeasurement() {
        return this.unitsOfMeasurement;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof UserUpdate) {
                UserUpdate other = (UserUpdate)o;
                // Compares all seven fields with null-safe equality.
                if (Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) && Intrinsics.areEqual(this.pinCode, other.pinCode) && Intrinsics.areEqual(this.unitsOfMeasurement, other.unitsOfMeasurement) && Intrinsics.areEqual(this.locale, other.locale)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        String value = this.firstName;
        // Adds each field's hash and then multiplies by 31, with null contributing 0, over the
        // same seven fields that equals compares.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.lastName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.email;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.phoneNumber;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pinCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.unitsOfMeasurement;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.locale;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "UserUpdate(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", pinCode=" + this.pinCode + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ")";
    }

    /**
     * Stores all seven values as given; any of them may be null.
     */
    public UserUpdate(String firstName, String lastName, String email, String phoneNumber, String pinCode, String unitsOfMeasurement, String locale) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
    }

    public static final Parcelable.Creator<UserUpdate> CREATOR = new Parcelable.Creator<UserUpdate>() {

        public UserUpdate createFromParcel(Parcel parcel) {
            // Fails fast on a null parcel; the check labels the argument "in".
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The seven reads run left to right and match both the constructor's parameter order
            // and the write order below.
            return new UserUpdate(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        public UserUpdate[] newArray(int size) {
            return new UserUpdate[size];
        }

    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails fast on a null parcel before writing.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(phoneNumber);
        parcel.writeString(pinCode);
        parcel.writeString(unitsOfMeasurement);
        parcel.writeString(locale);
    }

    /**
     * A mutable builder whose fields stay null until set. build() can be called repeatedly, and
     * each call returns a new UserUpdate built from the values at that moment, so later setter
     * calls leave earlier results unchanged.
     */
    public static final class Builder {
        private String firstName;
        private String lastName;
        private String email;
        private String phoneNumber;
        private String pinCode;
        private String unitsOfMeasurement;
        private String locale;

        public final Builder setEmail(String email) {
            // Each setter rejects null through Intrinsics, so once a field is set it can only be
            // replaced with another non-null value. Each setter returns this, so calls can be
            // chained.
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            return this;
        }

        public final Builder setFirstName(String firstName) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            this.firstName = firstName;
            return this;
        }

        public final Builder setLastName(String lastName) {
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            this.lastName = lastName;
            return this;
        }

        public final Builder setLocale(String locale) {
            Intrinsics.checkNotNullParameter(locale, "locale");
            this.locale = locale;
            return this;
        }

        public final Builder setUnitsOfMeasurement(String unitsOfMeasurement) {
            Intrinsics.checkNotNullParameter(unitsOfMeasurement, "unitsOfMeasurement");
            this.unitsOfMeasurement = unitsOfMeasurement;
            return this;
        }

        public final Builder setPhoneNumber(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
            return this;
        }

        public final Builder setPinCode(String pin) {
            // The parameter is named pin, but a null failure reports the argument as "pinCode".
            Intrinsics.checkNotNullParameter(pin, "pinCode");
            this.pinCode = pin;
            return this;
        }

        public final UserUpdate build() {
            // No validation happens here; any field that was never set comes through as null.
            return new UserUpdate(this.firstName, this.lastName, this.email, this.phoneNumber, this.pinCode, this.unitsOfMeasurement, this.locale);
        }

        /**
         * Unlike the setters, this constructor accepts null for any field.
         */
        public Builder(String firstName, String lastName, String email, String phoneNumber, String pinCode, String unitsOfMeasurement, String locale) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.pinCode = pinCode;
            this.unitsOfMeasurement = unitsOfMeasurement;
            this.locale = locale;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                if (o instanceof UserUpdate.Builder) {
                    UserUpdate.Builder other = (UserUpdate.Builder)o;
                    // Compares the builder's current values, so the result can change as setters
                    // run.
                    if (Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) && Intrinsics.areEqual(this.pinCode, other.pinCode) && Intrinsics.areEqual(this.unitsOfMeasurement, other.unitsOfMeasurement) && Intrinsics.areEqual(this.locale, other.locale)) {
                        return true;
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            // Uses the same polynomial as UserUpdate.hashCode over the builder's current values.
            String value = this.firstName;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.lastName;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.email;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.phoneNumber;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.pinCode;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.unitsOfMeasurement;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.locale;
            return result + (value != null ? value.hashCode() : 0);
        }

        public String toString() {
            return "Builder(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", pinCode=" + this.pinCode + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ")";
        }

        // Each set bit of mask replaces the matching argument with null.
        public Builder(String firstName, String lastName, String email, String phoneNumber, String pinCode, String unitsOfMeasurement, String locale, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 (bits 1 and 4) nulls firstName and email and keeps the other
            // five arguments; marker is never read.
            this((mask & 1) != 0 ? null : firstName,
                    (mask & 2) != 0 ? null : lastName,
                    (mask & 4) != 0 ? null : email,
                    (mask & 8) != 0 ? null : phoneNumber,
                    (mask & 16) != 0 ? null : pinCode,
                    (mask & 32) != 0 ? null : unitsOfMeasurement,
                    (mask & 64) != 0 ? null : locale);
        }

        public Builder() {
            // Mask 127 is 1+2+4+8+16+32+64, which sets all seven bits, so every field starts null.
            this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 127, (DefaultConstructorMarker)null);
        }
    }
}
