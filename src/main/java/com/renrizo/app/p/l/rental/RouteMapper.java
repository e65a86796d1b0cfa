package com.renrizo.app.p.l.rental;

import com.renrizo.app.route.Route;
import com.renrizo.app.cardlist.RouteEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Stateless mapper from RouteEntity to Route through the entity's mapToDomain. Use the one shared
 * INSTANCE.
 */
final class RouteMapper extends j_2 implements l_2<RouteEntity, Route> {
    public static final RouteMapper INSTANCE;

    static {
        RouteMapper mapper = new RouteMapper();
        INSTANCE = mapper;
    }

    RouteMapper() {
        super(1, RouteEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/route/Route;", 0);
    }

    @Override
    public final Route d(RouteEntity entity) {
        k_2.e(entity, "p1");
        return entity.mapToDomain();
    }
}
