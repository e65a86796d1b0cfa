/*
 * Exit animation resource used when the sponsorship screen finishes.
 */
package com.renrizo.app.uisponsorship;

import com.cdphpcycle.R;

public final class SponsorshipAttrs {
    public static final int EXIT_ANIMATION = R.anim.fade_out;
}
