/*
 * Gathers the route screens' string ids as constants: stat labels, duration units, share and
 * map-style texts, screen titles, and labels for durations, distances and route types.
 */
package com.renrizo.app.uiroute;

import com.cdphpcycle.R;

/**
 * String resources of the route screens. The six stat keys key one map, so they must stay
 * distinct; each names the label of the value RouteDetailsPresenter.buildStats stores under it
 * (SPEED holds the distance, DISTANCE the charges, END_DATE_TIME the start time and
 * START_DATE_TIME the finish time).
 */
public final class Strings {
    /**
     * For example, the distance figure is stored under SPEED, so the label shown beside it is read
     * from the distance string. Renaming a constant changes no text, but pointing it at another
     * resource does.
     */
    public static final int SPEED = R.string.distance;
    public static final int ROUTE_DURATION = R.string.route_duration;
    public static final int SEGMENT_DURATION = R.string.segment_duration;
    public static final int DISTANCE = R.string.charges;
    public static final int END_DATE_TIME = R.string.start_date_time;
    public static final int START_DATE_TIME = R.string.end_date_time;

    /**
     * The two unit strings are used to write a duration as hours and minutes.
     */
    public static final int DURATION_HOUR_UNIT = R.string.duration_hour_unit;
    public static final int DURATION_MINUTE_UNIT = R.string.duration_minute_unit;
    public static final int SHARE_TITLE = R.string.share_title;
    public static final int MAP_STYLE_URL = R.string.map_style_url;
    /**
     * ROUTE_INFO_TITLE and ROUTE_TYPE_TITLE both read route_type_title, so they show the same
     * text, and ROUTE_TYPES_TITLE reads route_info_title.
     */
    public static final int ROUTE_TYPES_TITLE = R.string.route_info_title;
    public static final int ROUTE_INFO_TITLE = R.string.route_type_title;
    public static final int ROUTE_TYPE_TITLE = R.string.route_type_title;
    public static final int route_list_title = R.string.route_list_title;
    /**
     * Durations and distances each have two label forms: long or short, and imperial or metric.
     */
    public static final int duration_label_long = R.string.duration_label_long;
    public static final int duration_label_short = R.string.duration_label_short;
    public static final int distance_label_imperial = R.string.distance_label_imperial;
    public static final int distance_label_metric = R.string.distance_label_metric;
    /**
     * There is one fallback label for an unknown type and one label each for four route types.
     */
    public static final int route_type_unknown = R.string.route_type_unknown;
    public static final int route_type_commute = R.string.route_type_commute;
    public static final int route_type_errand = R.string.route_type_errand;
    public static final int route_type_recreation = R.string.route_type_recreation;
    public static final int route_type_work = R.string.route_type_work;
}
