package com.renrizo.app.data.repository2;

import com.google.gson.Gson;
import com.renrizo.app.help.ReportIssue;
import com.renrizo.app.data.api.IssuesApi;
import com.renrizo.app.data.api.IssuesException;
import com.renrizo.app.data.entity2.IssueErrorEntity;
import com.renrizo.app.data.entity2.IssueErrorResponseEntity;
import com.renrizo.app.data.entity2.IssuesApiTokenEntity;

import h.a.b;
import h.a.d_2;
import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.t.l_2;
import j.y.c.k_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import k.a0;
import k.b0;
import k.f0;
import k.h0;

import m.j_2;
import m.t;

/**
 * Sends tokens and tickets through IssuesApi. Where an HTTP error body can be parsed with gson,
 * the failure is rewritten as an IssuesException.
 */
public final class IssueRepositoryImpl implements IssueRepository {
    private final IssuesApi issuesApi;
    private final Gson gson;

    @Override
    public final g_2<String> exchangeToken(final String appPublicAccessKey, final String sobiOAuthToken) {
        g_2<String> observable = this.issuesApi
                    .exchangeToken(appPublicAccessKey, sobiOAuthToken)
                    .X(new f_2<Throwable, h_2<? extends IssuesApiTokenEntity>>() {
                        public final h_2<? extends IssuesApiTokenEntity> a(final Throwable t) throws IOException {
                            k_2.e(t, "t");
                            return IssueRepositoryImpl.mapObservableError(IssueRepositoryImpl.this, t, IssueRepositoryImpl.getGson(IssueRepositoryImpl.this));
                        }
                    })
                    .S(TokenMapper.INSTANCE);
        k_2.d(observable, "issuesApi\n              \u2026        .map { it.token }");
        return observable;
    }

    @Override
    public final b reportIssue(final String authorization, final String applicationId, final ReportIssue reportIssue) {
        k_2.e(reportIssue, "reportIssue");
        IssuesApi api = this.issuesApi;
        // The application_id part is built only when an id is given; otherwise null is passed.
        f0 applicationIdBody = (f0) null;
        if (applicationId != null) {
            applicationIdBody = f0.Companion.b(applicationId, b0.g);
        }

        f0.a companion = f0.Companion;
        // The int network id is sent as its decimal text, e.g. 42 becomes "42".
        String valueOf = String.valueOf(reportIssue.getNetworkId());
        // Every text part uses this same media type, the one also used for application_id.
        a0 mediaType = b0.g;
        f0 networkId = companion.b(valueOf, mediaType);
        f0 type = companion.b(reportIssue.getType(), mediaType);
        f0 subject = companion.b(reportIssue.getSubject(), mediaType);
        f0 description = companion.b(reportIssue.getDescription(), mediaType);
        // email and category are optional. A null value leaves its part null.
        f0 email = (f0) null;
        if (reportIssue.getEmail() != null) {
            email = companion.b(reportIssue.getEmail(), mediaType);
        }

        f0 category = (f0) null;
        if (reportIssue.getCategory() != null) {
            category = companion.b(reportIssue.getCategory(), mediaType);
        }

        // The argument order must follow IssuesApi.reportIssue, where category comes before email.
        b request = api.reportIssue(authorization, applicationIdBody, networkId, type, subject, description, category, email, this.buildAttachments(reportIssue.getAttachments()));
        // Turns any failure of the request into an IssuesException when its body carries an error
        // list; otherwise the original error is kept.
        f_2<Throwable, d_2> f = new f_2<Throwable, d_2>() {
            public final d_2 a(final Throwable it) throws IOException {
                k_2.e(it, "it");
                return IssueRepositoryImpl.mapCompletableError(IssueRepositoryImpl.this, it, IssueRepositoryImpl.getGson(IssueRepositoryImpl.this));
            }
        };

        b observable = request
                    .m(f)
                    ;
        k_2.d(observable, "issuesApi\n              \u2026eErrorCompletable(gson) }");
        return observable;
    }

    private final List<b0.c> buildAttachments(final List<? extends File> attachments) {
        List result;
        if (attachments != null) {
            Collection<Object> parts = (Collection) (new ArrayList(l_2.n(attachments, 10)));

            Object item;
            File file;
            for (Iterator iterator = attachments.iterator(); iterator.hasNext(); parts.add(b0.c.c.c("attachments[]", file.getName(), f0.Companion.a(file, a0.f.b("image/*")))))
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
     * Gives null when there is no error response or it has no body; otherwise the body as a
     * string.
     */
    private final String readErrorBody(final j_2 response) throws IOException {
        t errorResponse = response.c();
        String errorBody;
        if (errorResponse != null) {
            h0 body = errorResponse.d();
            if (body != null) {
                errorBody = body.M();
                return errorBody;
            }
        }

        errorBody = null;
        return errorBody;
    }

    /**
     * Only the first error of the list is used. A null list gives null.
     */
    private final IssueErrorEntity firstError(final IssueErrorResponseEntity response) {
        List errors = response.getErrors();
        return errors != null ? (IssueErrorEntity) l_2.B(errors, 0) : null;
    }

    /**
     * Any exception while parsing, malformed JSON included, gives null, so the caller keeps the
     * original error.
     */
    private final IssueErrorResponseEntity parseResponse(final Gson gson, final String errorBody) {
        try {
            return (IssueErrorResponseEntity) gson.fromJson(errorBody, IssueErrorResponseEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    // Builds an IssuesException from the first error in an HTTP error body, if there is one.
    private final IssuesException toIssuesException(final Throwable error, final Gson gson) throws IOException {
        // Only a j_2 error is read. Any other throwable, a missing or unparsable body, or no first
        // error gives null.
        j_2 response = error instanceof j_2 ? (j_2) error : null;
        if (response != null) {
            String errorBody = this.readErrorBody(response);
            if (errorBody != null) {
                IssueErrorResponseEntity errorResponse = this.parseResponse(gson, errorBody);
                if (errorResponse != null) {
                    IssueErrorEntity issueError = this.firstError(errorResponse);
                    if (issueError != null) {
                        return new IssuesException(issueError.getStatus(), issueError.getDetail());
                    }
                }
            }
        }

        return null;
    }

    /**
     * Completable form: the IssuesException when one can be built, else the original error.
     */
    private final b toCompletableError(final Throwable error, final Gson gson) throws IOException {
        IssuesException issuesException = this.toIssuesException(error, gson);
        b completable;
        if (issuesException != null) {
            completable = b.h((Throwable) issuesException);
            k_2.d(completable, "Completable.error(issueE\u2026tionOrNull(gson) ?: this)");
        } else {
            completable = b.h(error);
            k_2.d(completable, "Completable.error(issueE\u2026tionOrNull(gson) ?: this)");
        }

        return completable;
    }

    /**
     * Observable form of toCompletableError, with the same fallback to the original error.
     */
    private final <T> g_2<T> toObservableError(final Throwable error, final Gson gson) throws IOException {
        IssuesException issuesException = this.toIssuesException(error, gson);
        g_2 observable;
        if (issuesException != null) {
            observable = g_2.A((Throwable) issuesException);
            k_2.d(observable, "Observable.error(issueEx\u2026tionOrNull(gson) ?: this)");
        } else {
            observable = g_2.A(error);
            k_2.d(observable, "Observable.error(issueEx\u2026tionOrNull(gson) ?: this)");
        }

        return observable;
    }

    /**
     * Static bridges let the anonymous error handlers reach the private gson field and the
     * conversion methods.
     */
    public static final Gson getGson(final IssueRepositoryImpl repository) {
        return repository.gson;
    }

    public static final b mapCompletableError(final IssueRepositoryImpl repository, final Throwable error, final Gson gson) throws IOException {
        return repository.toCompletableError(error, gson);
    }

    public static final g_2 mapObservableError(final IssueRepositoryImpl repository, final Throwable error, final Gson gson) throws IOException {
        return repository.toObservableError(error, gson);
    }

    /**
     * Both arguments are checked for null before they are stored.
     */
    public IssueRepositoryImpl(final IssuesApi issuesApi, final Gson gson) {
        k_2.e(issuesApi, "issuesApi");
        k_2.e(gson, "gson");
        this.issuesApi = issuesApi;
        this.gson = gson;
    }
}
