/*
 * Immutable value wrapping a non-null tag id string. Equality and hash follow the string's
 * content, not the instance.
 */
package com.renrizo.app.check;

import kotlin.jvm.internal.Intrinsics;

public final class ValidTag {
    private final String tagId;

    public ValidTag(String tagId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.tagId = tagId;
    }

    public final String getTagId() {
        return this.tagId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ValidTag) {
                ValidTag that = (ValidTag) other;
                // Ids are compared by String.equals, so matching is exact and case-sensitive: "A1"
                // and "a1" are different tags.
                if (Intrinsics.areEqual(this.tagId, that.tagId)) {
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
        // The String hash puts equal ids in the same bucket, which keeps it consistent with
        // equals.
        String id = this.tagId;
        return (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ValidTag(tagId=" + this.tagId + ")";
    }
}
