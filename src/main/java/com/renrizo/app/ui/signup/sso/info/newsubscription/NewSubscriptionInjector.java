/*
 * Assigns the new-subscription fragment's presenter field directly, for dependency injection.
 */
package com.renrizo.app.ui.signup.sso.info.newsubscription;

public final class NewSubscriptionInjector {
    public static void injectPresenter( SignUpSSONewSubscriptionInfoFragment target, NewSubscriptionPresenter presenter ) {
        target.presenter = presenter;
    }
}
