/*
 * Builds the network stack for two remote services: one OkHttp client with a logging interceptor,
 * certificate pinning and timeouts, then a Retrofit interface for each service on top of that
 * client, and repositories that wrap those interfaces. The client must exist first, because both
 * Retrofit builders take it as an argument, and the repositories need the built interfaces. Each
 * method creates a new object on every call and keeps no state between calls.
 */
package com.renrizo.app.data.di2;

import com.google.gson.Gson;
import com.renrizo.app.data3.SslPinConfig;
import com.renrizo.app.data.api.HelpApi;
import com.renrizo.app.data.api.IssuesApi;
import com.renrizo.app.data.repository2.HelpRepository;
import com.renrizo.app.data.repository2.HelpRepositoryImpl;
import com.renrizo.app.data.repository2.IssueRepository;
import com.renrizo.app.data.repository2.IssueRepositoryImpl;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule {

    /**
     * The interceptor is added as an application interceptor, so it sees each call once, before
     * OkHttp handles redirects and retries.
     */
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);

        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // OkHttp's wildcard pattern matches exactly one subdomain label and does not match the
        // bare domain. Arrays.copyOf passes the pinner a copy of the pins, not the shared static
        // array.
        pinnerBuilder.add("*.ridehub.example", Arrays.copyOf(SslPinConfig.sslPins, SslPinConfig.sslPins.length));
        builder.certificatePinner(pinnerBuilder.build());

        // This single value sets the connect, read and write timeouts, so changing it changes all
        // three.
        long timeOut = 60L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(timeOut, timeUnit);
        builder.readTimeout(timeOut, timeUnit);
        builder.writeTimeout(timeOut, timeUnit);
        return builder.build();
    }

    public HelpApi provideHelpApi(OkHttpClient okHttpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // A system property with this name replaces the default base URL. Retrofit rejects a base
        // URL whose path does not end in a slash, so any override must keep the trailing slash.
        builder.baseUrl(System.getProperty("bikeshare.help.url", "https://faq.ridehub.example/api/"));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okHttpClient);
        return builder.build().create(HelpApi.class);
    }

    public HelpRepository provideHelpRepository(HelpApi api) {
        return new HelpRepositoryImpl(api);
    }

    public IssuesApi provideIssuesApi(OkHttpClient okHttpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Uses the same override scheme as the help API, under a separate property name.
        builder.baseUrl(System.getProperty("bikeshare.issues.url", "https://api-issues.ridehub.example/"));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okHttpClient);
        return builder.build().create(IssuesApi.class);
    }

    /**
     * Gson goes to the repository directly, in addition to its use inside the Retrofit converter.
     */
    public IssueRepository provideIssuesRepository(IssuesApi api, Gson gson) {
        return new IssueRepositoryImpl(api, gson);
    }
}
