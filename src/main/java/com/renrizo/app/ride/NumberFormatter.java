/*
 * Locale-aware number formatting built on java.text: fixed decimals, a custom DecimalFormat
 * pattern, currency with at most two decimals, and zero-padded whole numbers. Each call creates
 * its own formatter, so no state is shared between calls.
 */
package com.renrizo.app.ride;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class NumberFormatter {
    public final String formatDecimal(double value, int digits) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // Setting min and max both to digits fixes the count. With 2, 3.14159 gives 3.14 and 2
        // gives 2.00 in an English locale, and grouping separators stay on.
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);

        String result = format.format(value);
        Intrinsics.checkNotNullExpressionValue(result, "NumberFormat.getNumberIn\u2026           .format(value)");
        return result;
    }

    public final String formatWithPattern(long milliseconds, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // The pattern is used as given. An invalid pattern makes the DecimalFormat constructor
        // throw IllegalArgumentException.
        String result = new DecimalFormat(pattern).format(milliseconds);
        Intrinsics.checkNotNullExpressionValue(result, "DecimalFormat(pattern).format(value)");
        return result;
    }

    public final String formatCurrency(double value, String currencyCode) {
        String result;
        try {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setMaximumFractionDigits(2);
            // A null or unknown currency code throws inside the try and falls through to the
            // catch.
            format.setCurrency(Currency.getInstance(currencyCode));

            result = format.format(value);
            Intrinsics.checkNotNullExpressionValue(result, "NumberFormat.getCurrency\u2026           .format(value)");
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is the plain double text with no symbol or rounding; for example, 12.5
            // becomes 12.5.
            result = value + "";
        }
        return result;
    }

    public final String formatWholeNumber(double value, int minIntegerDigits) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // With minIntegerDigits 2, a value of 7 gives 07. Fractions are rounded away half-even, so
        // 2.5 gives 2, and grouping is off, so 12345 stays 12345.
        format.setMinimumIntegerDigits(minIntegerDigits);
        format.setMaximumFractionDigits(0);
        format.setGroupingUsed(false);
        String result = format.format(value);
        Intrinsics.checkNotNullExpressionValue(result, "NumberFormat.getNumberIn\u2026           .format(value)");
        return result;
    }
}
