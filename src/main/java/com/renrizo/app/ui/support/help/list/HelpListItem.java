/*
 * Base for help list rows, holding the label text a row shows; subclasses pass a category or page
 * title. The public constructor only delegates to the private one.
 */
package com.renrizo.app.ui.support.help.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HelpListItem {
    private final String label;

    private HelpListItem(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public HelpListItem(String label, DefaultConstructorMarker defaultConstructorMarker) {
        this(label);
    }
}
