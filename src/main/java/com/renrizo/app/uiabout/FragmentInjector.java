/*
 * Writes a presenter into a fragment's public field, replacing any earlier one.
 */
package com.renrizo.app.uiabout;

public final class FragmentInjector {

    public static void setPresenter(AboutCoreFragment fragment, AboutPresenter presenter) {
        fragment.presenter = presenter;
    }

}
