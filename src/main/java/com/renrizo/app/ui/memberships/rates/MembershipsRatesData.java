/*
 * Immutable value object for one row of the rates list: a label, a value string and a RateType
 * that picks the row's layout. RateType carries an integer code so it can pass through a
 * RecyclerView as a view type, and fromCode turns that code back into the enum. equals, hashCode
 * and toString all use the three fields.
 */
package com.renrizo.app.ui.memberships.rates;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipsRatesData {

    /**
     * For rows with no value, such as headers, the value becomes the empty string rather than
     * null.
     */
    public MembershipsRatesData(String label, RateType type) {
        this(label, "", type);
    }

    /**
     * Defines the data type for the rates data. Paired with the type code which makes the
     * type code available in the outside world while preserving type safety
     */
    public enum RateType {
        /**
         * Returned by findByCode when no constant matches. Its -1 code stays apart from the
         * positive codes of the real row types.
         */
        UNKNOWN(-1),
        HEADER(1),
        ITEM(2),
        PLAN_DESCRIPTION(3);

        public static final Companion Companion = new Companion();

        private final int code;
        RateType (int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Scans values() in order and returns the first constant whose code equals the
             * argument. For example, code 2 gives ITEM, and code 7 gives UNKNOWN rather than null.
             */
            public final RateType findByCode(int code) {
                RateType match = null;
                RateType[] types = values();
                int length = types.length;

                for (int i = 0; i < length; ++i) {
                    RateType testPayType = types[i];
                    if (testPayType.getCode() == code) {
                        match = testPayType;
                        break;
                    }
                }

                return match != null ? match : UNKNOWN;
            }
        }

        /**
         * RatesAdapter uses this to turn a view type back into the enum before it switches on it.
         */
        public static final RateType fromCode(int code) {
            return Companion.findByCode(code);
        }
    }

    public MembershipsRatesData(String label, String value, RateType type) {
        this.label = label; 
        this.value = value;
        this.type = type;
    }

    private  final String label;

    private final RateType type;

    private final String value;

    public final String getLabel() {
        return label;
    }


    public final RateType getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }


    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise every field is compared with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof MembershipsRatesData) {
                MembershipsRatesData that = (MembershipsRatesData) other;
                if (Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.type, that.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        String text = this.label;
        // The usual 31-multiplier combination, with null fields counting as 0: (labelHash * 31 +
        // valueHash) * 31 + typeHash.
        int labelHash = (text != null ? text.hashCode() : 0) * 31;
        text = this.value;
        int valueHash = (labelHash + (text != null ? text.hashCode() : 0)) * 31;
        RateType rateType = this.type;
        return valueHash + (rateType != null ? rateType.hashCode() : 0);
    }


    @Override
    public String toString() {
        return "MembershipsRatesData(label=" + this.label + ", value=" + this.value + ", type=" + this.type + ")";
    }
}
