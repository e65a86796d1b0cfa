/*
 * Turns a distance in meters into a two-decimal string in kilometers or miles, optionally followed
 * by a localized unit label. It can first measure the straight-line distance between two
 * Locations. The Context is used only to read the unit label strings.
 */
package com.renrizo.app.ride;

import android.content.Context;
import android.location.Location;

import com.cdphpcycle.R;
import com.renrizo.app.model.Units;

import java.text.DecimalFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceFormatter {

    private final Context context;
    private final DecimalFormat decimalFormat;


    /**
     * Multiplies kilometers by 0.621371. For example, 5 km gives 3.106855 miles.
     */
    public final double kmToMiles(double $this$kmToMiles) {
        return 0.621371d * $this$kmToMiles;
    }

    /**
     * Multiplies miles by 1.60934. For example, 2 miles gives 3.21868 km.
     */
    public final double milesToKm(double $this$milesToKm) {
        return 1.60934d * $this$milesToKm;
    }

    public DistanceFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The #0.00 pattern always prints two decimals and at least one integer digit, so 0 m
        // becomes 0.00. The separators come from the default locale.
        this.decimalFormat = new DecimalFormat("#0.00");
    }

    public final String formatDistance(double meters, Units distanceUnit, boolean showUnits) {
        Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
        StringBuilder stringBuilder3;
        switch (distanceUnit) {
            case METRIC:
                stringBuilder3 = new StringBuilder();
                // Meters are divided by 1000 first. For example, 1234 m gives 1.23, followed by a
                // space and the kilometer label when showUnits is true.
                stringBuilder3.append(this.decimalFormat.format(meters / ((double) 1000)));
                stringBuilder3.append(showUnits ? " " + this.context.getResources().getString(R.string.core_kilometer_units) : "");
                return stringBuilder3.toString();
            case IMPERIAL:
                stringBuilder3 = new StringBuilder();
                // The conversion goes through kilometers. 1609 m gives 1.609 km, then about
                // 0.99979 miles, which formats as 1.00.
                stringBuilder3.append(this.decimalFormat.format(kmToMiles(meters / ((double) 1000))));
                stringBuilder3.append(showUnits ? " " + this.context.getResources().getString(R.string.core_mile_units) : "");
                return stringBuilder3.toString();
            default:
                // Reached only for a Units constant other than METRIC and IMPERIAL; a null unit is
                // already rejected above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String formatDistanceBetween(Location location1, Location location2, Units distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
        // If either location is missing, the result is an empty string.
        if (location1 == null || location2 == null) {
            return "";
        } else {
            // distanceTo gives meters as a float, which is widened before formatting. Units are
            // always shown on this path.
            return formatDistance((double) location1.distanceTo(location2), distanceUnit, true);
        }
    }
}
