/*
 * Declares the two injection entry points that fill in the legal list fragment and the legal
 * details fragment.
 */
package com.renrizo.app.uilegal.di;

import com.renrizo.app.uilegal.LegalFragment;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;

public interface LegalInjector {
  void injectLegalFragment(LegalFragment legalFragment);

  void injectLegalDetailsFragment(LegalDetailsFragment legalDetailsFragment);
}
