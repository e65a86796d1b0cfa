package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.data.entity.RentalLegacyEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper from RentalLegacyEntity to RentalLegacy, with the work done by mapToDomain. Use
 * INSTANCE, since the constructor is package-private.
 */
final class RentalLegacyMapper extends FunctionReferenceImpl implements Function1<RentalLegacyEntity, RentalLegacy> {
    public static final RentalLegacyMapper INSTANCE;

    static {
        RentalLegacyMapper mapper = new RentalLegacyMapper();
        INSTANCE = mapper;
    }

    RentalLegacyMapper() {
        super(1, RentalLegacyEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/RentalLegacy;", 0);
    }

    @Override
    public final RentalLegacy d(RentalLegacyEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "p1");
        return entity.mapToDomain();
    }
}
