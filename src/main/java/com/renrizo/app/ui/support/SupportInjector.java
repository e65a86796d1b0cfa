/*
 * Assigns the given presenter straight to the fragment's package-private field.
 */
package com.renrizo.app.ui.support;

public final class SupportInjector {
    public static void injectPresenter(SupportCoreFragment instance, SupportPresenter presenter) {
        instance.presenter = presenter;
    }
}
