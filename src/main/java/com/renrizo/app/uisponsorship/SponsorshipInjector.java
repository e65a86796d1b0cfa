/*
 * Sets the sponsorship screen's package-visible presenter field from outside the activity.
 */
package com.renrizo.app.uisponsorship;

public final class SponsorshipInjector {
    public static void injectPresenter(SponsorshipActivity activity, SponsorshipPresenter presenter) {
        activity.presenter = presenter;
    }
}
