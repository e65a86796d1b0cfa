/*
 * Converts a RentalLegacyEntity to RentalLegacy through the entity's mapToDomain. It is applied to
 * the single rental that Observable.just emits, so it runs once per getRouteNetwork call. A null
 * input fails the check.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.data.entity.RentalLegacyEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RentalLegacyMapper implements Function1<RentalLegacyEntity, RentalLegacy> {
    public static final RentalLegacyMapper INSTANCE;

    static {
        INSTANCE = new RentalLegacyMapper();
    }

    RentalLegacyMapper() {
    }

    @Override
    public final RentalLegacy invoke(RentalLegacyEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "p1");
        return entity.mapToDomain();
    }
}
