/*
 * Represents one hub marker as an immutable value holding its ids, position, text style and two
 * precomputed Icons sets, one for hub mode and one for rack mode. Building a Symbol from a Hub
 * runs the nested IconsFactory twice. The factory derives image names, count text and text colors
 * from the hub's state through HubIconVariant, SmallHubIcon and the rack marker lookups. The
 * mappers later choose one Icons set by annotation type, then its small or big image by selection.
 * Equality and hashing cover every field.
 */
package com.renrizo.app.ui.map.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.ui.map.symbol.BaseSymbol;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * A class representing a symbol drawn on the map.
 */
public final class Symbol extends BaseSymbol {

    private final int hubId;
    private final int networkId;
    private final LatLng location;
    private final Icons iconsHub;
    private final Icons iconsRack;
    private final TextStyle textStyle;

    public Symbol(int hubId, int networkId, LatLng location, Icons iconsHub, Icons iconsRack, TextStyle textStyle) {
        // Passes the fixed string "Hub" to BaseSymbol for every symbol, including those later
        // drawn in rack mode.
        super("Hub");

        this.hubId = hubId;
        this.networkId = networkId;
        this.location = location;
        this.iconsHub = iconsHub;
        this.iconsRack = iconsRack;
        this.textStyle = textStyle;
    }

    /**
     * Needs the hub's location, because it is wrapped in a LatLng; the mappers skip hubs without a
     * location before calling this. The same textColors map and anchor feed both Icons sets.
     */
    public Symbol(Hub rackHub, Map<Integer, String> textColors, TextStyle textStyle, String bigIconAnchor) {
        this(
                rackHub.getId(),
                rackHub.getNetworkId(),
                new LatLng(rackHub.getLocation()),
                Icons.factory.forHub(rackHub, textColors, bigIconAnchor),
                Icons.factory.forRack(rackHub, textColors, bigIconAnchor),
                textStyle
        );
    }

    public final int getHubId() {
        return this.hubId;
    }

    public final Icons getIconsHub() {
        return this.iconsHub;
    }

    public final Icons getIconsRack() {
        return this.iconsRack;
    }

    public final LatLng getLocation() {
        return this.location;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Symbol) {
                Symbol that = (Symbol) other;
                // Compares all six fields, with LatLng, Icons and TextStyle checked by their own
                // equals and nulls equal only to nulls.
                if (this.hubId == that.hubId && this.networkId == that.networkId && Intrinsics.areEqual(this.location, that.location) && Intrinsics.areEqual(this.iconsHub, that.iconsHub) && Intrinsics.areEqual(this.iconsRack, that.iconsRack) && Intrinsics.areEqual(this.textStyle, that.textStyle)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order by repeated multiply-by-31; null references add
        // 0.
        int result = (this.hubId * 31 + this.networkId) * 31;
        LatLng location = this.location;
        result = (result + (location != null ? location.hashCode() : 0)) * 31;
        Icons icons = this.iconsHub;
        result = (result + (icons != null ? icons.hashCode() : 0)) * 31;
        icons = this.iconsRack;
        result = (result + (icons != null ? icons.hashCode() : 0)) * 31;
        TextStyle textStyle = this.textStyle;
        return result + (textStyle != null ? textStyle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Symbol(hubId=" + this.hubId + ", networkId=" + this.networkId + ", location=" + this.location + ", iconsHub=" + this.iconsHub + ", iconsRack=" + this.iconsRack + ", textStyle=" + this.textStyle + ")";
    }

    /**
     * Holds the image names, count text and text colors for one marker in one mode: a small image
     * plus unselected and selected big forms.
     */
    public static final class Icons {
        /**
         * Shared factory instance; forHub and forRack read only their arguments and keep no state.
         */
        public static final Icons.IconsFactory factory = new Icons.IconsFactory((Object) null);
        private final String smallIconImage;
        private final String bigIconText;
        private final String bigIconImage;
        private final String bigIconTextColor;
        private final String bigSelectedIconImage;
        private final String bigSelectedIconTextColor;
        /**
         * Anchor passed through unchanged from the caller; the mapper applies it only to the big
         * icon.
         */
        private final String bigIconAnchor;

        public final String getBigIconAnchor() {
            return this.bigIconAnchor;
        }

        public final String getBigIconImage() {
            return this.bigIconImage;
        }

        public final String getBigIconText() {
            return this.bigIconText;
        }

        public final String getBigIconTextColor() {
            return this.bigIconTextColor;
        }

        public final String getBigSelectedIconImage() {
            return this.bigSelectedIconImage;
        }

        public Icons(String smallIconImage, String bigIconText, String bigIconImage, String bigIconTextColor, String bigSelectedIconImage, String bigSelectedIconTextColor, String bigIconAnchor) {
            this.smallIconImage = smallIconImage;
            this.bigIconText = bigIconText;
            this.bigIconImage = bigIconImage;
            this.bigIconTextColor = bigIconTextColor;
            this.bigSelectedIconImage = bigSelectedIconImage;
            this.bigSelectedIconTextColor = bigSelectedIconTextColor;
            this.bigIconAnchor = bigIconAnchor;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Icons) {
                    Icons that = (Icons) other;
                    if (Intrinsics.areEqual(this.smallIconImage, that.smallIconImage) && Intrinsics.areEqual(this.bigIconText, that.bigIconText) && Intrinsics.areEqual(this.bigIconImage, that.bigIconImage) && Intrinsics.areEqual(this.bigIconTextColor, that.bigIconTextColor) && Intrinsics.areEqual(this.bigSelectedIconImage, that.bigSelectedIconImage) && Intrinsics.areEqual(this.bigSelectedIconTextColor, that.bigSelectedIconTextColor) && Intrinsics.areEqual(this.bigIconAnchor, that.bigIconAnchor)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final String getBigSelectedIconTextColor() {
            return this.bigSelectedIconTextColor;
        }

        public final String getSmallIconImage() {
            return this.smallIconImage;
        }

        @Override
        public int hashCode() {
            String value = this.smallIconImage;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.bigIconText;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.bigIconImage;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.bigIconTextColor;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.bigSelectedIconImage;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.bigSelectedIconTextColor;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.bigIconAnchor;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Icons(smallIconImage=" + this.smallIconImage + ", bigIconText=" + this.bigIconText + ", bigIconImage=" + this.bigIconImage + ", bigIconTextColor=" + this.bigIconTextColor + ", bigSelectedIconImage=" + this.bigSelectedIconImage + ", bigSelectedIconTextColor=" + this.bigSelectedIconTextColor + ", bigIconAnchor=" + this.bigIconAnchor + ")";
        }

        public static final class IconsFactory {
            /**
             * Derives hub-mode icons from vehicle availability, priority or sponsorship, and the
             * available vehicle count.
             */
            public final Symbol.Icons forHub(Hub hub, Map<Integer, String> textColors, String bigIconAnchor) {
                String smallIcon = SmallHubIcon.companion.fromHub(hub).getIconName();
                // Negative counts show as "0": an amount of -2 gives "0", and 7 gives "7".
                String bigIconText = String.valueOf(hub.getAvailableVehiclesAmount() > 0 ? hub.getAvailableVehiclesAmount() : 0);
                // The variant is looked up once unselected and once selected. A sponsored hub with
                // vehicles therefore gets the AVAILABLE_PRIORITY and AVAILABLE_PRIORITY_SELECTED
                // style names.
                HubIconVariant variant = HubIconVariant.companion.fromHub(hub, false);
                String bigIcon = variant.getStyleName();
                variant = HubIconVariant.companion.fromHub(hub, true);
                String bigSelectedIcon = variant.getStyleName();
                // Text colors are looked up by the variant's color resource id. A missing key
                // gives "#FFFFFF" for the unselected icon and "#000000" for the selected one.
                String textColor = textColors.get(HubIconVariant.companion.fromHub(hub, false).getTextColorRes());
                String bigIconTextColor = textColor != null ? textColor : "#FFFFFF";
                textColor = textColors.get(HubIconVariant.companion.fromHub(hub, true).getTextColorRes());
                String bigSelectedIconTextColor = textColor != null ? textColor : "#000000";
                return new Symbol.Icons(smallIcon, bigIconText, bigIcon, bigIconTextColor, bigSelectedIcon, bigSelectedIconTextColor, bigIconAnchor);
            }

            /**
             * Mirrors forHub for rack mode: the count comes from free racks, and the styles and
             * color resource ids come from SmallRackMarkerState and RackMarkerState.
             */
            public final Symbol.Icons forRack(Hub rack, Map<Integer, String> textColors, String bigIconAnchor) {
                String smallIcon = SmallRackMarkerState.Companion.find(rack).getStyleName();
                // Zero or negative free rack counts show as "0".
                String bigIconText = String.valueOf(rack.getFreeRacks() > 0 ? rack.getFreeRacks() : 0);
                RackMarkerState.Lookup lookup = RackMarkerState.Companion;
                String bigIcon = lookup.find(rack, false).getStyleName();
                String bigSelectedIcon = lookup.find(rack, true).getStyleName();
                // Same fallback as forHub: white when the unselected color id has no entry, black
                // for the selected one.
                String textColor = textColors.get(lookup.find(rack, false).getTextColorRes());
                String bigIconTextColor = textColor != null ? textColor : "#FFFFFF";
                textColor = textColors.get(lookup.find(rack, true).getTextColorRes());
                String bigSelectedIconTextColor = textColor != null ? textColor : "#000000";

                return new Symbol.Icons(smallIcon, bigIconText, bigIcon, bigIconTextColor, bigSelectedIcon, bigSelectedIconTextColor, bigIconAnchor);
            }

            private IconsFactory() {
            }

            public IconsFactory(Object marker) {
                this();
            }
        }
    }

    /**
     * Label settings shared by both modes of a symbol. Size, anchor and vertical offset go to the
     * Mapbox symbol options; font has no getter and is read only by equals, hashCode and toString.
     */
    public static final class TextStyle {
        private final float size;
        private final String anchor;
        /**
         * Vertical text offset; the mapper pairs it with a horizontal offset of 0.
         */
        private final float offsetVertical;
        private final String font;

        public TextStyle(float size, String anchor, float offsetVertical, String font) {
            this.size = size;
            this.anchor = anchor;
            this.offsetVertical = offsetVertical;
            this.font = font;
        }

        public final String getAnchor() {
            return this.anchor;
        }

        public final float getOffsetVertical() {
            return this.offsetVertical;
        }

        public final float getSize() {
            return this.size;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TextStyle) {
                    TextStyle that = (TextStyle) other;
                    // Floats are compared with Float.compare, consistent with the floatToIntBits
                    // values in hashCode.
                    if (Float.compare(this.size, that.size) == 0 && Intrinsics.areEqual(this.anchor, that.anchor) && Float.compare(this.offsetVertical, that.offsetVertical) == 0 && Intrinsics.areEqual(this.font, that.font)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = Float.floatToIntBits(this.size) * 31;
            String anchor = this.anchor;
            result = ((result + (anchor != null ? anchor.hashCode() : 0)) * 31 + Float.floatToIntBits(this.offsetVertical)) * 31;
            String font = this.font;
            return result + (font != null ? font.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TextStyle(size=" + this.size + ", anchor=" + this.anchor + ", offsetVertical=" + this.offsetVertical + ", font=" + this.font + ")";
        }
    }
}
