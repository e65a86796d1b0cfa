/*
 * Immutable value that pairs an attachment's saved file with its preview thumbnail. Equality, hash
 * and text form cover both fields, so two instances are equal only when both file and thumbnail
 * compare equal.
 */
package com.renrizo.app.ui.support.help.page.attachment;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class HelpPageAttachment {
    private final File file;
    private final Bitmap thumbnail;

    public HelpPageAttachment(File file, Bitmap thumbnail) {
        this.file = file;
        this.thumbnail = thumbnail;
    }

    public final File getFile() {
        return this.file;
    }

    public final Bitmap getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HelpPageAttachment) {
                HelpPageAttachment other = (HelpPageAttachment)o;
                if (Intrinsics.areEqual(this.file, other.file) && Intrinsics.areEqual(this.thumbnail, other.thumbnail)) {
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
        File file = this.file;
        // Either field may be null and then counts as 0. For example, a null file and a null
        // thumbnail give a hash of 0, and a null file with a thumbnail gives just the thumbnail's
        // hash.
        int result = (file != null ? file.hashCode() : 0) * 31;
        Bitmap thumbnail = this.thumbnail;
        return result + (thumbnail != null ? thumbnail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HelpPageAttachment(file=" + this.file + ", thumbnail=" + this.thumbnail + ")";
    }
}
