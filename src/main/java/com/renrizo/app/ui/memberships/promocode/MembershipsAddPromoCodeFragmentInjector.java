/*
 * Puts the presenter into the fragment's package-private field directly.
 */
package com.renrizo.app.ui.memberships.promocode;

public final class MembershipsAddPromoCodeFragmentInjector {

  public static void injectPresenter(MembershipsAddPromoCodeFragment fragment,
      MembershipsAddPromoCodePresenter presenter) {
    fragment.presenter = presenter;
  }
}
