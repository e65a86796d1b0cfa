/*
 * Reads the default locale's language code once, when the class is first loaded, into a public
 * static field. A later change to the default locale is not picked up unless code assigns language
 * directly.
 */
package com.renrizo.app.ride;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHolder {
    public static String language;

    static {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        String defaultLanguage = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(defaultLanguage, "Locale.getDefault().language");
        language = defaultLanguage;
    }
}
