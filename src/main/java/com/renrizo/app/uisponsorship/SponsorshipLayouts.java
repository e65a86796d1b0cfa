/*
 * Layout resource ids for the sponsorship screen and its content block; the binding mapper keys
 * its lookup on these.
 */
package com.renrizo.app.uisponsorship;

import com.cdphpcycle.R;

public final class SponsorshipLayouts {
    public static final int CUSTOM_CONTENT = R.layout.custom_content;
    public static final int SPONSORSHIP_ACTIVITY = R.layout.sponsorship_activity;
}
