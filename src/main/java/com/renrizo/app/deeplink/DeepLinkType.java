/*
 * Lists the deep link kinds, each tied to the host string that selects it, and maps a host back to
 * its kind through Companion.fromValue.
 */
package com.renrizo.app.deeplink;

import java.util.Objects;

public enum DeepLinkType {

    UNKNOWN(""),
    MAP("map"),
    USER("user"),
    REGISTRATION("registration"),
    PROMO_CODE("apply_promo_code"),
    BOOK("book");

    public static final Companion Companion = new Companion();

    private final String value;

    DeepLinkType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Linear scan using an exact, case-sensitive match, so null or an unlisted host such as
         * Map returns UNKNOWN.
         */
        public final DeepLinkType fromValue(String value) {
            for (DeepLinkType type : DeepLinkType.values()) {
                if (Objects.equals(type.getValue(), value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
