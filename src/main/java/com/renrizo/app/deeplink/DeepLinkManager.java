/*
 * Keeps the one deep link being acted on: handle reads the type from the Uri host and its
 * parameters into data, keeping both only if the data is valid for that type and otherwise
 * resetting to UNKNOWN with no data. The getters read named parameters from the stored data and
 * return null when there is no data, no key or unparsable text.
 */
package com.renrizo.app.deeplink;

import android.location.Location;
import android.net.Uri;
import android.util.Log;

import com.renrizo.app.o.j.user.User;

import kotlin.text.StringsKt;

public final class DeepLinkManager {

    private DeepLinkType type = DeepLinkType.UNKNOWN;
    private DeepLinkData data;

    public final DeepLinkType getType() {
        return type;
    }

    public final String getPromoCode() {
        return data != null ? data.getParams().get("promo_code") : null;
    }

    public final Integer getNetworkId() {
        String value = data != null ? data.getParams().get("network_id") : null;
        // Non-numeric text such as "abc" gives null rather than throwing, so a missing key and a
        // malformed value look the same.
        return value != null ? StringsKt.toIntOrNull(value) : null;
    }

    public final Integer getHubId() {
        String value = data != null ? data.getParams().get("hub_id") : null;
        return value != null ? StringsKt.toIntOrNull(value) : null;
    }

    public final Integer getBikeId() {
        String value = data != null ? data.getParams().get("bike_id") : null;
        return value != null ? StringsKt.toIntOrNull(value) : null;
    }

    public final Integer getPaymentPlanId() {
        String value = data != null ? data.getParams().get("payment_plan_id") : null;
        return value != null ? StringsKt.toIntOrNull(value) : null;
    }

    public final Location getLocation() {
        // Coordinates are ignored unless the stored link is a MAP link.
        if (type != DeepLinkType.MAP) return null;
        String latitude = data != null ? data.getParams().get("latitude") : null;
        Double lat = latitude != null ? StringsKt.toDoubleOrNull(latitude) : null;
        String longitude = data != null ? data.getParams().get("longitude") : null;
        Double lng = longitude != null ? StringsKt.toDoubleOrNull(longitude) : null;
        // Both coordinates must parse, so latitude "52.1" with no longitude gives null.
        if (lat == null || lng == null) return null;
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    public final void handle(Uri uri) {
        if (uri == null) {
            clear();
            return;
        }
        DeepLinkType newType = DeepLinkType.Companion.fromValue(uri.getHost());
        DeepLinkData data = new DeepLinkData(uri);
        // A link that fails validation also discards any earlier stored link.
        if (data.isValidFor(newType)) {
            type = newType;
            this.data = data;
        } else {
            clear();
        }
        // Logs the parsed type and data even when they were rejected.
        Log.e("Deep Link", "Deep Link: " + newType);
        Log.e("Deep Link", "Deep Link: " + data);
    }

    public final void clear() {
        type = DeepLinkType.UNKNOWN;
        data = null;
    }

    public final String buildAccountUrl(User user) {
        // Gives an empty string, not null, for non-USER links.
        if (type != DeepLinkType.USER) return "";
        // For example, callback "x", id 7 and names "Ann" and "Lee" give
        // "x?account_number=7&name=Ann%20Lee".
        return new StringBuilder()
            .append(data != null ? data.getCallback() : null)
            .append("?")
            .append("account_number")
            .append("=")
            .append(user.getId())
            .append("&")
            .append("name")
            .append("=")
            .append(Uri.encode(user.getFirstName()))
            .append("%20")
            .append(Uri.encode(user.getLastName()))
            .toString();
    }
}
