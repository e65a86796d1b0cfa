/*
 * Hands a presenter to the fragment's presenter field and does nothing more.
 */
package com.renrizo.app.ui.memberships.list;

public final class MembershipsListInjector {

  /**
   * Sets the package-private presenter field that bindPresenter then attaches.
   */
  public static void injectPresenter(MembershipsListCoreFragment fragment,
      MembershipsListPresenter presenter) {
    fragment.presenter = presenter;
  }
}
