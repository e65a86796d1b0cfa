/*
 * Assigns the given presenter to the countries fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

public final class CountriesFragmentInjector {

    public static void inject(SignUpPhoneCountriesFragment fragment, CountriesPresenter presenter) {
        fragment.presenter = presenter;
    }
}
