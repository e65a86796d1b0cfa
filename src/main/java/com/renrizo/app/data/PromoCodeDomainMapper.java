/*
 * Converts a PromoCodeEntity into a domain PromoCode through the entity's mapToDomain. One
 * stateless INSTANCE serves every caller expecting a Kotlin Function1.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.PromoCode;
import com.renrizo.app.data.entity.PromoCodeEntity;

import kotlin.jvm.functions.Function1;

final class PromoCodeDomainMapper implements Function1<PromoCodeEntity, PromoCode> {
    public static final PromoCodeDomainMapper INSTANCE = new PromoCodeDomainMapper();

    PromoCodeDomainMapper() {
    }

    @Override
    public final PromoCode invoke(PromoCodeEntity promoCodeEntity) {
        // A null entity throws NullPointerException here.
        return promoCodeEntity.mapToDomain();
    }
}
