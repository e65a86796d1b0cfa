/*
 * Pairs each small bike icon's map image name with its drawable. `forType` chooses one small icon
 * per bike type.
 */
package com.renrizo.app.ui.map.symbol.bike;

import com.cdphpcycle.R;

/**
 * small icons
 *
 */

public enum SmallBikeIcon {
    FREE_FLOATING("bike-free_floating-small", R.drawable.bike_free_floating_small),
    NO_COLLAPSED("bike-no-collapsed-small", R.drawable.bike_no_collapsed_small);

    public static final Companion companion = new Companion();

    private final String smallIconName;
    private final int smallIconRes;

    SmallBikeIcon(String smallIconName, int smallIconRes) {
        this.smallIconName = smallIconName;
        this.smallIconRes = smallIconRes;
    }

    public final String getSmallIconName() {
        return this.smallIconName;
    }

    public final int getSmallIconRes() {
        return this.smallIconRes;
    }

    public static final class Companion {


        private Companion() {
        }

        /**
         * Every type other than `FREE_FLOATING`, including null, maps to `NO_COLLAPSED`.
         */
        public final SmallBikeIcon forType(BikeType type) {
            return type == BikeType.FREE_FLOATING ? SmallBikeIcon.FREE_FLOATING
                    : SmallBikeIcon.NO_COLLAPSED;
        }
    }

}
