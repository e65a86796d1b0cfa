/*
 * Loads the help categories for an id from HelpRepository. Each emitted list of sub-categories is
 * wrapped into a HelpMainCategory through HelpCategoryMapper, and the result is returned as an
 * RxJava Observable.
 */
package com.renrizo.app.ui.support.help.list;

import com.renrizo.app.data.repository2.HelpRepository;
import com.renrizo.app.help.HelpMainCategory;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCategoryLoader {
    private final HelpRepository repository;

    public HelpCategoryLoader(HelpRepository helpRepository) {
        Intrinsics.checkNotNullParameter(helpRepository, "helpRepository");
        this.repository = helpRepository;
    }

    public final io.reactivex.Observable<HelpMainCategory> loadCategories(int id) {
        // map turns each list emission into one HelpMainCategory; errors and completion pass
        // through unchanged.
        io.reactivex.Observable categories = this.repository.getCategories(id).map(HelpCategoryMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(categories, "helpRepository\n         \u2026 { HelpMainCategory(it) }");
        return categories;
    }
}
