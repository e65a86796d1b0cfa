/*
 * Flattens a List of PaymentPlanEntity into an Observable that emits each entity in list order, in
 * the shape that RxJava's flatMap expects.
 */
package com.renrizo.app.data;

import com.renrizo.app.paymentplan.data.PaymentPlanEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PaymentPlanListFlattener<T,R> implements Function<List<PaymentPlanEntity>, ObservableSource<? extends PaymentPlanEntity>> {
    public static final PaymentPlanListFlattener INSTANCE = new PaymentPlanListFlattener();
    @Override
    public ObservableSource<? extends PaymentPlanEntity> apply(List<PaymentPlanEntity> source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // An empty list yields an Observable that completes without emitting.
        return Observable.fromIterable(source);
    }
}
