/*
 * Defines the walkthrough pages in display order, each with title, description and image resource
 * ids plus two flags. The pager adapter uses the constants' ordinals as page positions, so
 * reordering the constants reorders the pages and moves the page that triggers the permission
 * request.
 */
package com.renrizo.app.uiwalkthrough;

public enum WalkthroughPage {

    P1(WalkthroughTitles.page1, WalkthroughDetails.page1Description, WalkthroughDetails.page1Image),
    P2(WalkthroughTitles.page2, WalkthroughDetails.page2Description, WalkthroughDetails.page2Image),
    P3(WalkthroughTitles.page3, WalkthroughDetails.page3Description, WalkthroughDetails.page3Image),
    P4(WalkthroughTitles.page4, WalkthroughDetails.page4Description, WalkthroughDetails.page4Image),
    P5(WalkthroughTitles.page5, WalkthroughDetails.page5Description, WalkthroughDetails.page5Image),
    /**
     * Only this last page enables both flags, so it shows skip and selecting it prompts for
     * location permission.
     */
    P6(WalkthroughTitles.page6, WalkthroughDetails.page6Description, WalkthroughDetails.page6Image, true, true);

    public boolean getShowSkip() {
        return showSkip;
    }

    public boolean getRequestsPermission() {
        return requestsPermission;
    }

    /**
     * Shorthand for ordinary pages: both showSkip and the permission flag default to false.
     */
    WalkthroughPage(
            final int titleRes,
            final int description,
            final int imageRes)
    {
        this(titleRes, description, imageRes, false, false);
    }

    WalkthroughPage(
            final int titleRes,
            final int description,
            final int imageRes,
            final boolean showSkip,
            final boolean needsPermission)
    {
        this.titleRes = titleRes;
        this.descriptionRes = description;
        this.imageRes = imageRes;
        this.showSkip = showSkip;
        // The constructor parameter needsPermission is stored as requestsPermission, which is what
        // the activity's page callback checks.
        this.requestsPermission = needsPermission;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    private final int titleRes;
    private final int descriptionRes;
    private final int imageRes;
    private final boolean showSkip;
    private final boolean requestsPermission;

}
