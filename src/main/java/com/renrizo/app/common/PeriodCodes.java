/*
 * Groups string resource IDs under short names, so period, unit and language labels are reached
 * through one class.
 */
package com.renrizo.app.common;

import com.cdphpcycle.R;

/**
 * String resources for period units (singular and plural), units of measurement and languages.
 */
public class PeriodCodes {
    /**
     * These ints are resource IDs, not text, so resolve them with Context.getString to get the
     * localized label.
     */
    public static final int day = R.string.period_day;
    /**
     * Singular and plural are separate plain string resources rather than an Android plurals
     * resource, so choosing between them by count is left to the caller.
     */
    public static final int days = R.string.period_days;
    public static final int week = R.string.period_week;
    public static final int weeks = R.string.period_weeks;
    public static final int month = R.string.period_month;
    public static final int months = R.string.period_months;
    public static final int year = R.string.period_year;
    public static final int years = R.string.period_years;
    public static final int unitsImperial = R.string.units_imperial;
    public static final int unitsMetric = R.string.units_metric;
    public static final int languageEnglish = R.string.language_english;
    public static final int languageFrench = R.string.language_french;
    public static final int languageSpanish = R.string.language_spanish;
}
