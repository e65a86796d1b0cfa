/*
 * Two-state marker choice for the small rack icon: Lookup.find returns AVAILABLE when the hub
 * reports free racks and FULL otherwise. Priority and selection are ignored, and each constant
 * carries a style name and an icon value.
 */
package com.renrizo.app.ui.map.annotation;

import com.renrizo.app.domain.Hub;

import kotlin.jvm.internal.Intrinsics;

public enum SmallRackMarkerState {

    AVAILABLE("rack-available-small", 2131231060),
    FULL("rack-full-small", 2131231065);

    /**
     * Single entry point for find; Lookup's private constructor prevents any other instance.
     */
    public static final SmallRackMarkerState.Lookup Companion = new SmallRackMarkerState.Lookup();

    public static final class Lookup {

        private Lookup() {
        }

        public final SmallRackMarkerState find(Hub rack) {
            Intrinsics.checkNotNullParameter(rack, "rack");

            return rack.isFreeRacks()
                    ? SmallRackMarkerState.AVAILABLE
                    : SmallRackMarkerState.FULL;
        }

    }

    private final String styleName;
    private final int iconRes;

    SmallRackMarkerState(String styleName, int iconRes) {
        this.styleName = styleName;
        this.iconRes = iconRes;
    }

    public String getStyleName() {
        return styleName;
    }

    public int getIconRes() {
        return iconRes;
    }

}
