package com.renrizo.app.p.l.promo;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.api.WebServiceHelper;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

/**
 * Implementation of {@link PromoService}
 */
public final class PromoServiceImpl implements PromoService {

    private final ApiService webService;

    public PromoServiceImpl(ApiService webService) {
        k_2.e(webService, "webService");
        this.webService = webService;
    }

    /**
     * Failures are handled as in the auth service. Each error goes to WebServiceHelper with
     * BaseResponse and ApiException.
     */
    private g_2<String> parseError(Throwable throwable) {
        g_2<String> observable = WebServiceHelper.errorObservable(throwable,
                BaseResponse.class,
                ApiException.class);
        k_2.d(observable, "WebServiceHelper.parseEr…iceException::class.java)");
        return observable;
    }

    @Override
    public g_2<String> applyPromoCode(String promoCode, int networkId) {
        k_2.e(promoCode, "promoCode");
        // Both arguments go to the request unchanged, and any error is handed to parseError.
        g_2<String> stringObservable = webService
                .applyPromoCode(promoCode, networkId)
                .X(new f_2<Throwable, h_2<? extends String>>() {
                    @Override
                    public final h_2<? extends String> a(Throwable throwable) {
                        k_2.e(throwable, "throwable");
                        return parseError(throwable);
                    }
                })
                .V(h.a.n.b.a.a());
        k_2.d(stringObservable, "webService\n             …dSchedulers.mainThread())");
        return stringObservable;
    }
}
