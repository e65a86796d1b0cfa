/*
 * Holds six title string ids, page1 to page6. They match by number the description and image pairs
 * of WalkthroughDetails, so a page needs entries in both classes.
 */
package com.renrizo.app.uiwalkthrough;

import com.cdphpcycle.R;

/**
 * Title string of each walkthrough page, in page order.
 */
public final class WalkthroughTitles {
    public static final int page1 = R.string.walkthrough_page_1_title;
    public static final int page2 = R.string.walkthrough_page_2_title;
    public static final int page3 = R.string.walkthrough_page_3_title;
    public static final int page4 = R.string.walkthrough_page_4_title;
    public static final int page5 = R.string.walkthrough_page_5_title;
    public static final int page6 = R.string.walkthrough_page_6_title;
}
