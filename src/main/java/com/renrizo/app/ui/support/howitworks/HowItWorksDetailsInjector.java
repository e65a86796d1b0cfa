package com.renrizo.app.ui.support.howitworks;

public final class HowItWorksDetailsInjector {
    /**
     * Sets the field directly, so it must run before the fragment touches presenter.
     */
    public static void injectPresenter(SupportHowItWorksDetailsFragment target, HowItWorksDetailsPresenter presenter) {
        target.presenter = presenter;
    }
}
