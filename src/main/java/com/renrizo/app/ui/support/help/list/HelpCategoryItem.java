/*
 * List row that leads to a sub-category. Its label is the sub-category title. Equality and hash
 * depend only on the wrapped HelpSubCategory, so two items for equal sub-categories compare equal.
 */
package com.renrizo.app.ui.support.help.list;

import com.renrizo.app.help.HelpSubCategory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HelpCategoryItem extends HelpListItem {
    private final HelpSubCategory data;

    public HelpCategoryItem(HelpSubCategory helpSubCategory) {
        super(helpSubCategory.getTitle(), (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(helpSubCategory, "data");
        this.data = helpSubCategory;
    }

    public final HelpSubCategory getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "HelpListCategory(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the sub-category's own hash, or 0 when it is null.
        HelpSubCategory helpSubCategory = this.data;
        if (helpSubCategory != null) {
            return helpSubCategory.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another object is equal only if it is also a HelpCategoryItem and the two sub-categories
        // are equal.
        if (!(obj instanceof HelpCategoryItem) || !Intrinsics.areEqual(this.data, ((HelpCategoryItem) obj).data)) {
            return false;
        }
        return true;
    }
}
