/*
 * Holds a user profile as an immutable value that crosses a Parcel, with one derived field,
 * paymentUrl, computed in the constructor from the two stored URLs. The constructor is the only
 * place fields are set. createFromParcel reads fields in writeToParcel's order and passes them to
 * the constructor, so paymentUrl is never parcelled but is recomputed on arrival.
 * unitsOfMeasurement must be non-null: the constructor enforces this, and writeToParcel relies on
 * it when calling name(). equals and hashCode cover the fifteen constructor inputs and leave out
 * paymentUrl, which follows from two of them.
 */
package com.renrizo.app.o.j.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.model.Units;

import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {

    /**
     * A primitive, written and read first as a bare int.
     */
    private final int id;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String pinCode;
    private final String zipCode;
    private final String phoneNumber;
    private final String avatarUrl;
    private final String oAuthTokenFromSSO;
    private final String rfidCardMember;
    /**
     * Never null once constructed, because the constructor checks it.
     */
    private final Units unitsOfMeasurement;
    private final String locale;

    /**
     * A three-state value that is parcelled as a presence flag followed by a 0/1 value.
     */
    private final Boolean isTermsAccepted;

    private final String payment3dsUrl;

    private final String redirectUrl;

    /**
     * Derived rather than passed in, and it is neither parcelled nor compared.
     */
    private final String paymentUrl;

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public int getId() {
        return this.id;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getRfidCardMember() {
        return this.rfidCardMember;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getOAuthTokenFromSSO() {
        return this.oAuthTokenFromSSO;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Units getUnitsOfMeasurement() {
        return this.unitsOfMeasurement;
    }

    public final Boolean getIsTermsAccepted() {
        return this.isTermsAccepted;
    }

    public final String getPayment3dsUrl() {
        return this.payment3dsUrl;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof User) {
                User other = (User)o;
                // Compares the fifteen stored inputs; paymentUrl is left out because equal inputs
                // always yield an equal paymentUrl.
                if (this.id == other.id && Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.pinCode, other.pinCode) && Intrinsics.areEqual(this.zipCode, other.zipCode) && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) && Intrinsics.areEqual(this.avatarUrl, other.avatarUrl) && Intrinsics.areEqual(this.oAuthTokenFromSSO, other.oAuthTokenFromSSO) && Intrinsics.areEqual(this.rfidCardMember, other.rfidCardMember) && Intrinsics.areEqual(this.unitsOfMeasurement, other.unitsOfMeasurement) && Intrinsics.areEqual(this.locale, other.locale) && Intrinsics.areEqual(this.isTermsAccepted, other.isTermsAccepted) && Intrinsics.areEqual(this.payment3dsUrl, other.payment3dsUrl) && Intrinsics.areEqual(this.redirectUrl, other.redirectUrl)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // Starts from id and folds in each further field as result*31 plus its hash, with null
        // counting as 0 and int overflow wrapping. For example, id 0 with every other field null
        // hashes to 0.
        int result = this.id;
        result = result * 31 + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = result * 31 + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
        result = result * 31 + (this.pinCode != null ? this.pinCode.hashCode() : 0);
        result = result * 31 + (this.zipCode != null ? this.zipCode.hashCode() : 0);
        result = result * 31 + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
        result = result * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        result = result * 31 + (this.oAuthTokenFromSSO != null ? this.oAuthTokenFromSSO.hashCode() : 0);
        result = result * 31 + (this.rfidCardMember != null ? this.rfidCardMember.hashCode() : 0);
        result = result * 31 + (this.unitsOfMeasurement != null ? this.unitsOfMeasurement.hashCode() : 0);
        result = result * 31 + (this.locale != null ? this.locale.hashCode() : 0);
        result = result * 31 + (this.isTermsAccepted != null ? this.isTermsAccepted.hashCode() : 0);
        result = result * 31 + (this.payment3dsUrl != null ? this.payment3dsUrl.hashCode() : 0);
        return result * 31 + (this.redirectUrl != null ? this.redirectUrl.hashCode() : 0);
    }

    public String toString() {
        return "User(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", pinCode=" + this.pinCode + ", zipCode=" + this.zipCode + ", phoneNumber=" + this.phoneNumber + ", avatarUrl=" + this.avatarUrl + ", oAuthTokenFromSSO=" + this.oAuthTokenFromSSO + ", rfidCardMember=" + this.rfidCardMember + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ", isTermsAccepted=" + this.isTermsAccepted + ", payment3dsUrl=" + this.payment3dsUrl + ", redirectUrl=" + this.redirectUrl + ")";
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public User(int id, String firstName, String lastName, String email, String pinCode, String zipCode, String phoneNumber, String avatarUrl, String oAuthTokenFromSSO, String rfidCardMember, Units unitsOfMeasurement, String locale, Boolean isTermsAccepted, String payment3dsUrl, String redirectUrl) {
        // Rejects a null units value, so name() in writeToParcel and valueOf on the read side
        // always have a constant to work with.
        Intrinsics.checkNotNullParameter(unitsOfMeasurement, "unitsOfMeasurement");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.avatarUrl = avatarUrl;
        this.oAuthTokenFromSSO = oAuthTokenFromSSO;
        this.rfidCardMember = rfidCardMember;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
        this.isTermsAccepted = isTermsAccepted;
        this.payment3dsUrl = payment3dsUrl;
        this.redirectUrl = redirectUrl;
        // The 3DS URL takes precedence over the redirect URL
        this.paymentUrl = payment3dsUrl != null ? payment3dsUrl : redirectUrl;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so the reads follow the write order: id, nine
            // strings from firstName to rfidCardMember, the units name, locale, the terms flag
            // pair, then the two URLs.
            return new User(
                    parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Units.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null,
                    parcel.readString(), parcel.readString());
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails fast on a null parcel before any write.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(id);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(pinCode);
        parcel.writeString(zipCode);
        parcel.writeString(phoneNumber);
        parcel.writeString(avatarUrl);
        parcel.writeString(oAuthTokenFromSSO);
        parcel.writeString(rfidCardMember);
        // Cannot fail on null, because the constructor has already rejected a null
        // unitsOfMeasurement.
        parcel.writeString(unitsOfMeasurement.name());
        parcel.writeString(locale);
        // Encoded as (0) for null, (1,0) for false and (1,1) for true.
        if (isTermsAccepted != null) {
            parcel.writeInt(1);
            parcel.writeInt(isTermsAccepted ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // The two URLs go last; paymentUrl is not written, because the reading constructor derives
        // it again.
        parcel.writeString(payment3dsUrl);
        parcel.writeString(redirectUrl);
    }
}
