package com.renrizo.app.p.l.auth;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.api.WebServiceHelper;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

/**
 * Implementation of {@link AuthService}
 */
public final class AuthServiceImpl implements AuthService {

    private final ApiService webService;

    public AuthServiceImpl(ApiService webService) {
        k_2.e(webService, "webService");
        this.webService = webService;
    }

    /**
     * Shared failure handler for both requests. Each error goes to WebServiceHelper with
     * BaseResponse and ApiException, so fetchToken and login turn failures into results the same
     * way.
     */
    private g_2<String> parseError(Throwable throwable) {
        g_2<String> observable = WebServiceHelper.errorObservable(throwable,
                BaseResponse.class,
                ApiException.class);
        k_2.d(observable, "WebServiceHelper.parseEr…iceException::class.java)");
        return observable;
    }

    @Override
    public g_2<String> fetchToken() {
        // The Throwable handler passes every error to parseError. Keep the same handler in both
        // methods so callers can treat their failures alike.
        g_2<String> stringObservable = webService
                .requestPersonalData()
                .X(new f_2<Throwable, h_2<? extends String>>() {
                    @Override
                    public final h_2<? extends String> a(Throwable throwable) {
                        k_2.e(throwable, "throwable");
                        return parseError(throwable);
                    }
                })
                .V(h.a.n.b.a.a());
        k_2.d(stringObservable, "webService\n            .…dSchedulers.mainThread())");
        return stringObservable;
    }

    @Override
    public g_2<String> login(String password) {
        k_2.e(password, "password");
        g_2<String> stringObservable = webService
                .deleteAccount(password)
                .X(new f_2<Throwable, h_2<? extends String>>() {
                    @Override
                    public final h_2<? extends String> a(Throwable throwable) {
                        k_2.e(throwable, "throwable");
                        return parseError(throwable);
                    }
                })
                .V(h.a.n.b.a.a());
        k_2.d(stringObservable, "webService\n            .…dSchedulers.mainThread())");
        return stringObservable;
    }
}
