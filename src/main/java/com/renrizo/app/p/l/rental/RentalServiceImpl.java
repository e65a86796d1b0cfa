/*
 * Builds rental views from the ApiService. getRouteNetwork2 fetches a rental by id, then fetches
 * that rental's route and network and zips them with the rental into a RentalRouteNetwork.
 * getCurrentRentals fetches the current rentals and maps them to the domain type. Each stage
 * converts entities through the stateless singleton mappers wrapped in FunctionAdapter, and both
 * public results are delivered on the Android main thread. Unlike the auth and promo services,
 * failures here pass through unchanged.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.route.Route;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.entity.RentalLegacyEntity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link RentalService}
 */
public final class RentalServiceImpl implements RentalService {

    private final ApiService webService;

    public RentalServiceImpl(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    /**
     * Combines one rental with its route and network. Observable.just emits exactly one item, so
     * zip emits at most one aggregate and then completes. If getRoute or getNetwork fails, that
     * error passes downstream; if either ends empty, no aggregate is emitted.
     */
    private Observable<RentalRouteNetwork> getRouteNetwork(final RentalLegacyEntity rental) {

        Observable<RentalLegacy> rentalObservable = Observable
                .just(rental)
                .map(new FunctionAdapter(RentalLegacyMapper.INSTANCE));

        Observable<Route> routeObservable = webService
                .getRoute(rental.getRouteId())
                .map(new FunctionAdapter(RouteMapper.INSTANCE));

        // Two mapping steps: the entity becomes NetworkDetails, and NetworkDetails is then wrapped
        // in a Network.
        Observable<Network> networkObservable = webService
                .getNetwork(rental.getNetworkId())
                .map(new FunctionAdapter(NetworkDetailsMapper.INSTANCE))
                .map(new FunctionAdapter(NetworkFactory.INSTANCE));

        // Keep the sources in the order rental, route, network. Function3Adapter passes them by
        // position to RouteNetworkFactory, and because of the raw types a swap compiles but fails
        // with ClassCastException at run time.
        Observable<RentalRouteNetwork> mergeObservable = Observable
                .zip(rentalObservable, routeObservable, networkObservable,
                        new Function3Adapter(RouteNetworkFactory.INSTANCE));
        Intrinsics.checkNotNullExpressionValue(mergeObservable, "Observable.zip(\n        \u2026n3(::RentalRouteNetwork))");
        return mergeObservable;
    }

    @Override
    public Observable<RentalRouteNetwork> getRouteNetwork2(int id) {
        // flatMap runs getRouteNetwork for each rental that getRental emits. Errors from getRental
        // and from the inner streams reach the subscriber as they are.
        Observable<RentalRouteNetwork> rentalRouteNetworkObservable = webService
                .getRental(id)
                .flatMap(new FunctionAdapter(new Function1<RentalLegacyEntity, Observable<RentalRouteNetwork>>() {
                    @Override
                    public final Observable<RentalRouteNetwork> invoke(RentalLegacyEntity rental) {
                        Intrinsics.checkNotNullParameter(rental, "p1");
                        return getRouteNetwork(rental);
                    }
                }))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(rentalRouteNetworkObservable, "webService\n             …dSchedulers.mainThread())");
        return rentalRouteNetworkObservable;
    }

    @Override
    public Observable<CurrentRentals> getCurrentRentals() {
        Observable<CurrentRentals> currentRentalsObservable = ApiService.ApiDefaults
                .getCurrentRentalsWithDefaults(webService, null, 1, null)
                .map(new FunctionAdapter(CurrentRentalsMapper.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(currentRentalsObservable, "webService\n             \u2026dSchedulers.mainThread())");
        return currentRentalsObservable;
    }
}
