package com.renrizo.app.ui.map.symbol;

import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import j.d0.h_2;

public final class SymbolIconsKt {
    /**
     * These checks key on the icon image name, so the names in BikeIconType and SmallBikeIcon must
     * keep these words.
     */
    public static final boolean isSelected(Symbol receiver) {
        String iconImage = receiver.getIconImage();
        return h_2.H(iconImage, "selected", false, 2, null);
    }

    public static final boolean isSmallIcon(Symbol receiver) {
        String iconImage = receiver.getIconImage();
        return h_2.H(iconImage, "small", false, 2, null);
    }
}
