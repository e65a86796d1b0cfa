/*
 * Holds four animation ids that reduce to two resources: ENTER_ANIMATION and details_enter both
 * slide in from the right, and EXIT_ANIMATION and list_exit both slide out to the right.
 */
package com.renrizo.app.uiroute;

import com.cdphpcycle.R;

/**
 * Animations of the route list and type screens, and of the public-route row in the details list.
 */
public final class RouteDetailsCodes {
    public static final int ENTER_ANIMATION = R.anim.activity_slide_in_from_right;
    public static final int EXIT_ANIMATION = R.anim.activity_slide_out_to_right;
    public static final int details_enter = R.anim.activity_slide_in_from_right;
    public static final int list_exit = R.anim.activity_slide_out_to_right;
}
