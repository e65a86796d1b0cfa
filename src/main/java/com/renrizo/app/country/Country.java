/*
 * Holds one country entry: its name, cca2 code, list position and calling codes, plus a dial
 * prefix computed once when the object is built. The object never changes after construction.
 * Equality, hashing and the text form use the four constructor inputs and leave out the dial
 * prefix, since it follows from the calling codes.
 */
package com.renrizo.app.country;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Country {
    private final String name;
    private final String cca2;
    private final int listPosition;
    private final List<String> callingCodes;
    private final String dialCode;

    /**
     * Name, cca2 and callingCodes each throw an exception when null, while listPosition accepts
     * any int. The list is stored as passed, so later changes to it show up in equals, hashCode
     * and toString but not in the dial prefix fixed here.
     */
    public Country(String name, String cca2, int listPosition, List<String> callingCodes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cca2, "cca2");
        Intrinsics.checkNotNullParameter(callingCodes, "callingCodes");
        this.name = name;
        this.cca2 = cca2;
        this.listPosition = listPosition;
        this.callingCodes = callingCodes;
        // "+" followed by the calling code, or "+" alone when there is none
        String callingCode = CollectionsKt.firstOrNull(callingCodes);
        // With callingCodes ["44", "1481"] only the first entry is used, giving "+44".
        this.dialCode = "+" + (callingCode == null ? "" : callingCode);
    }

    public final String getDialCode() {
        return this.dialCode;
    }

    public final String getCca2() {
        return this.cca2;
    }

    public final int getListPosition() {
        return this.listPosition;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Country) {
                Country country = (Country) other;
                if (Intrinsics.areEqual(this.name, country.name) && Intrinsics.areEqual(this.cca2, country.cca2)) {
                    if ((this.listPosition == country.listPosition) && Intrinsics.areEqual(this.callingCodes, country.callingCodes)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int callingCodesHash = 0;
        // Fields are folded in the order equals compares them, so equal countries hash equally:
        // name hash n, cca2 hash c, position p and list hash l give ((n*31 + c)*31 + p)*31 + l,
        // with int overflow wrapping.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String cca2 = this.cca2;
        int hashCode2 = (((hashCode + (cca2 != null ? cca2.hashCode() : 0)) * 31) + this.listPosition) * 31;
        List<String> callingCodes = this.callingCodes;
        if (callingCodes != null) {
            callingCodesHash = callingCodes.hashCode();
        }
        return hashCode2 + callingCodesHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Country(name=");
        sb.append(this.name);
        sb.append(", cca2=");
        sb.append(this.cca2);
        sb.append(", listPosition=");
        sb.append(this.listPosition);
        sb.append(", callingCodes=");
        sb.append(this.callingCodes);
        sb.append(")");
        return sb.toString();
    }
}
