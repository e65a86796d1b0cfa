/*
 * Wraps RfidCardEntity.mapToDomain as a stateless Function1 singleton. RfidServiceImpl.addCard
 * applies it to the card returned by updateRfid.
 */
package com.renrizo.app.rfid.service;

import kotlin.jvm.functions.Function1;

import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.rfid2.RfidCardEntity;

final class CardMapper4 implements Function1<RfidCardEntity, RfidCard> {
    public static final CardMapper4 INSTANCE = new CardMapper4();

    CardMapper4() {
    }

    @Override
    public final RfidCard invoke(RfidCardEntity rfidCardEntity) {
        return rfidCardEntity.mapToDomain();
    }
}
