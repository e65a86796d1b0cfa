/*
 * Provider for the issue repository. Each get() asks one provider for the issues API and another
 * for Gson, then lets the module wrap both, and a null result from the module is rejected. Nothing
 * is cached, so each get() produces a separate repository and calls the API provider again.
 */
package com.renrizo.app.data.di2;

import com.google.gson.Gson;
import com.renrizo.app.data.api.IssuesApi;
import com.renrizo.app.data.repository2.IssueRepository;

import javax.inject.Provider;

public final class IssuesRepositoryFactory implements Provider {
    private final ApiModule module;
    private final Provider<IssuesApi> issuesApiProvider;
    private final Provider<Gson> gsonProvider;

    public IssuesRepositoryFactory(ApiModule module, Provider<IssuesApi> issuesApiProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.issuesApiProvider = issuesApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static IssuesRepositoryFactory create(ApiModule module, Provider<IssuesApi> issuesApiProvider, Provider<Gson> gsonProvider) {
        return new IssuesRepositoryFactory(module, issuesApiProvider, gsonProvider);
    }

    /**
     * Callers that already hold an API and a Gson instance can use this directly and skip the
     * providers.
     */
    public static IssueRepository proxyProvideIssuesRepository(ApiModule instance, IssuesApi issuesApi, Gson gson) {
        IssueRepository issueRepository = instance.provideIssuesRepository(issuesApi, gson);
        dagger.internal.Preconditions.checkNotNullFromProvides(issueRepository);
        return issueRepository;
    }

    @Override
    public IssueRepository get() {
        return proxyProvideIssuesRepository(this.module, this.issuesApiProvider.get(), this.gsonProvider.get());
    }
}
