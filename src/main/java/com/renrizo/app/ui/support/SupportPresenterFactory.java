package com.renrizo.app.ui.support;

import i.a.a;

import com.renrizo.app.remoteconfig.RemoteConfigWrapper;

public final class SupportPresenterFactory implements a {

    /**
     * Public entry point to the package-private constructor.
     */
    public static SupportPresenter newInstance(RemoteConfigWrapper featureToggles) {
        return new SupportPresenter(
                featureToggles
        );
    }
}
