/*
 * Implements the operation-free InviteRepository by keeping the ApiService given at construction;
 * a null service is rejected there with an exception.
 */
package com.renrizo.app.data.repository.invite;

import com.renrizo.app.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

/**
 * InviteRepository over the main API, as DataModule builds it.
 */
public final class InviteRepositoryImpl implements InviteRepository {
    private final ApiService webService;

    public InviteRepositoryImpl(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }
}
