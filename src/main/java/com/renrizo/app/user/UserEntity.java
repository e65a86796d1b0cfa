/*
 * Mirrors a domain User as a Gson-mapped value object. One constructor copies fifteen values out
 * of a User, and mapToDomain rebuilds a User from them. On the way in, the units of measurement
 * are stored as the string their getValue returns. Every other value is kept with its own type.
 * Only the email and the SSO token have getters. equals, hashCode and toString cover all fifteen
 * fields.
 */
package com.renrizo.app.user;

import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {
    /**
     * Each field is read and written under the key in its annotation rather than its Java name.
     * For example, oAuthTokenFromSSO uses oauth_access_token, and avatar is filled from the User's
     * getAvatarUrl.
     */
    @com.google.gson.annotations.SerializedName(value = "id")
    private final int id;
    @com.google.gson.annotations.SerializedName(value = "first_name")
    private final java.lang.String firstName;
    @com.google.gson.annotations.SerializedName(value = "last_name")
    private final java.lang.String lastName;
    @com.google.gson.annotations.SerializedName(value = "email")
    private final java.lang.String email;
    @com.google.gson.annotations.SerializedName(value = "pin_code")
    private final java.lang.String pinCode;
    @com.google.gson.annotations.SerializedName(value = "zip_code")
    private final java.lang.String zipCode;
    @com.google.gson.annotations.SerializedName(value = "phone_number")
    private final java.lang.String phoneNumber;
    @com.google.gson.annotations.SerializedName(value = "avatar")
    private final java.lang.String avatar;
    @com.google.gson.annotations.SerializedName(value = "oauth_access_token")
    private final java.lang.String oAuthTokenFromSSO;
    @com.google.gson.annotations.SerializedName(value = "rfid_card_number")
    private final java.lang.String rfidCardMember;
    @com.google.gson.annotations.SerializedName(value = "units_of_measurement")
    private final java.lang.String unitsOfMeasurement;
    @com.google.gson.annotations.SerializedName(value = "locale")
    private final java.lang.String locale;
    @com.google.gson.annotations.SerializedName(value = "terms_accepted")
    private final java.lang.Boolean isTermsAccepted;
    @com.google.gson.annotations.SerializedName(value = "payment_3ds_url")
    private final java.lang.String payment3dsUrl;
    @com.google.gson.annotations.SerializedName(value = "redirect_url")
    private final java.lang.String redirectUrl;

    /**
     * A null user throws NullPointerException here. So does a user whose getUnitsOfMeasurement
     * returns null, because getValue is called on that result. All other getter results, nulls
     * included, are stored as they are.
     */
    public UserEntity(com.renrizo.app.o.j.user.User user) {
        this(user.getId(), user.getFirstName(), user.getLastName(), user.getEmail(), user.getPinCode(), user.getZipCode(), user.getPhoneNumber(), user.getAvatarUrl(), user.getOAuthTokenFromSSO(), user.getRfidCardMember(), user.getUnitsOfMeasurement().getValue(), user.getLocale(), user.getIsTermsAccepted(), user.getPayment3dsUrl(), user.getRedirectUrl());
    }

    /**
     * mapToDomain passes these same fifteen values to the User constructor in this order.
     * Reordering one list without the other silently swaps values whose types match, such as
     * firstName and lastName.
     */
    public UserEntity(int id, java.lang.String firstName, java.lang.String lastName, java.lang.String email, java.lang.String pinCode, java.lang.String zipCode, java.lang.String phoneNumber, java.lang.String avatar, java.lang.String oAuthTokenFromSSO, java.lang.String rfidCardMember, java.lang.String unitsOfMeasurement, java.lang.String locale, java.lang.Boolean isTermsAccepted, java.lang.String payment3dsUrl, java.lang.String redirectUrl) {
        super();
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.avatar = avatar;
        this.oAuthTokenFromSSO = oAuthTokenFromSSO;
        this.rfidCardMember = rfidCardMember;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
        this.isTermsAccepted = isTermsAccepted;
        this.payment3dsUrl = payment3dsUrl;
        this.redirectUrl = redirectUrl;
    }

    public final java.lang.String getEmail() {
        return this.email;
    }

    /**
     * Returns the value held under the oauth_access_token key, the same value mapToDomain passes
     * to User as its SSO token.
     */
    public final java.lang.String getOAuthAccessToken() {
        return this.oAuthTokenFromSSO;
    }

    /**
     * Turns the stored units string back into Units through Units.fromValue. Every
     * other field passes through in constructor order.
     */
    public final com.renrizo.app.o.j.user.User mapToDomain() {
        return new com.renrizo.app.o.j.user.User(this.id, this.firstName, this.lastName, this.email, this.pinCode, this.zipCode, this.phoneNumber, this.avatar, this.oAuthTokenFromSSO, this.rfidCardMember, com.renrizo.app.model.Units.fromValue(this.unitsOfMeasurement), this.locale, this.isTermsAccepted, this.payment3dsUrl, this.redirectUrl);
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof UserEntity) {
                UserEntity entity = (UserEntity) other;
                // id is compared as a primitive int, and the other fourteen fields through
                // Kotlin's null-safe Intrinsics.areEqual. Because isTermsAccepted is a Boolean
                // object, null, true and false are three distinct values here.
                if (this.id == entity.id
                        && Intrinsics.areEqual(this.firstName, entity.firstName)
                        && Intrinsics.areEqual(this.lastName, entity.lastName)
                        && Intrinsics.areEqual(this.email, entity.email)
                        && Intrinsics.areEqual(this.pinCode, entity.pinCode)
                        && Intrinsics.areEqual(this.zipCode, entity.zipCode)
                        && Intrinsics.areEqual(this.phoneNumber, entity.phoneNumber)
                        && Intrinsics.areEqual(this.avatar, entity.avatar)
                        && Intrinsics.areEqual(this.oAuthTokenFromSSO, entity.oAuthTokenFromSSO)
                        && Intrinsics.areEqual(this.rfidCardMember, entity.rfidCardMember)
                        && Intrinsics.areEqual(this.unitsOfMeasurement, entity.unitsOfMeasurement)
                        && Intrinsics.areEqual(this.locale, entity.locale)
                        && Intrinsics.areEqual(this.isTermsAccepted, entity.isTermsAccepted)
                        && Intrinsics.areEqual(this.payment3dsUrl, entity.payment3dsUrl)
                        && Intrinsics.areEqual(this.redirectUrl, entity.redirectUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Starts from id*31, then folds the other fourteen fields in declaration order, with 0 for
        // null and a multiply by 31 between fields; int overflow wraps. An entity with id 0 and
        // every other field null hashes to 0.
        int result = this.id * 31;
        result = (result + (this.firstName != null ? this.firstName.hashCode() : 0)) * 31;
        result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        result = (result + (this.pinCode != null ? this.pinCode.hashCode() : 0)) * 31;
        result = (result + (this.zipCode != null ? this.zipCode.hashCode() : 0)) * 31;
        result = (result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31;
        result = (result + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31;
        result = (result + (this.oAuthTokenFromSSO != null ? this.oAuthTokenFromSSO.hashCode() : 0)) * 31;
        result = (result + (this.rfidCardMember != null ? this.rfidCardMember.hashCode() : 0)) * 31;
        result = (result + (this.unitsOfMeasurement != null ? this.unitsOfMeasurement.hashCode() : 0)) * 31;
        result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 31;
        result = (result + (this.isTermsAccepted != null ? this.isTermsAccepted.hashCode() : 0)) * 31;
        result = (result + (this.payment3dsUrl != null ? this.payment3dsUrl.hashCode() : 0)) * 31;
        return result + (this.redirectUrl != null ? this.redirectUrl.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "UserEntity(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName
                + ", email=" + this.email + ", pinCode=" + this.pinCode + ", zipCode=" + this.zipCode
                + ", phoneNumber=" + this.phoneNumber + ", avatar=" + this.avatar + ", oAuthTokenFromSSO="
                + this.oAuthTokenFromSSO + ", rfidCardMember=" + this.rfidCardMember + ", unitsOfMeasurement="
                + this.unitsOfMeasurement + ", locale=" + this.locale + ", isTermsAccepted=" + this.isTermsAccepted
                + ", payment3dsUrl=" + this.payment3dsUrl + ", redirectUrl=" + this.redirectUrl + ")";
    }
}
