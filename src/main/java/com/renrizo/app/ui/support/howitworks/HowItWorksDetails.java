/*
 * Immutable triple of resource ids for one how-it-works page: an illustration, a title string and
 * a content string. Equality compares all three ids, and the hash combines them in that order.
 */
package com.renrizo.app.ui.support.howitworks;

public final class HowItWorksDetails {
    private final int imageResId;
    private final int titleResId;
    private final int contentResId;

    public HowItWorksDetails(int imageResId, int titleResId, int contentResId) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.contentResId = contentResId;
    }

    public final int getContentResId() {
        return this.contentResId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HowItWorksDetails) {
                HowItWorksDetails other = (HowItWorksDetails)o;
                if (this.imageResId == other.imageResId && this.titleResId == other.titleResId && this.contentResId == other.contentResId) {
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
        int image = this.imageResId;
        int title = this.titleResId;
        // Each id is weighted by a power of 31. For example, ids 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        return (image * 31 + title) * 31 + this.contentResId;
    }

    @Override
    public String toString() {
        // The text form starts with "Details(" rather than the class name.
        return "Details(imageResId=" + this.imageResId + ", titleResId=" + this.titleResId + ", contentResId=" + this.contentResId + ")";
    }

}
