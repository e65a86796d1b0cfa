package com.renrizo.app.ui.memberships.rates;

/**
 * Sets the injected presenter on the fragment
 */
final public class RatesFragmentInjector {

    public static void injectPresenter(MembershipsRatesFragment membershipsRatesFragment, RatesPresenter presenter) {
        // Writes the package-private field directly, so this class has to stay in the fragment's
        // package.
        membershipsRatesFragment.ratesPresenter = presenter;
    }
}
