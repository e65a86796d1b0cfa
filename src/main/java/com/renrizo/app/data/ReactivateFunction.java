/*
 * Binds an ApiService so that each invoke with a SubscriptionReactivateEntity calls reactivateUser
 * on it. It returns that call's Observable of UserEntity unchanged.
 */
package com.renrizo.app.data;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.payment4.SubscriptionReactivateEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class ReactivateFunction implements Function1<SubscriptionReactivateEntity, Observable<UserEntity>> {
    /**
     * Stored as Object and cast back on each call. Only the ApiService constructor sets it.
     */
    private final Object receiver;
    ReactivateFunction(ApiService apiService) {
        this.receiver = apiService;
    }

    @Override
    public final Observable<UserEntity> invoke(SubscriptionReactivateEntity subscriptionReactivateEntity) {
        return ((ApiService) this.receiver).reactivateUser(subscriptionReactivateEntity);
    }
}
