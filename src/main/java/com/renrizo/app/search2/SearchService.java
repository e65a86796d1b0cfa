package com.renrizo.app.search2;

import com.renrizo.app.domain.SearchResult;

import h.a.g_2;

public interface SearchService {
    /**
     * Callers receive SearchResult domain values; entity types stay behind this interface.
     */
    g_2<SearchResult> search(String query);
}
