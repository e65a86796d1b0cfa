/*
 * Layout resource ids for the walkthrough screen and its individual pages.
 */
package com.renrizo.app.uiwalkthrough;

public final class WalkthroughLayouts {

    public static final int walkthroughActivityLayout = 2131558733;
    public static final int walkthroughPageLayout = 2131558734;

}
