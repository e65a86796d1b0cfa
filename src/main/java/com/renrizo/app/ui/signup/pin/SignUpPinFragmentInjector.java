/*
 * Assigns the presenter into SignUpPinFragment's package-private field.
 */
package com.renrizo.app.ui.signup.pin;

public final class SignUpPinFragmentInjector {
  public static void injectPresenter(SignUpPinFragment target, SignUpPinPresenter presenter) {
    target.presenter = presenter;
  }
}
