/*
 * Sets the fragment's presenter and router fields directly, wiring it without the app component.
 * The fields are package-visible for this purpose.
 */
package com.renrizo.app.ui.memberships.details.status;

import com.renrizo.app.ui.memberships.navigation.MembershipsNavigator;

public final class MembershipsStatusFragmentInjector {

  public static void injectPresenter(MembershipsStatusFragment fragment, MembershipsStatusPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectRouter(MembershipsStatusFragment fragment, MembershipsNavigator router) {
    fragment.router = router;
  }

}
