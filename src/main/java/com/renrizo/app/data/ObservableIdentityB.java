/*
 * Hands back its Observable of user and state-code pairs as is. As a flatMap mapper it merely
 * flattens nested streams. The single shared INSTANCE is stateless.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Pair;

final class ObservableIdentityB<T, R> implements Function<Observable<Pair<UserEntity, String>>, ObservableSource<? extends Pair<UserEntity, String>>> {
    public static final ObservableIdentityB INSTANCE = new ObservableIdentityB();

    ObservableIdentityB() {
    }

    public final ObservableSource<? extends Pair<UserEntity, String>> apply(Observable<Pair<UserEntity, String>> observable) {
        return observable;
    }
}
