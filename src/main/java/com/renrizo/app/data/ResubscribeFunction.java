package com.renrizo.app.data;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ApiService.resubscribe on the given service, letting it be passed as a Kotlin
 * Function1.
 */
final class ResubscribeFunction extends FunctionReferenceImpl implements Function1<SubscriptionUpdateEntity, Observable<UserEntity>> {
    ResubscribeFunction(ApiService apiService) {
        super(1, apiService, ApiService.class, "resubscribe",
                "resubscribe(Lcom/renrizo/app/data/entity/subscription/SubscriptionUpdateEntity;)Lio/reactivex/Observable;",
                0);
    }

    @Override
    public final Observable<UserEntity> invoke(SubscriptionUpdateEntity subscriptionUpdateEntity) {
        // The receiver is the ApiService from the constructor, so the cast always succeeds.
        return ((ApiService) this.receiver).resubscribe(subscriptionUpdateEntity);
    }
}
