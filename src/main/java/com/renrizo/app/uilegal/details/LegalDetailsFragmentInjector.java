/*
 * Writes the given presenter directly into a LegalDetailsFragment's public presenter field.
 */
package com.renrizo.app.uilegal.details;

public final class LegalDetailsFragmentInjector {

  public static void injectPresenter(LegalDetailsFragment fragment,
      LegalDetailsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
