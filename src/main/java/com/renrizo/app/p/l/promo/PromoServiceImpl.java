/*
 * Applies a promo code by forwarding the code and the network id to the ApiService. Any failure is
 * replaced by the stream from parseError, and results are delivered on the Android main thread.
 * The error handling is the same as in the auth service implementation.
 */
package com.renrizo.app.p.l.promo;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link PromoService}
 */
public final class PromoServiceImpl implements PromoService {

    private final ApiService webService;

    public PromoServiceImpl(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    /**
     * Passes the failure, with the response and exception classes, to ApiErrors.errorObservable;
     * that stream takes the place of the failed call.
     */
    private Observable<String> parseError(Throwable throwable) {
        Observable<String> observable = ApiErrors.errorObservable(throwable,
                BaseResponse.class,
                ApiException.class);
        Intrinsics.checkNotNullExpressionValue(observable, "WebServiceHelper.parseEr…iceException::class.java)");
        return observable;
    }

    @Override
    public Observable<String> applyPromoCode(String promoCode, int networkId) {
        // A null code fails here. networkId is a primitive, so any int, including zero or a
        // negative value, is sent as given.
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        // Errors are resumed before observeOn, so both success and failure arrive on the main
        // thread.
        Observable<String> stringObservable = webService
                .applyPromoCode(promoCode, networkId)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public final ObservableSource<? extends String> apply(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");
                        return parseError(throwable);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(stringObservable, "webService\n             …dSchedulers.mainThread())");
        return stringObservable;
    }
}
