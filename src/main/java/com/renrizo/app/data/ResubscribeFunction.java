/*
 * Binds an ApiService so that invoking with a SubscriptionUpdateEntity calls resubscribe on it. It
 * returns the resulting Observable of UserEntity as is.
 */
package com.renrizo.app.data;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class ResubscribeFunction implements Function1<SubscriptionUpdateEntity, Observable<UserEntity>> {
    /**
     * Held as Object and cast to ApiService at each invoke. The constructor only accepts an
     * ApiService.
     */
    private final Object receiver;
    ResubscribeFunction(ApiService apiService) {
        this.receiver = apiService;
    }

    @Override
    public final Observable<UserEntity> invoke(SubscriptionUpdateEntity subscriptionUpdateEntity) {
        return ((ApiService) this.receiver).resubscribe(subscriptionUpdateEntity);
    }
}
