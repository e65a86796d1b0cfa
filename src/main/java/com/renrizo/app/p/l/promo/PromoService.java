package com.renrizo.app.p.l.promo;

import h.a.g_2;

/**
 * Promo service
 */
public interface PromoService {

    /**
     * The promo code and networkId both reach ApiService.applyPromoCode unchanged.
     */
    g_2<String> applyPromoCode(String promoCode, int networkId);

}
