/*
 * Flattens a card list response into its route entities so getRoutes can map each one; an empty
 * item list emits nothing and yields an empty route list.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.cardlist.CardListResponse;
import com.renrizo.app.cardlist.RouteEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RouteResponseUnwrapper<T, R> implements Function<CardListResponse, ObservableSource<? extends RouteEntity>> {
    public static final RouteResponseUnwrapper INSTANCE = new RouteResponseUnwrapper();

    @Override
    public final ObservableSource<? extends RouteEntity> apply(CardListResponse routeResponse) {
        return Observable.fromIterable(routeResponse.getItems());
    }
}
