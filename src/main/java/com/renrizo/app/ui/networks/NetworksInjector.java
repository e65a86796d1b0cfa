/*
 * Static setter for NetworksFragment's package-private presenter field.
 */
package com.renrizo.app.ui.networks;

public final class NetworksInjector {

    public static void injectPresenter(NetworksFragment fragment, NetworksPresenter injector) {
        fragment.presenter = injector;
    }
}
