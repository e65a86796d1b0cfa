/*
 * Ends a ride by signing the user out both remotely and locally. The remote logout is started and
 * left to run unobserved, and the local session is cleared right after.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.remote.UserRentalApi;

import kotlin.jvm.internal.Intrinsics;

public final class RideEndHandler {

    private final UserRentalApi userRepository;
    private final SessionManager preferencesUser;
    private final PreferencesStore dataPreferences;

    public RideEndHandler(final UserRentalApi userRepository,
                          final SessionManager preferencesUser,
                          final PreferencesStore dataPreferences) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(preferencesUser, "preferencesUser");
        Intrinsics.checkNotNullParameter(dataPreferences, "dataPreferences");
        this.userRepository = userRepository;
        this.preferencesUser = preferencesUser;
        this.dataPreferences = dataPreferences;
    }

    public final void endRide() {
        // Fire and forget: completion and errors are ignored.
        userRepository
                .logout()
                .subscribe(RideEndCompleteAction.instance, RideEndErrorHandler.instance);

        // Runs as soon as subscribe returns, without waiting, so the local session is cleared even
        // if the remote logout is still pending or later fails.
        preferencesUser.logout();
    }
}
