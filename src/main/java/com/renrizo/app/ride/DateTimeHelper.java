/*
 * Turns the API's timestamps into display text and measures the time between them. A private parse
 * step rewrites each string into one shape that a single SimpleDateFormat pattern accepts, and
 * returns null on any failure; format then returns an empty string and getDurationMillis returns
 * 0. Date and time patterns come from the Context, so they follow the device's locale.
 */
package com.renrizo.app.ride;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the API's ISO-8601 times and durations for display. Dates and times are shown in the
 * network's time zone (by its name, e.g. "America/Los_Angeles"), or in the device's when none is
 * given, and follow the device's 12/24-hour setting.
 */
public final class DateTimeHelper {
    /**
     * Durations of at least this many seconds are shown as hours and minutes.
     */
    public static final int LONG_DURATION = 3600;

    private final Context context;

    public DateTimeHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Formats an ISO-8601 time such as "2025-01-01T09:00:00-08:00" in the given time zone. A null,
     * empty or unreadable time gives "".
     */
    public final String format(DateTimeFormat format, String isoDate, String timeZoneName) {
        Intrinsics.checkNotNullParameter(format, "format");
        Date date = parse(isoDate);
        if (date == null) {
            return "";
        }
        // An id that Java's TimeZone cannot recognize yields GMT rather than an error.
        TimeZone timeZone = timeZoneName != null ? TimeZone.getTimeZone(timeZoneName) : TimeZone.getDefault();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this.context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(this.context);
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        // FormatSwitchMap translates the enum's ordinal to a case: 1 shows the time, 2 the date,
        // and 3 the date then the time, separated by a space.
        switch (FormatSwitchMap.$SwitchMap$com$renrizo$app$ride$DateFormatter$Format[format.ordinal()]) {
            case 1:
                return timeFormat.format(date);
            case 2:
                return dateFormat.format(date);
            case 3:
                return dateFormat.format(date) + " " + timeFormat.format(date);
            default:
                throw new IllegalArgumentException("Unknown format " + format);
        }
    }

    /**
     * The device's current time, as a short time, for "last updated" notices.
     */
    public final String formatLastUpdate() {
        // No zone is set on this format, so it uses the device's default zone.
        return android.text.format.DateFormat.getTimeFormat(this.context).format(new Date());
    }

    /**
     * With both unit string resources given: "1 h 5 min", or "5 min" under an hour. Without units,
     * digits only, as a countdown shows them (AppUtils.formatDuration): "mm:ss" under an hour,
     * "hh:mm" from an hour on.
     */
    public final String formatDuration(int seconds, Integer hourUnitRes, Integer minuteUnitRes) {
        // Example: 3900 seconds give hours 1 and minutes 5; 59 seconds give minutes 0, since
        // leftover seconds are dropped.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hourUnitRes == null || minuteUnitRes == null) {
            return AppUtils.formatDuration(seconds);
        }
        String minuteUnit = this.context.getString(minuteUnitRes);
        if (hours > 0) {
            return hours + " " + this.context.getString(hourUnitRes) + " " + minutes + " " + minuteUnit;
        }
        return minutes + " " + minuteUnit;
    }

    /**
     * Milliseconds from start to end; an end not given counts as now. 0 when start is unreadable.
     */
    public final long getDurationMillis(String startIsoDate, String endIsoDate) {
        Date start = parse(startIsoDate);
        if (start == null) {
            return 0L;
        }
        Date end = parse(endIsoDate);
        // An end that is null, empty or unreadable counts as now.
        long endMillis = end != null ? end.getTime() : System.currentTimeMillis();
        // Clamped at 0, so an end earlier than start gives 0 rather than a negative duration.
        return Math.max(0L, endMillis - start.getTime());
    }

    /**
     * Reads "yyyy-MM-ddTHH:mm:ss", with optional fraction, and a "Z" or "+hh:mm" offset.
     */
    private static Date parse(String isoDate) {
        if (isoDate == null || isoDate.length() == 0) {
            return null;
        }
        // Drops the first run of a dot and digits, so fractional seconds of any length are removed
        // before the fixed pattern is applied.
        String text = isoDate.trim().replaceFirst("\\.\\d+", "");
        // The pattern's Z letter accepts offsets such as +0000 but not a literal Z, so UTC is
        // rewritten to that form.
        if (text.endsWith("Z")) {
            text = text.substring(0, text.length() - 1) + "+0000";
        } else {
            // Removes the colon from a trailing offset, so +05:30 becomes +0530 as the pattern
            // requires.
            text = text.replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        }
        // A new parser on each call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe; Locale.US keeps digit parsing independent of the device locale.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        try {
            return parser.parse(text);
        } catch (ParseException e) {
            // Any text that still does not match the pattern ends here as null.
            return null;
        }
    }

    public static enum DateTimeFormat {
        TIME_SHORT,
        DATE_SHORT,
        DATE_TIME_SHORT
    }
}
