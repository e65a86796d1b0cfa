/*
 * Names the two small hub marker icons and maps a Hub to one of them by vehicle availability
 * alone; priority, sponsorship and selection do not affect the choice.
 */
package com.renrizo.app.ui.map.annotation;

import com.renrizo.app.domain.Hub;

/**
 * A class representing small Hub annotation style.
 */
public enum SmallHubIcon {
    AVAILABLE("hub-available-small", 2131231049),
    EMPTY("hub-empty-small", 2131231054);

    private final String iconName;
    private final int iconRes;

    /**
     * A constructor for small Hub annotation style.
     */
    SmallHubIcon(String iconName, int iconRes) {
        this.iconName = iconName;
        this.iconRes = iconRes;
    }

    /**
     * Becomes the small icon image name of the hub-mode Symbol.Icons.
     */
    public final String getIconName() {
        return this.iconName;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SmallHubIcon fromHub(Hub hub) {
            return hub.isAvailableVehicles() ? SmallHubIcon.AVAILABLE : SmallHubIcon.EMPTY;
        }

        public Companion(Object marker) {
            this();
        }
    }

    public static final Companion companion = new Companion((Object) null);
}
