/*
 * Holds two slide animation ids as constants; RouteDetailsCodes names the same two resources.
 */
package com.renrizo.app.uiroute;

import com.cdphpcycle.R;

/**
 * Animations of the route details screen: opening the type screen and closing the details.
 */
public final class Anims {
    public static final int ENTER_ANIMATION = R.anim.activity_slide_in_from_right;
    public static final int EXIT_ANIMATION = R.anim.activity_slide_out_to_right;
}
