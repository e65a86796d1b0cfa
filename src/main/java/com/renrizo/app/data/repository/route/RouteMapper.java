/*
 * Stateless shared mapper that getRoutes, and through it getOverview, uses to convert each route
 * entity into a domain route via mapToDomain.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.route.Route;
import com.renrizo.app.cardlist.RouteEntity;

import kotlin.jvm.functions.Function1;

final class RouteMapper implements Function1<RouteEntity, Route> {
    public static final RouteMapper INSTANCE = new RouteMapper();

    RouteMapper() {
    }

    @Override
    public final Route invoke(RouteEntity p1) {
        return p1.mapToDomain();
    }
}
