package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.data.entity.RentalLegacyEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Stateless mapper from RentalLegacyEntity to RentalLegacy, with the work done by mapToDomain. Use
 * INSTANCE, since the constructor is package-private.
 */
final class RentalLegacyMapper extends j_2 implements l_2<RentalLegacyEntity, RentalLegacy> {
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
        k_2.e(entity, "p1");
        return entity.mapToDomain();
    }
}
