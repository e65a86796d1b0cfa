/*
 * Lists the eight big hub marker styles, one for each combination of vehicles available, priority
 * or sponsored, and selected. Each style carries a style name, an icon resource and a text color
 * resource. The companion maps a Hub and a selection state to a variant by summing bit flags and
 * matching the sum against each variant's flags.
 */
package com.renrizo.app.ui.map.annotation;

import com.cdphpcycle.R;
import com.renrizo.app.domain.Hub;

/**
 * A class representing Hub annotation style.
 */
public enum HubIconVariant {
    AVAILABLE(256, "hub-available", 2131231045, R.color.marker_default_text),
    AVAILABLE_SELECTED(257, "hub-available-selected", 2131231046, R.color.marker_hub_available_selected_text),
    AVAILABLE_PRIORITY(272, "hub-available-priority", 2131231047, R.color.marker_default_text),
    AVAILABLE_PRIORITY_SELECTED(273, "hub-available-priority-selected", 2131231048, R.color.marker_hub_available_selected_text),
    EMPTY(0, "hub-empty", 2131231050, R.color.marker_default_text),
    EMPTY_SELECTED(1, "hub-empty-selected", 2131231051, R.color.marker_hub_empty_selected_text),
    EMPTY_PRIORITY(16, "hub-empty-priority", 2131231052, R.color.marker_default_text),
    EMPTY_PRIORITY_SELECTED(17, "hub-empty-priority-selected", 2131231053, R.color.marker_hub_empty_selected_text),
    ;

    private final int flags;
    private final String styleName;
    private final int iconRes;
    private final int textColorRes;

    /**
     * A constructor for Hub annotation style.
     */
    HubIconVariant(int flags, String styleName, int iconRes, int textColorRes) {
        this.flags = flags;
        this.styleName = styleName;
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * Color resource id that IconsFactory uses as the key into its text color map.
     */
    public final int getTextColorRes() {
        return this.textColorRes;
    }

    public static final class Companion {
        /**
         * Scans values() in declaration order for the first variant whose flags equal the hub's
         * sum. For example, a hub with no vehicles that is sponsored and unselected sums to 0 + 16
         * + 0 = 16 and gets EMPTY_PRIORITY.
         */
        public final HubIconVariant fromHub(Hub hub, boolean isSelected) {
            HubIconVariant found = null;
            HubIconVariant[] variants = HubIconVariant.values();
            int count = variants.length;

            for (int index = 0; index < count; ++index) {
                HubIconVariant it = variants[index];
                // Flags: 256 = vehicles available, 16 = priority or sponsored, 1 = selected
                if (HubIconVariant.getFlags(it) == (hub.isAvailableVehicles() ? 256 : 0)
                        + (!hub.isPriority() && !hub.isSponsored() ? 0 : 16)
                        + (isSelected ? 1 : 0)) {
                    found = it;
                    break;
                }
            }

            HubIconVariant result;
            if (found != null) {
                result = found;
            } else {
                // Falls back to AVAILABLE when no flags match. Each of the eight possible sums has
                // a variant in the current list, so the fallback applies only if a variant or its
                // flags change.
                result = HubIconVariant.AVAILABLE;
            }

            return result;
        }

        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    public static final Companion companion = new Companion((Object) null);

    public static final int getFlags(HubIconVariant variant) {
        return variant.flags;
    }
}
