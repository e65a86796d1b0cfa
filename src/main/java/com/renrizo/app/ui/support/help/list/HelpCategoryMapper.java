/*
 * Stateless RxJava mapping function, shared as one INSTANCE, that wraps a list of sub-categories
 * into a HelpMainCategory.
 */
package com.renrizo.app.ui.support.help.list;

import com.renrizo.app.help.HelpMainCategory;
import com.renrizo.app.help.HelpSubCategory;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class HelpCategoryMapper<T, R> implements Function {
    public static final HelpCategoryMapper INSTANCE = new HelpCategoryMapper();

    HelpCategoryMapper() {
    }

    @Override
    public Object apply(Object o) {
        // The raw input is cast to List without a check, so a value that is not a list fails with
        // ClassCastException.
        return toCategory((List) o);
    }

    public final HelpMainCategory toCategory(List<HelpSubCategory> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return new HelpMainCategory(list);
    }
}
