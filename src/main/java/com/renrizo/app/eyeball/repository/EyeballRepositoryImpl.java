/*
 * Forwards each EyeballRequest to EyeballApi.postEyeballData and returns the resulting
 * Completable. Its completion and error signals are switched onto the Android main thread.
 */
package com.renrizo.app.eyeball.repository;

import com.renrizo.app.eyeball.api.EyeballApi;
import com.renrizo.app.eyeball.model.EyeballRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class EyeballRepositoryImpl implements EyeballRepository {
    private final EyeballApi webService;

    public EyeballRepositoryImpl(EyeballApi webServiceEyeball) {
        Intrinsics.checkNotNullParameter(webServiceEyeball, "webServiceEyeball");

        webService = webServiceEyeball;
    }

    @Override
    public io.reactivex.Completable fetchEyeballs(EyeballRequest eyeballLocation) {
        Intrinsics.checkNotNullParameter(eyeballLocation, "eyeballLocation");

        // observeOn only moves where the subscriber's callbacks run. It does not choose the thread
        // that performs the request.
        return webService.postEyeballData(eyeballLocation)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
