/*
 * Copies drawable resource ids into constants for the report screen. The ripple and
 * rounded-rectangle entries come in blue and grey variants, and the background and icon entries
 * come in selected and unselected pairs, so code that switches an item's state picks one member of
 * each pair.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

/**
 * Drawables of the submit button, the description field and the report item states.
 */
public final class DrawableIds {

    public static final int ripple_rounded_blue_overlay = R.drawable.ripple_rounded_blue_overlay;

    public static final int ripple_rounded_button_grey_overlay = R.drawable.ripple_rounded_button_grey_overlay;

    public static final int rounded_rectangle_blue_border_white = R.drawable.rounded_rectangle_blue_border_white;

    public static final int rounded_rectangle_grey_border_white = R.drawable.rounded_rectangle_grey_border_white;

    public static final int selectedBackground = R.drawable.selected_background;

    public static final int unselectedBackground = R.drawable.unselected_background;

    public static final int selectedIcon = R.drawable.selected_icon;

    public static final int unselectedIcon = R.drawable.unselected_icon;
}
