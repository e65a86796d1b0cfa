/*
 * Puts the presenter into a SupportHowItWorksDetailsFragment by direct field assignment, so that
 * field must stay visible to this package.
 */
package com.renrizo.app.ui.support.howitworks;

public final class SupportHowItWorksInjector {
    /**
     * Sets the field directly, so it must run before the fragment touches presenter.
     */
    public static void injectPresenter(SupportHowItWorksDetailsFragment target, SupportHowItWorksPresenter presenter) {
        target.presenter = presenter;
    }
}
