/*
 * Implements the auth calls by forwarding each one to the ApiService. fetchToken requests personal
 * data, and login sends the password to the deleteAccount endpoint. Both chains replace any
 * upstream failure with the stream that parseError builds. They then deliver results on the
 * Android main thread, so subscribers can update UI state directly.
 */
package com.renrizo.app.p.l.auth;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link AuthService}
 */
public final class AuthServiceImpl implements AuthService {

    /**
     * The single network gateway shared by both calls, set once in the constructor.
     */
    private final ApiService webService;

    public AuthServiceImpl(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    /**
     * Hands the failure, with the response and exception classes, to ApiErrors.errorObservable and
     * returns the stream it builds. The null check makes a null result throw here rather than
     * later in the chain.
     */
    private Observable<String> parseError(Throwable throwable) {
        Observable<String> observable = ApiErrors.errorObservable(throwable,
                BaseResponse.class,
                ApiException.class);
        Intrinsics.checkNotNullExpressionValue(observable, "WebServiceHelper.parseEr…iceException::class.java)");
        return observable;
    }

    @Override
    public Observable<String> fetchToken() {
        // onErrorResumeNext comes before observeOn, so the replacement stream from parseError also
        // reaches subscribers on the main thread.
        Observable<String> stringObservable = webService
                .requestPersonalData()
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public final ObservableSource<? extends String> apply(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");
                        return parseError(throwable);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(stringObservable, "webService\n            .…dSchedulers.mainThread())");
        return stringObservable;
    }

    @Override
    public Observable<String> login(String password) {
        // A null password fails at once, before any request is built.
        Intrinsics.checkNotNullParameter(password, "password");
        // Sends the password to deleteAccount unchanged; errors take the same parseError path as
        // in fetchToken.
        Observable<String> stringObservable = webService
                .deleteAccount(password)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public final ObservableSource<? extends String> apply(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");
                        return parseError(throwable);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(stringObservable, "webService\n            .…dSchedulers.mainThread())");
        return stringObservable;
    }
}
