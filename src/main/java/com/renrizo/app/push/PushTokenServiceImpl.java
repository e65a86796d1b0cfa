/*
 * Sends a push token to the server through ApiService.
 */
package com.renrizo.app.push;

import com.renrizo.app.api.ApiService;

public final class PushTokenServiceImpl implements PushTokenService {

    private final ApiService webService;

    public PushTokenServiceImpl(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public io.reactivex.Completable registerToken(String fcmToken) {
        // The platform value is always "android".
        return webService.registerNotificationToken(fcmToken, "android");
    }
}
