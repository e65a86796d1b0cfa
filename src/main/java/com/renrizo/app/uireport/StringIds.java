/*
 * Maps the report screen's strings to constants: nine labels, one per report type, each named like
 * the matching view id in ViewIds, plus one error text and one success text.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

/**
 * Labels of the report types and the messages shown after a submit.
 */
public final class StringIds {

    public static final int brakes = R.string.brakes;

    public static final int flatTire = R.string.flat_tire;

    public static final int frame = R.string.frame;

    public static final int keypad = R.string.keypad;

    public static final int lighting = R.string.lighting;

    public static final int lock = R.string.lock;

    public static final int other = R.string.other;

    public static final int seat = R.string.seat;

    public static final int shifting = R.string.shifting;

    public static final int general_error = R.string.general_error;

    public static final int vehicle_report_message_success = R.string.vehicle_report_message_success;
}
