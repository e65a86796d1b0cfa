/*
 * Pairs a description string with an image drawable for each of six pages, numbered from one. The
 * entries for page n sit together and match by number the titles in WalkthroughTitles. Adding a
 * page means adding both ids here and a title there, or the page would lack a text, an image or a
 * title.
 */
package com.renrizo.app.uiwalkthrough;

import com.cdphpcycle.R;

/**
 * Description string and image of each walkthrough page, in page order.
 */
public final class WalkthroughDetails {
    public static final int page1Description = R.string.walkthrough_page_1_description;
    public static final int page1Image = R.drawable.walkthrough_page_1_image;
    public static final int page2Description = R.string.walkthrough_page_2_description;
    public static final int page2Image = R.drawable.walkthrough_page_2_image;
    public static final int page3Description = R.string.walkthrough_page_3_description;
    public static final int page3Image = R.drawable.walkthrough_page_3_image;
    public static final int page4Description = R.string.walkthrough_page_4_description;
    public static final int page4Image = R.drawable.walkthrough_page_4_image;
    public static final int page5Description = R.string.walkthrough_page_5_description;
    public static final int page5Image = R.drawable.walkthrough_page_5_image;
    public static final int page6Description = R.string.walkthrough_page_6_description;
    public static final int page6Image = R.drawable.walkthrough_page_6_image;
}
