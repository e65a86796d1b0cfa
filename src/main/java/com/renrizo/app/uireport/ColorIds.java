/*
 * Gives the report screen plain int copies of five color resource ids, so its code refers to them
 * by these names rather than through R.color.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

/**
 * Colors of the report screen: submit text, item states and the navigation bar.
 */
public final class ColorIds {

    public static final int brightGrey = R.color.bright_grey;

    public static final int navigationBar = R.color.navigation_bar;

    public static final int selected = R.color.selected;

    public static final int unselected = R.color.unselected;

    public static final int white = R.color.white;
}
