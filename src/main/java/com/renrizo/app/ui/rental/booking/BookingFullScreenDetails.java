/*
 * Immutable state for a full-screen message: whether it is shown and, optionally, the resource id
 * of its text. Equality and hashing cover both fields, with a null text id treated as a distinct
 * value.
 */
package com.renrizo.app.ui.rental.booking;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookingFullScreenDetails {
    private final boolean isVisible;
    private final Integer textResId;

    /**
     *
     * @param isVisible if FullScreen message is visible
     * @param textResId resource id of the message text
     */
    public BookingFullScreenDetails(boolean isVisible, Integer textResId) {
        this.isVisible = isVisible;
        this.textResId = textResId;
    }

    /**
     * When the bit with value 2 is set in mask, textResId is dropped and null is stored; for
     * example, mask 2 gives a null text id, while mask 0 keeps the passed id.
     */
    public BookingFullScreenDetails(boolean isVisible, Integer textResId, int mask, DefaultConstructorMarker marker) {
        this(isVisible, (mask & 2) == 0 ? textResId : null);
    }


    public final Integer getTextResId() {
        return this.textResId;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookingFullScreenDetails) {
                BookingFullScreenDetails that = (BookingFullScreenDetails)other;
                if (this.isVisible == that.isVisible && Intrinsics.areEqual(this.textResId, that.textResId)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is (isVisible ? 1 : 0)*31 plus the text id's hash, so visible with id 5 gives
        // 36 and hidden with no id gives 0.
        int visible = this.isVisible ? 1 : 0;

        int result = visible * 31;
        Integer textResId = this.textResId;
        int textHash;
        if (textResId != null) {
            textHash = textResId.hashCode();
        } else {
            textHash = 0;
        }

        return result + textHash;
    }

    @Override
    public String toString() {
        return "BookingFullScreenDetails(isVisible=" + this.isVisible + ", textResId=" + this.textResId + ")";
    }
}
