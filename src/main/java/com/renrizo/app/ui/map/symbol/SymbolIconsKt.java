/*
 * Infers a map symbol's state from its icon image name, matched case-sensitively. Icon names such
 * as "bike-free_floating-selected" must therefore keep these words.
 */
package com.renrizo.app.ui.map.symbol;

import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import kotlin.text.StringsKt;

public final class SymbolIconsKt {
    public static final boolean isSelected(Symbol receiver) {
        return StringsKt.contains(receiver.getIconImage(), "selected", false);
    }

    public static final boolean isSmallIcon(Symbol receiver) {
        return StringsKt.contains(receiver.getIconImage(), "small", false);
    }
}
