package com.renrizo.app.uisponsorship;

/**
 * Exit animation passed to overridePendingTransition when the screen finishes.
 */
public final class SponsorshipAttrs {
    public static final int EXIT_ANIMATION = R.anim.fade_out;
}
