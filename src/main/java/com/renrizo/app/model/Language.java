/*
 * Enum pairing each language with an int name id from PeriodCodes and a two-letter code.
 * Language.fromCode forwards to the shared Lookup, which maps a code back to its constant.
 */
package com.renrizo.app.model;

import com.renrizo.app.common.PeriodCodes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public enum Language implements Serializable {

    ENGLISH(PeriodCodes.languageEnglish, "en"),
    FRENCH(PeriodCodes.languageFrench, "fr"),
    SPANISH(PeriodCodes.languageSpanish, "es");

    /**
     * One shared Lookup instance; the null argument only selects the public marker constructor.
     */
    public static final Lookup LOOKUP = new Lookup(null);
    private final int nameResId;
    private final String code;

    Language(int nameResId, String code) {
        this.nameResId = nameResId;
        this.code = code;
    }

    public static Language fromCode(String code) {
        return LOOKUP.fromCode(code);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public static final class Lookup {
        private Lookup() {
        }

        public Lookup(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to English when no language has the given code.
        public final Language fromCode(String code) {
            // Scans in declaration order with exact, case-sensitive matching: "fr" returns FRENCH,
            // while "FR", "de" or null fall through to ENGLISH.
            for (Language language : Language.values()) {
                if (Intrinsics.areEqual(language.getCode(), code)) {
                    return language;
                }
            }
            return Language.ENGLISH;
        }
    }
}
