package com.renrizo.app.uireport;

/**
 * Animation resource ids passed to overridePendingTransition when the screen closes.
 */
public final class ReportTransitions {

    public static final int ENTER_ANIM = 2130771987;
    public static final int EXIT_ANIM = 2130771992;
}
