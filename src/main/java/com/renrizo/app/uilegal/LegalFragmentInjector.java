/*
 * Writes the given navigator directly into a LegalFragment's legalNavigator field.
 */
package com.renrizo.app.uilegal;

import com.renrizo.app.uinavigation.legal.Navigator;

public final class LegalFragmentInjector {

  public static void injectNavigator(LegalFragment fragment,
      Navigator navigator) {
    fragment.legalNavigator = navigator;
  }
}
