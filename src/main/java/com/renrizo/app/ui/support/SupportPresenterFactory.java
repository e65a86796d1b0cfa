/*
 * Gives code outside the package a way to build SupportPresenter, whose constructor is
 * package-private.
 */
package com.renrizo.app.ui.support;


import com.renrizo.app.remoteconfig.RemoteConfigWrapper;

public final class SupportPresenterFactory {

    public static SupportPresenter create(RemoteConfigWrapper featureToggles) {
        return new SupportPresenter(
                featureToggles
        );
    }
}
