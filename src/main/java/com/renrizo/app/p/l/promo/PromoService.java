/*
 * Declares one reactive call that applies a promo code for a network id.
 */
package com.renrizo.app.p.l.promo;

import io.reactivex.Observable;

/**
 * Promo service
 */
public interface PromoService {

    Observable<String> applyPromoCode(String promoCode, int networkId);

}
