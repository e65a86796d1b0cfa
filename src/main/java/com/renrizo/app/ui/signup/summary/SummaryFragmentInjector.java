/*
 * Sets the fragment's package-private presenter field directly; it does not attach the view.
 */
package com.renrizo.app.ui.signup.summary;

public final class SummaryFragmentInjector {
  public static void injectPresenter(SignUpSummaryFragment fragment, SignUpSummaryPresenter presenter) {
    fragment.presenter = presenter;
  }
}
