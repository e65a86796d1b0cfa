/*
 * Identity step for RxJava that receives an Observable of (UserEntity, String) pairs and returns
 * that same Observable as its ObservableSource.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Passes the observable through unchanged.
final class PairSingleIdentity<T,R> implements Function<Observable<Pair<UserEntity, String>>, ObservableSource<? extends Pair<UserEntity, String>>> {
    public static final PairSingleIdentity INSTANCE = new PairSingleIdentity();
    @Override
    public ObservableSource<? extends Pair<UserEntity, String>> apply(Observable<Pair<UserEntity, String>> s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Returning the same object adds no operators, so emissions and errors pass through as
        // they are.
        return s;
    }
}
