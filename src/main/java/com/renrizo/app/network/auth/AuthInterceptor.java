/*
 * OkHttp interceptor that rebuilds each outgoing request with an Authorization bearer header, app
 * name and version headers, a user agent, and an Accept-Language taken from the stored user
 * language, then passes it down the chain.
 */
package com.renrizo.app.network.auth;

import com.renrizo.app.data2.PreferencesStore;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;

public final class AuthInterceptor implements Interceptor {

    private final PreferencesStore dataPreferences;

    public AuthInterceptor(PreferencesStore dataPreferences) {
        this.dataPreferences = dataPreferences;
    }

    // An Authorization header already on the request wins over the stored token
    private String resolveAuthorization(okhttp3.Headers headers) {
        String auth;
        if (headers.names().contains("Authorization")) {
            auth = headers.get("Authorization");
            Objects.requireNonNull(auth);
        } else {
            auth = dataPreferences.getUserToken();
        }
        return auth;
    }

    private String languageTag() {
        return dataPreferences.getUserLanguage();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String auth = resolveAuthorization(request.headers());

        Request.Builder requestBuilder = request.newBuilder();
        // header() replaces any existing value. A request that arrived with Authorization abc
        // therefore leaves with Bearer abc.
        requestBuilder.header("Authorization", "Bearer " + auth);
        requestBuilder.header("Application-Name", "Android");
        // The app version is read from the preferences store for both this header and the user
        // agent.
        requestBuilder.header("Application-Version", dataPreferences.getAppVersion());
        requestBuilder.header("User-Agent", "Pedalgo Android " + dataPreferences.getAppVersion());
        requestBuilder.header("Accept-Language", languageTag());
        // Method and body are copied from the original request, so only the headers differ.
        requestBuilder.method(request.method(), request.body());

        return chain.proceed(requestBuilder.build());
    }
}
