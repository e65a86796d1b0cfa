package com.renrizo.app.data.repository2;

import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.data.entity2.CategoryEntity;
import com.renrizo.app.data.entity2.CategoryResponseEntity;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class CategoriesToDomainMapper<T, R> implements Function<CategoryResponseEntity, List<? extends HelpSubCategory>> {
    public static final CategoriesToDomainMapper INSTANCE = new CategoriesToDomainMapper();

    @Override
    public final List<HelpSubCategory> apply(final CategoryResponseEntity response) {
        Iterable<CategoryEntity> categories = response.getCategories();
        // Sizes the list to the category count when the iterable is a collection, otherwise to 10.
        Collection<Object> destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));

        Object item;
        // The loop's update clause adds the converted item after each next(), so every entity
        // yields one element in the same order, and an empty response yields an empty list.
        for (Iterator iterator = categories.iterator(); iterator.hasNext(); destination.add(((CategoryEntity) item)
                .toDomain())) {
            item = iterator.next();
        }

        return (List) destination;
    }
}
