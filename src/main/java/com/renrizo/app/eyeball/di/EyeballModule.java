/*
 * Builds the eyeball chain from the bottom up. provideEyeballApi creates a Retrofit-backed API,
 * provideEyeballRepository wraps that API in EyeballRepositoryImpl, and provideEyeballInteractor
 * wraps the repository in an EyeballLocationSender. The module holds no state, so each call
 * returns a new object. The factory classes call these methods and pass in each dependency.
 */
package com.renrizo.app.eyeball.di;

import com.google.gson.Gson;
import com.renrizo.app.eyeball.EyeballLocationSender;
import com.renrizo.app.eyeball.api.EyeballApi;
import com.renrizo.app.eyeball.repository.EyeballRepository;
import com.renrizo.app.eyeball.repository.EyeballRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EyeballModule {

    public final EyeballLocationSender provideEyeballInteractor(EyeballRepository eyeballRepository) {
        Intrinsics.checkNotNullParameter(eyeballRepository, "eyeballRepository");

        return new EyeballLocationSender(eyeballRepository);
    }

    public final EyeballRepository provideEyeballRepository(EyeballApi webServiceEyeball) {
        Intrinsics.checkNotNullParameter(webServiceEyeball, "webServiceEyeball");

        return new EyeballRepositoryImpl(webServiceEyeball);
    }

    public final EyeballApi provideEyeballApi(OkHttpClient okHttpClient, Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        // The bikeshare.eyeball.url system property overrides the fixed default base URL. Retrofit
        // rejects a base URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("bikeshare.eyeball.url", "https://eyeball-api.example/"));
        // Gson converts request and response bodies. The RxJava2 adapter lets API methods return
        // Rx types such as the Completable that EyeballRepositoryImpl hands out.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okHttpClient);
        // create returns a generated implementation of the EyeballApi interface. The cast is
        // needed because the result is held as Object.
        Object eyeballApi = builder.build().create(EyeballApi.class);
        Intrinsics.checkNotNullExpressionValue(eyeballApi, "Retrofit.Builder()\n     \u2026rviceEyeball::class.java)");
        return (EyeballApi) eyeballApi;
    }
}
