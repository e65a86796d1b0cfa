package com.renrizo.app.ui.map.symbol.bike;

import com.cdphpcycle.R;

/**
 * Alle Icons für die Bikes
 *
 * über diese wird mit {@link Companion#find(BikeType, boolean, boolean) find} das [BikeIconType] gefunden,
 * dieses enthält alle nötigen infomrationen für das korrekte Icon
 */
public enum BikeIconType {
    /**
     * Example: a sponsored, selected free-floating bike gives 256+16+1 = 273. Ids must stay
     * unique, since find returns the first match.
     */
    FREE_FLOATING(256, "bike-free_floating", R.drawable.bike_free_floating),
    FREE_FLOATING_SELECTED(257, "bike-free_floating-selected", R.drawable.bike_free_floating_selected),

    FREE_FLOATING_SPONSORED(256 + 16, "bike-free_floating-sponsored", R.drawable.bike_free_floating_sponsored),
    FREE_FLOATING_SPONSORED_SELECTED(256 + 16 + 1, "bike-free_floating-sponsored-selected", R.drawable.bike_free_floating_sponsored_selected),

    NO_COLLAPSED(0, "bike-no-collapsed", R.drawable.bike_no_collapsed_insert),
    NO_COLLAPSED_SELECTED(1, "bike-no-collapsed-selected", R.drawable.bike_no_collapsed_insert_selected);

    private final int typeId;
    private final String iconName;
    private final int iconRes;

    BikeIconType(int typeId, String iconName, int iconRes) {
        this.typeId = typeId;
        this.iconName = iconName;
        this.iconRes = iconRes;
    }

    public static final Companion companion = new Companion();


    /**
     * Id für ein BikeIconType, um auch zu prüfen was für ein aktueller type dies ist
     */
    public static final int getTypeId(BikeIconType receiver) {
        return receiver.typeId;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public static final class Companion {
        private Companion() {

        }

        public final BikeIconType find(BikeType type, boolean isSponsored, boolean isSelected) {
            // type id: 256 for free floating or 0 for hub bikes, plus 16 when sponsored and 1 when selected
            for (BikeIconType it : BikeIconType.values()) {
                if (BikeIconType.getTypeId(it) == (type == BikeType.FREE_FLOATING ? 256 : 0) + (isSponsored ? 16 : 0) + (isSelected ? 1 : 0)) {
                    return it;
                }
            }
            // No constant has id 16 or 17, so a sponsored hub bike uses the plain hub icon.
            return isSponsored ? find(type, false, isSelected) : BikeIconType.FREE_FLOATING;
        }
    }
}
