package com.renrizo.app.uiwalkthrough;

/**
 * Passed to overridePendingTransition in WalkthroughActivity.finish. The Back pair is used when
 * the walkthrough was not opened on start.
 */
public final class WalkthroughAnimations {

    public static final int enterAnim = 2130771988;
    public static final int enterAnimBack = 2130771987;
    public static final int exitAnim = 2130771991;
    public static final int exitAnimBack = 2130771992;

}
