/*
 * Returns the given Observable of user and state-code pairs unchanged. Used as a flatMap mapper,
 * it just removes one level of nesting. The shared INSTANCE holds no state.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Pair;

final class ObservableIdentityA<T, R> implements Function<Observable<Pair<UserEntity, String>>, ObservableSource<? extends Pair<UserEntity, String>>> {
    public static final ObservableIdentityA INSTANCE = new ObservableIdentityA();

    ObservableIdentityA() {
    }

    public final ObservableSource<? extends Pair<UserEntity, String>> apply(Observable<Pair<UserEntity, String>> observable) {
        return observable;
    }
}
