package com.renrizo.app.data.repository.map;

import com.renrizo.app.search.hub.HubEntity;
import com.renrizo.app.search.hub.HubResponseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class HubResponseUnwrapper<T, R> implements Function<HubResponseEntity, ObservableSource<? extends HubEntity>> {
    public static final HubResponseUnwrapper INSTANCE = new HubResponseUnwrapper();

    @Override
    public final ObservableSource<? extends HubEntity> apply(HubResponseEntity hubResponse) {
        // Emits each element of getItems() separately so each hub is mapped on its own; an empty
        // collection emits nothing.
        return Observable.fromIterable(hubResponse.getItems());
    }
}
