/*
 * Maps a hub and a selection flag to one of eight marker states, each carrying a style name, an
 * icon value and a text colour resource. Lookup.find builds a numeric code from the hub's
 * free-racks and priority flags plus the selection flag, then scans the constants for the one
 * whose stateCode matches. Every one of the eight flag combinations has its own constant and code,
 * so each input maps to exactly one state.
 */
package com.renrizo.app.ui.map.annotation;

import com.cdphpcycle.R;

import com.renrizo.app.domain.Hub;

import kotlin.jvm.internal.Intrinsics;

public enum RackMarkerState {

    AVAILABLE(256, "rack-available", 2131231056, R.color.marker_default_text),
    AVAILABLE_SELECTED(257, "rack-available-selected", 2131231057, R.color.marker_rack_available_selected_text),
    AVAILABLE_PRIORITY(256 + 16, "rack-available-priority", 2131231058, R.color.marker_default_text),
    AVAILABLE_PRIORITY_SELECTED(256 + 16 + 1, "rack-available-priority-selected", 2131231059, R.color.marker_rack_available_selected_text),

    FULL(0, "rack-full", 2131231061, R.color.marker_default_text),
    FULL_SELECTED(0 + 1, "rack-full-selected", 2131231062, R.color.marker_rack_full_selected_text),
    FULL_PRIORITY(0 + 16, "rack-full-priority", 2131231063, R.color.marker_default_text),
    FULL_PRIORITY_SELECTED(0 + 16 + 1, "rack-full-priority-selected", 2131231064, R.color.marker_rack_full_selected_text);

    /**
     * Singleton through which find is called; Lookup's private constructor means no other instance
     * exists.
     */
    public static final Lookup Companion = new Lookup();

    public static final class Lookup {

        private Lookup() {
        }

        // State code bits: 256 = free racks, 16 = priority, 1 = selected
        public final RackMarkerState find(Hub rack, boolean isSelected) {
            Intrinsics.checkNotNullParameter(rack, "rack");

            RackMarkerState r = null;
            // Scans in declaration order and stops at the first match; codes are unique, so only
            // one constant can match. Example: a hub with free racks that is not priority, and is
            // selected, gives 256 + 0 + 1 = 257, which matches AVAILABLE_SELECTED.
            for (RackMarkerState s : RackMarkerState.values()) {
                if (getStateCode(s) == (rack.isFreeRacks() ? 256 : 0) + (rack.isPriority() ? 16 : 0) + (isSelected ? 1 : 0)) {
                    r = s;
                    break;
                }
            }

            // The fallback applies only if no constant has the computed code; with all eight
            // combinations defined, this happens only if a constant is removed.
            return r == null
                ? RackMarkerState.AVAILABLE
                : r;
        }
    }

    private final int stateCode;
    private final String styleName;
    private final int iconRes;
    private final int textColorRes;

    RackMarkerState(int stateCode, String styleName, int iconRes, int textColorRes) {
        this.stateCode = stateCode;
        this.styleName = styleName;
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
    }

    /**
     * Static accessor that takes the state as an argument; find uses it to read each constant's
     * code.
     */
    public static int getStateCode(RackMarkerState state) {
        return state.stateCode;
    }

    public String getStyleName() {
        return styleName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

}
