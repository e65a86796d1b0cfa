package com.renrizo.app.data.repository2;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.data.api.HelpApi;

import h.a.g_2;

import j.y.c.k_2;

import java.util.List;

/**
 * Fetches help content through HelpApi and turns each response entity into its help domain type
 * before callers see it.
 */
public final class HelpRepositoryImpl implements HelpRepository {
    private final HelpApi helpApi;

    /**
     * Creates the repository.
     *
     * @param helpApi
     *            The rest api.
     */
    public HelpRepositoryImpl(final HelpApi helpApi) {
        k_2.e(helpApi, "helpApi");
        this.helpApi = helpApi;
    }

    @Override
    public g_2<HelpPageDetails> getPage(final int pageId, final int networkId) {
        // Each PageDetailsEntity goes through PageToDomainMapper, so callers only get
        // HelpPageDetails.
        g_2<HelpPageDetails> observable = helpApi
                    .getPage(pageId, networkId)
                    .S(PageToDomainMapper.INSTANCE);
        k_2.d(observable, "helpApi\n                \u2026.map { it.mapToDomain() }");
        return observable;
    }

    @Override
    public g_2<List<HelpSubCategory>> getCategories(final int networkId) {
        // The whole CategoryResponseEntity becomes one list of subcategories through
        // CategoriesToDomainMapper.
        g_2<List<HelpSubCategory>> observable = helpApi
                    .getCategories(networkId)
                    .S(CategoriesToDomainMapper.INSTANCE);
        k_2.d(observable, "helpApi\n                \u2026) }\n                    }");
        return observable;
    }
}
