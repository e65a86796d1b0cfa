/*
 * Converts a RouteEntity to a Route through the entity's mapToDomain, applied to each item
 * getRoute emits. There is one shared INSTANCE, and a null entity fails the check.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.route.Route;
import com.renrizo.app.cardlist.RouteEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RouteMapper implements Function1<RouteEntity, Route> {
    public static final RouteMapper INSTANCE;

    static {
        INSTANCE = new RouteMapper();
    }

    RouteMapper() {
    }

    @Override
    public final Route invoke(RouteEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "p1");
        return entity.mapToDomain();
    }
}
