/*
 * Assigns the given presenter straight to the fragment's package-private field.
 */
package com.renrizo.app.ui.support.faq;

public final class SupportFaqInjector {

    public static void injectPresenter(SupportFaqFragment instance, SupportFaqPresenter presenter) {
        instance.presenter = presenter;
    }
}
