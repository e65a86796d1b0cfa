/*
 * Talks to the issue service. exchangeToken returns just the token string, and reportIssue turns a
 * ReportIssue into multipart form parts plus image attachments and sends them. Both calls pass
 * failures through the same translation. It reads an HTTP error body and parses it with Gson. If
 * the body holds at least one error entry, the failure is replaced with an IssuesException
 * carrying the first entry's status and detail. A non-HTTP failure, an empty or unparseable body,
 * or an empty error list is re-emitted unchanged.
 */
package com.renrizo.app.data.repository2;

import com.google.gson.Gson;
import com.renrizo.app.help.ReportIssue;
import com.renrizo.app.data.api.IssuesApi;
import com.renrizo.app.data.api.IssuesException;
import com.renrizo.app.data.entity2.IssueErrorEntity;
import com.renrizo.app.data.entity2.IssueErrorResponseEntity;
import com.renrizo.app.data.entity2.IssuesApiTokenEntity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class IssueRepositoryImpl implements IssueRepository {
    private final IssuesApi issuesApi;
    /**
     * Only used to parse HTTP error bodies into IssueErrorResponseEntity, handed through the
     * static accessors to the error translators.
     */
    private final Gson gson;

    @Override
    public final Observable<String> exchangeToken(final String appPublicAccessKey, final String sobiOAuthToken) {
        Observable<String> observable = this.issuesApi
                    .exchangeToken(appPublicAccessKey, sobiOAuthToken)
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends IssuesApiTokenEntity>>() {
                        public final ObservableSource<? extends IssuesApiTokenEntity> apply(final Throwable t) throws IOException {
                            Intrinsics.checkNotNullParameter(t, "t");
                            return IssueRepositoryImpl.mapObservableError(IssueRepositoryImpl.this, t, IssueRepositoryImpl.getGson(IssueRepositoryImpl.this));
                        }
                    })
                    .map(TokenMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "issuesApi\n              \u2026        .map { it.token }");
        return observable;
    }

    @Override
    public final Completable reportIssue(final String authorization, final String applicationId, final ReportIssue reportIssue) {
        Intrinsics.checkNotNullParameter(reportIssue, "reportIssue");
        IssuesApi api = this.issuesApi;
        // Optional parts start null and are built only when a value exists; a null part is left
        // out of the request.
        RequestBody applicationIdBody = (RequestBody) null;
        if (applicationId != null) {
            applicationIdBody = RequestBody.Companion.create(applicationId, MultipartBody.FORM);
        }

        RequestBody.Companion companion = RequestBody.Companion;
        // The numeric network id is sent as its decimal text, e.g. 12 becomes the part body "12".
        String valueOf = String.valueOf(reportIssue.getNetworkId());
        // Every text part uses the multipart/form-data media type.
        MediaType mediaType = MultipartBody.FORM;
        RequestBody networkId = companion.create(valueOf, mediaType);
        RequestBody type = companion.create(reportIssue.getType(), mediaType);
        RequestBody subject = companion.create(reportIssue.getSubject(), mediaType);
        RequestBody description = companion.create(reportIssue.getDescription(), mediaType);
        RequestBody email = (RequestBody) null;
        if (reportIssue.getEmail() != null) {
            email = companion.create(reportIssue.getEmail(), mediaType);
        }

        RequestBody category = (RequestBody) null;
        if (reportIssue.getCategory() != null) {
            category = companion.create(reportIssue.getCategory(), mediaType);
        }

        // Attachment parts are built here, before subscription, so a list with no files sends none
        // and a null list passes null.
        Completable request = api.reportIssue(authorization, applicationIdBody, networkId, type, subject, description, category, email, this.buildAttachments(reportIssue.getAttachments()));
        Function<Throwable, CompletableSource> f = new Function<Throwable, CompletableSource>() {
            public final CompletableSource apply(final Throwable it) throws IOException {
                Intrinsics.checkNotNullParameter(it, "it");
                return IssueRepositoryImpl.mapCompletableError(IssueRepositoryImpl.this, it, IssueRepositoryImpl.getGson(IssueRepositoryImpl.this));
            }
        };

        // Success completes unchanged; any failure is swapped for the translated error, so the
        // subscriber always sees an error rather than a silent completion.
        Completable observable = request
                    .onErrorResumeNext(f)
                    ;
        Intrinsics.checkNotNullExpressionValue(observable, "issuesApi\n              \u2026eErrorCompletable(gson) }");
        return observable;
    }

    private final List<MultipartBody.Part> buildAttachments(final List<? extends File> attachments) {
        List result;
        if (attachments != null) {
            Collection<Object> parts = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));

            Object item;
            File file;
            for (Iterator iterator = attachments.iterator(); iterator.hasNext(); parts.add(MultipartBody.Part.Companion.createFormData("attachments[]", file.getName(), RequestBody.Companion.create(file, MediaType.Companion.parse("image/*")))))
            {
                item = iterator.next();
                file = (File) item;
            }

            result = (List) parts;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns the raw error body text, or null when the exception carries no response or no error
     * body. string() reads and closes the body, so it can be read only once.
     */
    private final String readErrorBody(final HttpException response) throws IOException {
        Response errorResponse = response.response();
        String errorBody;
        if (errorResponse != null) {
            ResponseBody body = errorResponse.errorBody();
            if (body != null) {
                errorBody = body.string();
                return errorBody;
            }
        }

        errorBody = null;
        return errorBody;
    }

    /**
     * Returns the first error entry, or null when the list is absent or empty; later entries are
     * ignored.
     */
    private final IssueErrorEntity firstError(final IssueErrorResponseEntity response) {
        List errors = response.getErrors();
        return errors != null ? (IssueErrorEntity) CollectionsKt.getOrNull(errors, 0) : null;
    }

    /**
     * Any parse failure, such as malformed JSON, becomes null, so the caller falls back to the
     * original error instead of failing in the handler.
     */
    private final IssueErrorResponseEntity parseResponse(final Gson gson, final String errorBody) {
        try {
            return gson.fromJson(errorBody, IssueErrorResponseEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    // Builds an IssuesException from the first error in an HTTP error body, if there is one.
    private final IssuesException toIssuesException(final Throwable error, final Gson gson) throws IOException {
        // Only HTTP failures carry a body to inspect; anything else, e.g. an IOException from a
        // dropped connection, yields null at once.
        HttpException response = error instanceof HttpException ? (HttpException) error : null;
        if (response != null) {
            String errorBody = this.readErrorBody(response);
            if (errorBody != null) {
                IssueErrorResponseEntity errorResponse = this.parseResponse(gson, errorBody);
                if (errorResponse != null) {
                    IssueErrorEntity issueError = this.firstError(errorResponse);
                    if (issueError != null) {
                        // Status and detail come from the first entry only.
                        return new IssuesException(issueError.getStatus(), issueError.getDetail());
                    }
                }
            }
        }

        return null;
    }

    /**
     * Emits the IssuesException when one could be built, otherwise the original throwable, so
     * every failure still reaches the subscriber as an error.
     */
    private final Completable toCompletableError(final Throwable error, final Gson gson) throws IOException {
        IssuesException issuesException = this.toIssuesException(error, gson);
        Completable completable;
        if (issuesException != null) {
            completable = Completable.error(issuesException);
            Intrinsics.checkNotNullExpressionValue(completable, "Completable.error(issueE\u2026tionOrNull(gson) ?: this)");
        } else {
            completable = Completable.error(error);
            Intrinsics.checkNotNullExpressionValue(completable, "Completable.error(issueE\u2026tionOrNull(gson) ?: this)");
        }

        return completable;
    }

    /**
     * Observable form of toCompletableError; the type parameter lets it stand in for any element
     * type inside onErrorResumeNext.
     */
    private final <T> Observable<T> toObservableError(final Throwable error, final Gson gson) throws IOException {
        IssuesException issuesException = this.toIssuesException(error, gson);
        Observable observable;
        if (issuesException != null) {
            observable = Observable.error(issuesException);
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(issueEx\u2026tionOrNull(gson) ?: this)");
        } else {
            observable = Observable.error(error);
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(issueEx\u2026tionOrNull(gson) ?: this)");
        }

        return observable;
    }

    /**
     * These static accessors let the anonymous error handlers reach the private gson field and the
     * private translators through a repository instance.
     */
    public static final Gson getGson(final IssueRepositoryImpl repository) {
        return repository.gson;
    }

    public static final Completable mapCompletableError(final IssueRepositoryImpl repository, final Throwable error, final Gson gson) throws IOException {
        return repository.toCompletableError(error, gson);
    }

    public static final Observable mapObservableError(final IssueRepositoryImpl repository, final Throwable error, final Gson gson) throws IOException {
        return repository.toObservableError(error, gson);
    }

    /**
     * Both dependencies are required; null for either throws at construction.
     */
    public IssueRepositoryImpl(final IssuesApi issuesApi, final Gson gson) {
        Intrinsics.checkNotNullParameter(issuesApi, "issuesApi");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.issuesApi = issuesApi;
        this.gson = gson;
    }
}
