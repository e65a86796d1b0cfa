/*
 * Animation resources for leaving the report screen: slide in from the left, slide out to the
 * right.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

public final class ReportTransitions {

    public static final int ENTER_ANIM = R.anim.activity_slide_in_from_left;
    public static final int EXIT_ANIM = R.anim.activity_slide_out_to_right;
}
