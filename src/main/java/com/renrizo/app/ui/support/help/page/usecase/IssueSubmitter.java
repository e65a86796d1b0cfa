/*
 * Sends an issue report by either a signed-in or an anonymous path. When the preferences hold a
 * user token, that token is first exchanged through IssueRepository, and the report is sent with
 * the token returned. Otherwise the report goes out with only the app id. The choice is made when
 * submitIssue is called, not when the Completable is subscribed, so a token stored later doesn't
 * change a Completable that was already built.
 */
package com.renrizo.app.ui.support.help.page.usecase;

import com.renrizo.app.data.repository2.IssueRepository;
import com.renrizo.app.help.ReportIssue;
import com.renrizo.app.data2.PreferencesStore;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public final class IssueSubmitter {
    private final IssueRepository issuesRepository;
    private final PreferencesStore dataPreferences;

    public final Completable submitIssue(final int networkId, final String type, final String subject, final String description, final String rideId, final String bikeId, final List<? extends File> attachments) {
        final ReportIssue report = new ReportIssue(networkId, type, subject, description, rideId, bikeId, attachments);
        Completable completable;
        // the mask selects the arguments left at their defaults: 2 the app id, 1 the token
        if (this.dataPreferences.hasUserToken()) {
            // If the exchange fails, its error ends the Completable and no report is sent.
            completable = this.issuesRepository.exchangeToken("YOUR_APP_ID", this.dataPreferences.getUserToken()).flatMapCompletable(new Function<String, CompletableSource>() {
                public final CompletableSource apply(String token) {
                    return IssueRepository.IssueRepositoryDefaults.reportIssueWithDefaults(IssueSubmitter.access$getIssuesRepository$p(IssueSubmitter.this), token, null, report, 2, null);
                }
            });
        } else {
            completable = IssueRepository.IssueRepositoryDefaults.reportIssueWithDefaults(this.issuesRepository, null, "YOUR_APP_ID", report, 1, null);
        }

        return completable;
    }

    public IssueSubmitter(IssueRepository issuesRepository, PreferencesStore dataPreferences) {
        this.issuesRepository = issuesRepository;
        this.dataPreferences = dataPreferences;
    }

    public static final IssueRepository access$getIssuesRepository$p(IssueSubmitter $this) {
        return $this.issuesRepository;
    }
}
