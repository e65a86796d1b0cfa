/*
 * List row for a single help page, carrying the page and the sub-category it belongs to, with the
 * page title as its label. HelpListFragment opens it as a HelpPageFragment with both values.
 * Equality needs both the page and the category to match, so the same page under two categories
 * gives two distinct items.
 */
package com.renrizo.app.ui.support.help.list;

import com.renrizo.app.help.HelpPage;
import com.renrizo.app.help.HelpSubCategory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HelpPageItem extends HelpListItem {
    private final HelpSubCategory category;
    private final HelpPage page;

    public HelpPageItem(HelpPage helpPage, HelpSubCategory helpSubCategory) {
        super(helpPage.getTitle(), (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(helpPage, "page");
        Intrinsics.checkNotNullParameter(helpSubCategory, "category");
        this.page = helpPage;
        this.category = helpSubCategory;
    }

    public final HelpSubCategory getCategory() {
        return this.category;
    }

    public final HelpPage getPage() {
        return this.page;
    }

    @Override
    public String toString() {
        return "HelpListPage(page=" + this.page + ", category=" + this.category + ")";
    }

    @Override
    public int hashCode() {
        HelpPage helpPage = this.page;
        int categoryHash = 0;
        // hash = 31 × page hash + category hash, counting null as 0; for example, a page hash of 2
        // and a category hash of 5 give 67.
        int hashCode = (helpPage != null ? helpPage.hashCode() : 0) * 31;
        HelpSubCategory helpSubCategory = this.category;
        if (helpSubCategory != null) {
            categoryHash = helpSubCategory.hashCode();
        }
        return hashCode + categoryHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another object is equal only if it is a HelpPageItem whose page and category are both
        // equal to these.
        if (!(obj instanceof HelpPageItem) || !Intrinsics.areEqual(this.page, ((HelpPageItem) obj).page) || !Intrinsics.areEqual(this.category, ((HelpPageItem) obj).category)) {
            return false;
        }
        return true;
    }
}
