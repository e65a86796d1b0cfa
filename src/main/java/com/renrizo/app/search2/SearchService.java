/*
 * Contract for an asynchronous search that emits SearchResult values per query.
 */
package com.renrizo.app.search2;

import com.renrizo.app.domain.SearchResult;

import io.reactivex.Observable;

public interface SearchService {
    Observable<SearchResult> search(String query);
}
