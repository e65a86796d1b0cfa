/*
 * View id resources from the sponsorship layouts, exposed as constants for code in this package.
 */
package com.renrizo.app.uisponsorship;

import com.cdphpcycle.R;

public final class SponsorshipIds {
    public static final int CONTAINER = R.id.container;
    public static final int ICON = R.id.icon;
    public static final int MESSAGE_TEXT = R.id.message_text;
    public static final int WEB_VIEW = R.id.web_view;
    public static final int TOP_NOTIFICATION = R.id.top_notification;
}
