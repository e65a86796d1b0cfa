/*
 * String resource shown in a toast when the sponsorship cannot be displayed.
 */
package com.renrizo.app.uisponsorship;

import com.cdphpcycle.R;

public final class SponsorshipStrings {
    public static final int ERROR_MESSAGE = R.string.sponsorship_error;
}
