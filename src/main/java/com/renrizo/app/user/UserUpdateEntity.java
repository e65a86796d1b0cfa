/*
 * Carries seven user values from a domain UserUpdate to Gson, one JSON key each, with equality,
 * hashing and printing over all seven. Unlike UserEntity, it has no id, zip code or avatar. It
 * takes unitsOfMeasurement from the UserUpdate already as a string, with no conversion.
 */
package com.renrizo.app.user;

import kotlin.jvm.internal.Intrinsics;

public final class UserUpdateEntity {
    @com.google.gson.annotations.SerializedName(value = "first_name")
    private final java.lang.String firstName;
    @com.google.gson.annotations.SerializedName(value = "last_name")
    private final java.lang.String lastName;
    @com.google.gson.annotations.SerializedName(value = "email")
    private final java.lang.String email;
    @com.google.gson.annotations.SerializedName(value = "phone_number")
    private final java.lang.String phoneNumber;
    @com.google.gson.annotations.SerializedName(value = "pin_code")
    private final java.lang.String pinCode;
    @com.google.gson.annotations.SerializedName(value = "units_of_measurement")
    private final java.lang.String unitsOfMeasurement;
    @com.google.gson.annotations.SerializedName(value = "locale")
    private final java.lang.String locale;

    /**
     * Copies the seven UserUpdate getters in constructor order. A null userUpdate throws
     * NullPointerException, while null getter results are kept as null fields.
     */
    public UserUpdateEntity(com.renrizo.app.o.j.user.UserUpdate userUpdate) {
        this(userUpdate.getFirstName(), userUpdate.getLastName(), userUpdate.getEmail(), userUpdate.getPhoneNumber(), userUpdate.getPinCode(), userUpdate.getUnitsOfMeasurement(), userUpdate.getLocale());
    }

    public UserUpdateEntity(java.lang.String firstName, java.lang.String lastName, java.lang.String email, java.lang.String phoneNumber, java.lang.String pinCode, java.lang.String unitsOfMeasurement, java.lang.String locale) {
        super();
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
        this.unitsOfMeasurement = unitsOfMeasurement;
        this.locale = locale;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        // The identical reference is equal, and null or another type is not. Otherwise all seven
        // fields must match under Kotlin's null-safe Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof UserUpdateEntity) {
                UserUpdateEntity entity = (UserUpdateEntity) other;
                if (Intrinsics.areEqual(this.firstName, entity.firstName)
                        && Intrinsics.areEqual(this.lastName, entity.lastName)
                        && Intrinsics.areEqual(this.email, entity.email)
                        && Intrinsics.areEqual(this.phoneNumber, entity.phoneNumber)
                        && Intrinsics.areEqual(this.pinCode, entity.pinCode)
                        && Intrinsics.areEqual(this.unitsOfMeasurement, entity.unitsOfMeasurement)
                        && Intrinsics.areEqual(this.locale, entity.locale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Folds the seven hashes in declaration order, with 0 for null and a multiply by 31
        // between fields. With only locale "a" set (hash 97), the result is 97, because locale is
        // added last with no multiply. The same value in firstName is multiplied by 31 six times
        // and wraps past the int range.
        int result = (this.firstName != null ? this.firstName.hashCode() : 0) * 31;
        result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        result = (result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31;
        result = (result + (this.pinCode != null ? this.pinCode.hashCode() : 0)) * 31;
        result = (result + (this.unitsOfMeasurement != null ? this.unitsOfMeasurement.hashCode() : 0)) * 31;
        return result + (this.locale != null ? this.locale.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "UserUpdateEntity(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email="
                + this.email + ", phoneNumber=" + this.phoneNumber + ", pinCode=" + this.pinCode
                + ", unitsOfMeasurement=" + this.unitsOfMeasurement + ", locale=" + this.locale + ")";
    }
}
