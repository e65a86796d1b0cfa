/*
 * Animation resource ids for the walkthrough's closing transition: the plain pair when the
 * walkthrough was shown at start, the Back pair otherwise.
 */
package com.renrizo.app.uiwalkthrough;

import com.cdphpcycle.R;

public final class WalkthroughAnimations {

    public static final int enterAnim = R.anim.activity_slide_in_from_right;
    public static final int enterAnimBack = R.anim.activity_slide_in_from_left;
    public static final int exitAnim = R.anim.activity_slide_out_to_left;
    public static final int exitAnimBack = R.anim.activity_slide_out_to_right;

}
