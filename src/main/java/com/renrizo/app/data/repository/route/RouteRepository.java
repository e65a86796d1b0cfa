/*
 * Contract for route data: listing routes for an id, changing a route's public flag or type, and
 * loading networks and routes together.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.model.aggregate.NetworksRoutes;
import com.renrizo.app.route.Route;

import io.reactivex.Observable;

import java.util.List;

public interface RouteRepository {

    Observable<List<Route>> getRoutes(int id);

    Observable<Route> getRoute(int id, boolean isPublic);

    Observable<Route> getRouteByType(int id, Route.RouteType type);

    Observable<NetworksRoutes> getOverview();

}
