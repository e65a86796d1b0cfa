/*
 * Display model for a battery level: an icon resource id, a percentage label and a low-level flag.
 * The one-argument constructor derives all three from a raw level, and the remaining members give
 * value-based equality, hashing and printing.
 */
package com.renrizo.app.ui.details;

import com.renrizo.app.ride.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UiBatteryLevel {
    private final int imageResId;

    private final String value;
    /**
     * True when the level passed to the deriving constructor is 25 or below.
     */
    private final boolean isLowLevel;

    public UiBatteryLevel(int imageResId, String value, boolean isLowLevel) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.imageResId = imageResId;
        this.value = value;
        this.isLowLevel = isLowLevel;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isLowLevel() {
        return this.isLowLevel;
    }

    public UiBatteryLevel(double d) {
        // The (int) cast truncates toward zero, while the low-level test uses the unrounded value.
        // For 25.7 the label is "25%" but the level is not low, because 25.7 > 25. For 25.0 the
        // label is also "25%" and the level is low. The icon is chosen by AppUtils from the same
        // raw value.
        this(AppUtils.batteryIconForLevel(d), ((int) d) + "%", d <= ((double) 25));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiBatteryLevel)) {
            return false;
        }
        UiBatteryLevel other = (UiBatteryLevel) o;
        return this.imageResId == other.imageResId
                && Intrinsics.areEqual(this.value, other.value)
                && this.isLowLevel == other.isLowLevel;
    }

    @Override
    public int hashCode() {
        int result = this.imageResId * 31;
        result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
        // The boolean contributes 1 or 0 to the final sum.
        return result + (this.isLowLevel ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UiBatteryLevel(imageResId=" + this.imageResId + ", value=" + this.value
                + ", isLowLevel=" + this.isLowLevel + ")";
    }
}
