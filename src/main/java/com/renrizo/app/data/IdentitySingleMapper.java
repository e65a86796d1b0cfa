/*
 * Function from an Observable of (SubscriptionSignUpEntity, UserEntity, TokenEntity) triples to
 * that same stream, for a place where RxJava expects a transform step but no change is wanted.
 */
package com.renrizo.app.data;

import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.payment4.SubscriptionSignUpEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

// Passes the observable through unchanged.
final class IdentitySingleMapper<T,R> implements Function<Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>>, ObservableSource<? extends Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>>> {
    /**
     * The class keeps no state, so this one object can serve every use.
     */
    public static final IdentitySingleMapper INSTANCE = new IdentitySingleMapper();
    @Override
    public ObservableSource<? extends Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> apply(Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> s) {
        // A null input throws NullPointerException rather than producing a null source.
        Intrinsics.checkNotNullParameter(s, "s");
        return s;
    }
}
