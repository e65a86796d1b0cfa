/*
 * Singleton Kotlin Function1 that turns a SearchResultEntity into its domain SearchResult by
 * calling the entity's own mapToDomain.
 */
package com.renrizo.app.search2;

import com.renrizo.app.domain.SearchResult;
import com.renrizo.app.search.SearchResultEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Function reference to SearchResultEntity.mapToDomain().
final class MapToDomain implements Function1<SearchResultEntity, SearchResult> {
    public static final MapToDomain INSTANCE = new MapToDomain();

    MapToDomain() {
    }

    @Override
    public final SearchResult invoke(SearchResultEntity p1) {
        // Rejects a null entity with an exception before mapping.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
