/*
 * Parses period codes written as "<count>.<unit key>", such as "3.month", into a number or into an
 * int code from PeriodCodes. Each constant pairs a unit key with two codes: parseCode returns the
 * first when the count text is exactly "1" and the second otherwise. Both parse methods return -1
 * instead of throwing on input they cannot read.
 */
package com.renrizo.app.payment2;

import com.renrizo.app.common.PeriodCodes;

public enum PeriodUnit {
    DAY("day", PeriodCodes.day, PeriodCodes.days),
    WEEK("week", PeriodCodes.week, PeriodCodes.weeks),
    MONTH("month", PeriodCodes.month, PeriodCodes.months),
    YEAR("year", PeriodCodes.year, PeriodCodes.years);

    private int firstCode;
    private int secondCode;
    private String key;

    PeriodUnit(String key, int firstCode, int secondCode) {
        this.key = key;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the integer before the first dot. For example, "3.month" gives 3, while "abc.day"
     * and ".day" fail to parse and give -1. "5." gives 5, because split drops trailing empty
     * parts.
     */
    public static int parseLeadingInt(String code) {
        if (code == null || !code.contains(".")) {
            return -1;
        }

        String[] arr = code.split("\\.");
        try {
            return Integer.parseInt(arr[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Example: "1.week" resolves to PeriodCodes.week and "4.week" to PeriodCodes.weeks. Input with
     * no dot, or an unknown unit such as "2.hour", gives -1.
     */
    public static int parseCode(String code) {
        if (code == null || !code.contains(".")) {
            return -1;
        }

        String[] arr = code.split("\\.");
        try {
            return resolveCode(arr);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Exactly two dot-separated parts are required, so "2.5.day" gives -1. The count is compared
     * as text, so "01.day" takes the second code.
     */
    private static int resolveCode(String[] arr) {
        if (arr == null || arr.length != 2) {
            return -1;
        }

        PeriodUnit unit = findByKey(arr[1]);
        if (unit != null) {
                String firstPart = arr[0];
            // a count of exactly "1" takes the first code, any other count the second
            if (firstPart.equals("1")) {
                return unit.firstCode;
            }
            return unit.secondCode;
        }

        return -1;
    }

    /**
     * Returns null for an unknown or null key, since the comparison calls equals on each
     * constant's key.
     */
    private static PeriodUnit findByKey(String key) {
        PeriodUnit res = null;
        for (PeriodUnit unit : PeriodUnit.values()) {
            if (unit.getKey().equals(key)) {
                res = unit;
                break;
            }
        }
        return res;
    }
}
