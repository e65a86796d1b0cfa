package com.renrizo.app.help;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Common base of the help category types
public abstract class HelpItem implements Parcelable {
    private HelpItem() {
    }

    /**
     * Subclasses call this with null. The marker is never read.
     */
    public HelpItem(DefaultConstructorMarker marker) {
        this();
    }
}
