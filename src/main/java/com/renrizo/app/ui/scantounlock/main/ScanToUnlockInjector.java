/*
 * Assigns the activity's public presenter field directly; it must be set before onCreate attaches
 * the view and calls start.
 */
package com.renrizo.app.ui.scantounlock.main;

public final class ScanToUnlockInjector {

    /*--------------------------------------------*/
    /*---------------- Methods -------------------*/
    /*--------------------------------------------*/

    public static void inject(final ScanToUnlockActivity activity, final ScanToUnlockPresenter presenter) {
        activity.presenter = presenter;
    }
}
