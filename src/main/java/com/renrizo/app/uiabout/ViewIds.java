/*
 * Re-exports ids from the app's R.id class as constants of this package; each holds the same int
 * as its R.id field, so the two can be used interchangeably.
 */
package com.renrizo.app.uiabout;

import com.cdphpcycle.R;

/**
 * View ids looked up by the about layout's view-binding classes.
 */
public final class ViewIds {
  /**
   * The names are camel case while the R.id names use underscores; the value is the same either
   * way.
   */
  public static final int rateButton = R.id.rate_button;
  public static final int shareButton = R.id.share_button;
  public static final int websiteButton = R.id.website_button;
  public static final int copyrights = R.id.copyrights;
  public static final int frame = R.id.frame;
  public static final int socialLinks = R.id.social_links;
  public static final int appVersionTextView = R.id.app_version_text_view;
  public static final int copyrightsTextView = R.id.copyrights_text_view;
  public static final int facebookIcon = R.id.facebook_icon;
  public static final int instagramIcon = R.id.instagram_icon;
  public static final int twitterIcon = R.id.twitter_icon;
}
