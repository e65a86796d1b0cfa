/*
 * Runs a search by calling the API's searchAll, mapping each emitted entity to a SearchResult, and
 * delivering results on the Android main thread.
 */
package com.renrizo.app.search2;

import com.renrizo.app.domain.SearchResult;
import com.renrizo.app.api.ApiService;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchServiceImpl implements SearchService {
    private final ApiService webService;

    public SearchServiceImpl(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    @Override
    public Observable<SearchResult> search(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Because observeOn follows map, mapping runs on the thread searchAll emits on; only
        // downstream work moves to the main thread.
        Observable<SearchResult> result = this.webService.searchAll(query).map(new FunctionWrapper(MapToDomain.INSTANCE)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n            .\u2026dSchedulers.mainThread())");
        return result;
    }
}
