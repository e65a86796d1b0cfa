/*
 * Binds an ApiService so that each invoke with a SubscriptionSignUpEntity calls
 * registerAndSubscribe on that service. It returns that call's Observable of UserEntity without
 * changing it.
 */
package com.renrizo.app.data;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.payment4.SubscriptionSignUpEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Bound reference to ApiService.registerUser on the service passed in.
 */
final class RegisterUserFunction implements Function1<SubscriptionSignUpEntity, Observable<UserEntity>> {
    private final Object receiver;
    RegisterUserFunction(ApiService apiService) {
        this.receiver = apiService;
    }

    @Override
    public final Observable<UserEntity> invoke(SubscriptionSignUpEntity subscriptionSignUpEntity) {
        // The service is called only when invoke runs, not when the function is built. The
        // receiver is cast back from Object on every call.
        return ((ApiService) this.receiver).registerAndSubscribe(subscriptionSignUpEntity);
    }
}
