/*
 * Holds the report screen's view ids as constants. The first nine each name one report item and
 * share their names with the labels in StringIds. Title, description and submit belong to the
 * form, icon and label to each item, and the left and right icons to the toolbar.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

/**
 * View ids the report bindings map: the report items, the form, and the item and toolbar views.
 */
public final class ViewIds {

    public static final int seat = R.id.seat;

    public static final int frame = R.id.frame;

    public static final int brakes = R.id.brakes;

    public static final int flatTire = R.id.flat_tire;

    public static final int lock = R.id.lock;

    public static final int other = R.id.other;

    public static final int shifting = R.id.shifting;

    public static final int lighting = R.id.lighting;

    public static final int keypad = R.id.keypad;

    public static final int title = R.id.title;

    public static final int description = R.id.description;

    public static final int submit = R.id.submit;

    public static final int icon = R.id.icon;

    public static final int label = R.id.label;

    public static final int leftIcon = R.id.left_icon;

    public static final int rightIcon = R.id.right_icon;
}
