/*
 * Defines the issue-reporting operations: exchanging keys for a token string and sending a report.
 * A nested helper applies default null arguments selected by a bit mask.
 */
package com.renrizo.app.data.repository2;

import com.renrizo.app.help.ReportIssue;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface IssueRepository {
    Observable<String> exchangeToken(final String appPublicAccessKey,
                               final String sobiOAuthToken);

    Completable reportIssue(final String authorization,
                   final String applicationId,
                   final ReportIssue reportIssue);

    /**
     * Static helper, so callers without an instance-level default can still leave out the first
     * two arguments.
     */
    final class IssueRepositoryDefaults {
        // Applies the default arguments selected by the bit mask.
        public static Completable reportIssueWithDefaults(IssueRepository repository, String authorization, String applicationId, final ReportIssue reportIssue, int mask, Object handler) {
            // A non-null handler is rejected before the repository is called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportIssue");
            } else {
                // Bit 1 nulls the authorization and bit 2 nulls the application id, e.g. mask 3
                // sends both as null and mask 0 passes them through.
                if ((mask & 1) != 0) {
                    authorization = null;
                }
                if ((mask & 2) != 0) {
                    applicationId = null;
                }
                return repository.reportIssue(authorization, applicationId, reportIssue);
            }
        }
    }
}
