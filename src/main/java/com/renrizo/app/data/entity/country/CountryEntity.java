/*
 * Carries a Gson-read country record, whose nested Name holds the common name, and turns it into a
 * domain Country through toCountry. toCountry replaces every missing value with a default: an
 * empty string for the name and code, -1 for topPosition and an empty list for calling codes. The
 * outer equality and hash depend on Name's own equals and hashCode.
 */
package com.renrizo.app.data.entity.country;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.country.Country;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountryEntity {
    /**
     * A nested JSON object rather than a plain string; only its common member is read.
     */
    @SerializedName("name")
    private CountryEntity.Name name;

    @SerializedName("cca2")
    private String countryCode;

    /**
     * Boxed, so an absent position is null, which toCountry turns into -1.
     */
    @SerializedName("topPosition")
    private Integer topPosition;

    /**
     * The JSON key is the singular callingCode, yet it holds a list of strings.
     */
    @SerializedName("callingCode")
    private List<String> callingCodes;

    public final Country toCountry() {
        String nameText;
        CountryEntity.Name nameEntity = this.name;
        // This path runs only when both the Name object and its common text are present; otherwise
        // control falls through to the block below.
        if (nameEntity != null) {
            String common = nameEntity.getCommon();
            if (common != null) {
                nameText = common;
                String codeValue = this.countryCode;
                if (codeValue == null) {
                    codeValue = "";
                }

                String code = codeValue;
                Integer positionValue = this.topPosition;
                // Example: a null topPosition gives -1, and a topPosition of 3 unboxes to 3.
                int topPosition = positionValue != null ? positionValue : -1;

                List<String> codesValue = this.callingCodes;

                // A missing list becomes an empty list, so Country never receives null here.
                if (codesValue == null) {
                    codesValue = CollectionsKt.emptyList();
                }

                List<String> callingCodes = codesValue;
                return new Country(nameText, code, topPosition, callingCodes);
            }
        }

        // Reached when name or its common member is null; from here on it matches the path above
        // except that the name is empty.
        nameText = "";
        String codeValue = this.countryCode;
        if (codeValue == null) {
            codeValue = "";
        }

        String code = codeValue;
        Integer positionValue = this.topPosition;
        int topPosition = positionValue != null ? positionValue : -1;

        List<String> codesValue = this.callingCodes;

        if (codesValue == null) {
            codesValue = CollectionsKt.emptyList();
        }

        List<String> callingCodes = codesValue;
        return new Country(nameText, code, topPosition, callingCodes);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CountryEntity) {
                CountryEntity entity = (CountryEntity) other;
                // Name is compared through its own equals, so two entities with separate Name
                // objects holding the same common text are equal.
                if (Intrinsics.areEqual(this.name, entity.name) && Intrinsics.areEqual(this.countryCode, entity.countryCode) && Intrinsics.areEqual(this.topPosition, entity.topPosition) && Intrinsics.areEqual(this.callingCodes, entity.callingCodes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        CountryEntity.Name nameEntity = this.name;
        // Uses Name.hashCode, which agrees with the Name-based equality above.
        int result = (nameEntity != null ? nameEntity.hashCode() : 0) * 31;
        String code = this.countryCode;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        Integer position = this.topPosition;
        result = (result + (position != null ? position.hashCode() : 0)) * 31;
        List<String> codes = this.callingCodes;
        return result + (codes != null ? codes.hashCode() : 0);
    }

    public String toString() {
        return "CountryEntity(name=" + this.name + ", cca2=" + this.countryCode + ", topPosition=" + this.topPosition + ", callingCodes=" + this.callingCodes + ")";
    }

    /**
     * Matches the JSON name object; its equality and hash depend only on common.
     */
    public static final class Name {
        @SerializedName("common")
        private String common;

        public final String getCommon() {
            return this.common;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CountryEntity.Name) {
                    CountryEntity.Name entity = (CountryEntity.Name) other;
                    if (Intrinsics.areEqual(this.common, entity.common)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String value = this.common;
            // A null common hashes to 0, the same contribution a null Name makes in the outer
            // hash.
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            return "Name(common=" + this.common + ")";
        }
    }
}
