/*
 * Enum of two measurement systems. Its helpers choose one from a user, from the device locale or
 * from a stored string.
 */
package com.renrizo.app.model;

import com.renrizo.app.common.PeriodCodes;
import com.renrizo.app.o.j.user.User;

import java.util.Locale;

public enum Units {
    IMPERIAL("imperial", PeriodCodes.unitsImperial),
    METRIC("metric", PeriodCodes.unitsMetric);

    private String value;

    private Units(String value, int nameResId) {
        this.value = value;
    }

    public static Double milesToKilometers(Double miles) {
        // This unboxes miles, so null throws NullPointerException; 10 miles gives 16.0934.
        return miles * 1.60934D;
    }

    public static Units fromAccount(User account) {
        return account != null ? account.getUnitsOfMeasurement() : defaultForLocale();
    }

    private static Units defaultForLocale() {
        String country = Locale.getDefault().getCountry();
        // The country codes US, LR, MM and GB select IMPERIAL; every other code selects METRIC.
        return !country.equals("US") && !country.equals("LR") && !country.equals("MM") && !country.equals("GB") ? METRIC : IMPERIAL;
    }

    public static Units fromValue(String valueText) {
        // Null and unmatched text fall back to IMPERIAL, not to the locale default. Matching is
        // exact, so "Metric" also yields IMPERIAL.
        if (valueText == null) {
            return IMPERIAL;
        } else {
            for (Units unit : values()) {
                if (unit.getValue().equals(valueText)) {
                    return unit;
                }
            }

            return IMPERIAL;
        }
    }

    public String getValue() {
        return this.value;
    }
}
