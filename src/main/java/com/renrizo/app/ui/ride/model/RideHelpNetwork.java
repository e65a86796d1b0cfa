/*
 * Contact data for a network's help view: display name, icon URL, phone number and email. The
 * constructor that takes NetworkDetails replaces a null details object, or any null detail field,
 * with an empty string, so icon, phone and email are non-null on that path. The name is passed
 * separately and stored unchanged. The four-string constructor stores all values exactly as given.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.internal.Intrinsics;

public final class RideHelpNetwork {
    private final String name;
    private final String iconUrl;
    private final String phoneNumber;
    private final String email;

    /**
     * The name is taken from the argument, not from details, so it can be null even when details
     * are present.
     */
    public RideHelpNetwork(NetworkDetails details, String name) {
        // Defaults for the three detail fields. If details is null, all three stay empty. If
        // details has a phone but a null email, phone is kept and email becomes "".
        String iconUrl = "";
        String phoneNumber = "";
        String email = "";
        if (details != null) {
            String detailsIconUrl = details.getIconUrl();
            if (detailsIconUrl != null) {
                iconUrl = detailsIconUrl;
            }
            String detailsPhoneNumber = details.getContactPhoneNumber();
            if (detailsPhoneNumber != null) {
                phoneNumber = detailsPhoneNumber;
            }
            String detailsEmail = details.getContactEmail();
            if (detailsEmail != null) {
                email = detailsEmail;
            }
        }
        this.name = name;
        this.iconUrl = iconUrl;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    /**
     * No defaults are applied here, so null values passed in remain null.
     */
    public RideHelpNetwork(String name, String iconUrl, String phoneNumber, String email) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideHelpNetwork)) return false;
        RideHelpNetwork rideHelpNetwork = (RideHelpNetwork) other;
        // All four fields take part in equality, including iconUrl.
        return Intrinsics.areEqual(name, rideHelpNetwork.name) && Intrinsics.areEqual(iconUrl, rideHelpNetwork.iconUrl) && Intrinsics.areEqual(phoneNumber, rideHelpNetwork.phoneNumber) && Intrinsics.areEqual(email, rideHelpNetwork.email);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideHelpNetwork(name=" + name + ", iconUrl=" + iconUrl + ", phoneNumber=" + phoneNumber + ", email=" + email + ")";
    }
}
