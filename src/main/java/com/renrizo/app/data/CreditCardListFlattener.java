/*
 * Turns a list of CreditCardEntity into an Observable that emits each card separately, in list
 * order, so it can serve as a flattening RxJava Function.
 */
package com.renrizo.app.data;

import com.renrizo.app.payment3.CreditCardEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class CreditCardListFlattener<T, R> implements Function<List<CreditCardEntity>, ObservableSource<? extends CreditCardEntity>> {
    public static final CreditCardListFlattener INSTANCE = new CreditCardListFlattener();

    CreditCardListFlattener() {
    }

    public final ObservableSource<? extends CreditCardEntity> apply(List<CreditCardEntity> list) {
        // An empty list gives an Observable that completes without emitting anything.
        return Observable.fromIterable(list);
    }
}
