/*
 * Wraps a held ApiService as a Kotlin function that passes a SubscriptionUpdateEntity to
 * resubscribeUser and returns the resulting Observable of UserEntity.
 */
package com.renrizo.app.data;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ChangePlanCall implements Function1<SubscriptionUpdateEntity, Observable<UserEntity>> {
    private final Object receiver;
    ChangePlanCall(ApiService apiService) {
        this.receiver = apiService;
    }

    @Override
    public final Observable<UserEntity> invoke(SubscriptionUpdateEntity p1) {
        // A null update fails here with NullPointerException, so resubscribeUser is not reached.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ApiService) receiver).resubscribeUser(p1);
    }
}
