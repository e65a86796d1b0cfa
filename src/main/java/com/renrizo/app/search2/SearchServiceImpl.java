package com.renrizo.app.search2;

import com.renrizo.app.domain.SearchResult;
import com.renrizo.app.api.ApiService;

import h.a.g_2;

import j.y.c.k_2;

public final class SearchServiceImpl implements SearchService {
    private final ApiService webService;

    public SearchServiceImpl(ApiService webService) {
        k_2.e(webService, "webService");
        this.webService = webService;
    }

    @Override
    public g_2<SearchResult> search(String query) {
        k_2.e(query, "query");
        // MapToDomain goes through FunctionWrapper because this call takes the f_2 type, not the
        // l_2 function type MapToDomain implements.
        g_2<SearchResult> result = this.webService.searchAll(query).S(new FunctionWrapper(MapToDomain.INSTANCE)).V(h.a.n.b.a.a());
        k_2.d(result, "webService\n            .\u2026dSchedulers.mainThread())");
        return result;
    }
}
