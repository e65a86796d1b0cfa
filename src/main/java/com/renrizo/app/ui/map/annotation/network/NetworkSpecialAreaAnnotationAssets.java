/*
 * Turns each kind of special network area into the strings a map annotation draws it with: a line
 * color, a fill color and an icon name. The Context constructor builds one ZoneStyleOptions per
 * SpecialAreaZone constant, resolving its two color resources through
 * CommonExtensionsKt.colorResToRgbaString and taking its label as the icon name. The three getters
 * then take an AreaZone, pick the matching ZoneStyleOptions by its runtime subtype and return one
 * of its strings. All fields are final and set once in the constructors, so lookups never change
 * what they return.
 */
package com.renrizo.app.ui.map.annotation.network;

import android.content.Context;

import com.cdphpcycle.R;
import com.renrizo.app.CommonExtensionsKt;
import com.renrizo.app.model.network.AreaZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkSpecialAreaAnnotationAssets {

    /**
     * One style set per zone kind; the constructor rejects null for each, and the getters below
     * choose among exactly these four.
     */
    private final ZoneStyleOptions noParkingZone;
    private final ZoneStyleOptions noGoZone;
    private final ZoneStyleOptions speedLimitZone;
    private final ZoneStyleOptions specialAreaZone;


    /**
     * All four ZoneStyleOptions are built eagerly, so the Context must resolve every color
     * resource here, and each is resolved once rather than on every lookup.
     */
    public NetworkSpecialAreaAnnotationAssets(Context context) {
        this(
                new ZoneStyleOptions(context, SpecialAreaZone.NO_PARKING_ZONE),
                new ZoneStyleOptions(context, SpecialAreaZone.NO_GO_ZONE),
                new ZoneStyleOptions(context, SpecialAreaZone.SPEED_LIMIT_ZONE),
                new ZoneStyleOptions(context, SpecialAreaZone.SPECIAL_AREA_ZONE)
        );
    }


    /**
     * Takes prebuilt options, so styles need not come from SpecialAreaZone resources; each
     * argument is checked by Intrinsics.checkNotNullParameter, which throws before any field is
     * assigned.
     */
    public NetworkSpecialAreaAnnotationAssets(ZoneStyleOptions noParkingZone, ZoneStyleOptions noGoZone, ZoneStyleOptions speedLimitZone, ZoneStyleOptions specialAreaZone) {
        Intrinsics.checkNotNullParameter(noParkingZone, "noParkingZone");
        Intrinsics.checkNotNullParameter(noGoZone, "noGoZone");
        Intrinsics.checkNotNullParameter(speedLimitZone, "speedLimitZone");
        Intrinsics.checkNotNullParameter(specialAreaZone, "specialAreaZone");
        this.noParkingZone = noParkingZone;
        this.noGoZone = noGoZone;
        this.speedLimitZone = speedLimitZone;
        this.specialAreaZone = specialAreaZone;
    }


    /**
     * Maps the zone's subtype to its options and returns the fill color; for example an
     * AreaZone.NoGoZone yields the string built from
     * R.color.polygon_network_special_area_no_go_zone_fill when the Context constructor was used.
     * A null argument throws at the parameter check.
     */
    public final String getFillColor(AreaZone specialArea) {
        Intrinsics.checkNotNullParameter(specialArea, "specialArea");
        ZoneStyleOptions styleOptions;
        if (specialArea instanceof AreaZone.NoParkingZone) {
            styleOptions = noParkingZone;
        } else if (specialArea instanceof AreaZone.NoGoZone) {
            styleOptions = noGoZone;
        } else if (specialArea instanceof AreaZone.SpeedLimitZone) {
            styleOptions = speedLimitZone;
        } else if (specialArea instanceof AreaZone.SpecialAreaZone) {
            styleOptions = specialAreaZone;
        } else {
            // Reached by any AreaZone that is none of the four subtypes tested above; such a zone
            // gets no default style and the call fails.
            throw new NoWhenBranchMatchedException();
        }
        return styleOptions.getFillColor();
    }

    /**
     * Same subtype dispatch as getFillColor, returning the stored label; with the Context
     * constructor, SPEED_LIMIT_ZONE gives "SpeedLimit" and SPECIAL_AREA_ZONE gives null, so
     * callers must handle a null icon name.
     */
    public final String getIconName(AreaZone specialArea) {
        Intrinsics.checkNotNullParameter(specialArea, "specialArea");
        ZoneStyleOptions styleOptions;
        if (specialArea instanceof AreaZone.NoParkingZone) {
            styleOptions = noParkingZone;
        } else if (specialArea instanceof AreaZone.NoGoZone) {
            styleOptions = noGoZone;
        } else if (specialArea instanceof AreaZone.SpeedLimitZone) {
            styleOptions = speedLimitZone;
        } else if (specialArea instanceof AreaZone.SpecialAreaZone) {
            styleOptions = specialAreaZone;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return styleOptions.getIconName();
    }

    /**
     * Same dispatch again for the line color; a new AreaZone subtype must be added to all three
     * chains or it reaches the exception branch.
     */
    public final String getLineColor(AreaZone specialArea) {
        Intrinsics.checkNotNullParameter(specialArea, "specialArea");
        ZoneStyleOptions styleOptions;
        if (specialArea instanceof AreaZone.NoParkingZone) {
            styleOptions = noParkingZone;
        } else if (specialArea instanceof AreaZone.NoGoZone) {
            styleOptions = noGoZone;
        } else if (specialArea instanceof AreaZone.SpeedLimitZone) {
            styleOptions = speedLimitZone;
        } else if (specialArea instanceof AreaZone.SpecialAreaZone) {
            styleOptions = specialAreaZone;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return styleOptions.getLineColor();
    }


    /**
     * Value equality over the four options, each compared with Intrinsics.areEqual and so through
     * ZoneStyleOptions.equals; the same instance short-circuits to true.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkSpecialAreaAnnotationAssets) {
                NetworkSpecialAreaAnnotationAssets assets = (NetworkSpecialAreaAnnotationAssets) other;
                if (Intrinsics.areEqual(this.noParkingZone, assets.noParkingZone) && Intrinsics.areEqual(this.noGoZone, assets.noGoZone)
                        && Intrinsics.areEqual(this.speedLimitZone, assets.speedLimitZone) && Intrinsics.areEqual(this.specialAreaZone, assets.specialAreaZone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ZoneStyleOptions options = this.noParkingZone;
        // Folds the four option hashes as ((a*31 + b)*31 + c)*31 + d; with hashes 1, 2, 3 and 4
        // that is ((31+2)*31+3)*31+4 = 31810. A null field would count as 0.
        int hashCode = (options != null ? options.hashCode() : 0) * 31;
        ZoneStyleOptions options2 = this.noGoZone;
        int hashCode2 = (hashCode + (options2 != null ? options2.hashCode() : 0)) * 31;
        ZoneStyleOptions options3 = this.speedLimitZone;
        int hashCode3 = (hashCode2 + (options3 != null ? options3.hashCode() : 0)) * 31;
        ZoneStyleOptions options4 = this.specialAreaZone;
        return hashCode3 + (options4 != null ? options4.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NetworkSpecialAreaAnnotationAssets(noParkingZone=" + this.noParkingZone + ", noGoZone=" + this.noGoZone + ", speedLimitZone=" + this.speedLimitZone + ", specialAreaZone=" + this.specialAreaZone + ")";
    }


    /**
     * The three strings drawn for one zone kind; lineColor and fillColor must be non-null,
     * iconName may be null.
     */
    public static final class ZoneStyleOptions {

        /**
         * Resolves both color resources of res with the given context and uses res.getLabel() as
         * the icon name.
         */
        public ZoneStyleOptions(Context context, SpecialAreaZone res) {
            this(
                    CommonExtensionsKt.colorResToRgbaString(context, res.getLineColorRes()),
                    CommonExtensionsKt.colorResToRgbaString(context, res.getFillColorRes()),
                    res.getLabel()
            );
        }


        /**
         * iconName has no null check, unlike the two colors, which is what lets SPECIAL_AREA_ZONE,
         * whose label is null, be built.
         */
        public ZoneStyleOptions(String lineColor, String fillColor, String iconName) {
            Intrinsics.checkNotNullParameter(lineColor, "lineColor");
            Intrinsics.checkNotNullParameter(fillColor, "fillColor");
            this.lineColor = lineColor;
            this.fillColor = fillColor;
            this.iconName = iconName;
        }


        public final String getFillColor() {
            return this.fillColor;
        }

        public final String getIconName() {
            return this.iconName;
        }

        public final String getLineColor() {
            return this.lineColor;
        }

        private final String fillColor;
        private final String iconName;
        private final String lineColor;


        /**
         * Equal when lineColor, fillColor and iconName all match; two null iconNames count as
         * equal through Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof ZoneStyleOptions) && Intrinsics.areEqual(this.lineColor, ((ZoneStyleOptions) other).lineColor) && Intrinsics.areEqual(this.fillColor, ((ZoneStyleOptions) other).fillColor)) {
                    if (Intrinsics.areEqual(this.iconName, ((ZoneStyleOptions) other).iconName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // result stays 0 when iconName is null, the same treatment a null string gets in the
            // other two terms.
            int result = 0;
            String str = this.lineColor;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.fillColor;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.iconName;
            if (str3 != null) {
                result = str3.hashCode();
            }
            return hashCode2 + result;
        }

        @Override
        public String toString() {
            return "Options(lineColor=" + this.lineColor + ", fillColor=" + this.fillColor + ", iconName=" + this.iconName + ")";
        }
    }


    /**
     * Resource table for the four zone kinds: line color, fill color, an optional drawable id and
     * an optional label, passed to the constructor in that order.
     */
    public enum SpecialAreaZone {
        NO_PARKING_ZONE(R.color.polygon_network_special_area_no_parking_zone_line, 
                R.color.polygon_network_special_area_no_parking_zone_fill, 
                Integer.valueOf(R.drawable.ic_special_area_no_parking_zone), "NoParkingZone"),
        NO_GO_ZONE(R.color.polygon_network_special_area_no_go_zone_line, 
                R.color.polygon_network_special_area_no_go_zone_fill, 
                Integer.valueOf(R.drawable.ic_special_area_no_go_zone), "NoGoZone"),
        SPEED_LIMIT_ZONE(R.color.polygon_network_special_area_speed_limit_line, 
                R.color.polygon_network_special_area_speed_limit_fill, 
                Integer.valueOf(R.drawable.ic_special_area_speed_limit_zone), "SpeedLimit"),
        /**
         * The only constant with neither drawable nor label, so its ZoneStyleOptions ends up with
         * a null icon name.
         */
        SPECIAL_AREA_ZONE(R.color.polygon_network_special_area_zone_line,
                R.color.polygon_network_special_area_zone_fill,
                null, null);


        SpecialAreaZone(int lineColorRes, int fillColorRes, Integer iconRes, String label) {
            this.lineColorRes = lineColorRes;
            this.fillColorRes = fillColorRes;
            this.iconRes = iconRes;
            this.label = label;
        }

        public final int getFillColorRes() {
            return this.fillColorRes;
        }

        public final String getLabel() {
            return this.label;
        }

        public final Integer getIconRes() {
            return this.iconRes;
        }

        public final int getLineColorRes() {
            return this.lineColorRes;
        }


        private final int fillColorRes;
        private final String label;
        private final Integer iconRes;
        private final int lineColorRes;
    }
}
