/*
 * Serves help data by calling the REST help API and converting each emitted entity to its domain
 * type through shared mapper instances. Errors from the API reach the subscriber unchanged.
 */
package com.renrizo.app.data.repository2;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.data.api.HelpApi;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HelpRepositoryImpl implements HelpRepository {
    private final HelpApi helpApi;

    /**
     * Creates the repository.
     *
     * @param helpApi
     *            The rest api.
     */
    public HelpRepositoryImpl(final HelpApi helpApi) {
        // A null API is rejected at construction.
        Intrinsics.checkNotNullParameter(helpApi, "helpApi");
        this.helpApi = helpApi;
    }

    @Override
    public Observable<HelpPageDetails> getPage(final int pageId, final int networkId) {
        Observable<HelpPageDetails> observable = helpApi
                    .getPage(pageId, networkId)
                    .map(PageToDomainMapper.INSTANCE);
        // Throws if the chained observable is null; the string is only the message used in that
        // case.
        Intrinsics.checkNotNullExpressionValue(observable, "helpApi\n                \u2026.map { it.mapToDomain() }");
        return observable;
    }

    @Override
    public Observable<List<HelpSubCategory>> getCategories(final int networkId) {
        // CategoriesToDomainMapper turns each response into a list with one subcategory per
        // category entity it holds.
        Observable<List<HelpSubCategory>> observable = helpApi
                    .getCategories(networkId)
                    .map(CategoriesToDomainMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "helpApi\n                \u2026) }\n                    }");
        return observable;
    }
}
