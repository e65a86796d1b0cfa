/*
 * Maps a card type to its icon drawable; any enum constant without a case here gets the
 * unknown-card icon.
 */
package com.renrizo.app.ui.card.icon;

import com.cdphpcycle.R;
import com.renrizo.app.creditcard.CreditCard;

import kotlin.jvm.internal.Intrinsics;

public final class CardIcons {
    /**
     * A null type throws from the Kotlin null check before the switch runs.
     */
    public static int getCardIconRes(CreditCard.CardType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case AMERICAN_EXPRESS:
                return R.drawable.card_amex;
            case DISCOVER:
                return R.drawable.card_discover;
            case JCB:
                return R.drawable.card_jcb;
            case MASTERCARD:
                return R.drawable.card_mastercard;
            case VISA:
                return R.drawable.card_visa;
            case DINERS_CLUB:
                return R.drawable.card_diners;
            default:
                return R.drawable.card_unknown;
        }
    }
}
