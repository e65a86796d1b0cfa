/*
 * Loads legal text for the terms screen from TranslationRepository, turns its Markdown into HTML
 * with AndDown, and pushes the HTML into the attached SignUpTermsView. The fragment picks one of
 * three loaders by document type. Each loader shows a type 10 top notification and subscribes so
 * that success goes to showLegalContent or showSubmitContent and failure goes to onError, which
 * shows a type 21 notification. openTerms and openPrivacy send footer clicks back to the view as
 * document types 1 and 2. Every method uses the inherited view, so the presenter must be attached
 * first.
 */
package com.renrizo.app.ui.signup.terms;

import com.commonsware.cwac.anddown.AndDown;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.LocaleHolder;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class SignUpTermsPresenter extends BasePresenter<SignUpTermsView> {

    private TranslationRepository repository;
    private RideSession session;

    public SignUpTermsPresenter(TranslationRepository repository, RideSession session) {
        this.repository = repository;
        this.session = session;
    }

    /**
     * Differs from showLegalContent only by revealing the accept button, so only the submit path
     * lets the user continue.
     */
    private void showSubmitContent(String text) {
        AndDown parser = new AndDown();
        String html = parser.markdownToHtml(text);
        view.setContent(html);
        view.setNextButtonVisible(true);
        view.hideProgress();
    }

    private void showLegalContent(String text) {
        AndDown parser = new AndDown();
        String html = parser.markdownToHtml(text);
        view.setContent(html);
        view.hideProgress();
    }

    /**
     * The throwable is not inspected; any exception raised while building or showing the
     * notification is caught and printed, so it does not propagate from the error callback.
     */
    private void onError(Throwable error) {
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(21);
            view.showNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onContinueClicked() {
        view.finishSignUp();
    }

    public void submitSignUp() {
        Network network = session.getStation();
        String lang = LocaleHolder.language;
        int rideId = session.getRideId();

        // With no station, nothing is shown or loaded: no footer change, no notification and no
        // request.
        if (network == null) return;

        // The footer is shown only when the session's ride id equals 1.
        view.setLoadingVisible(rideId == 1);

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());

        // The text is keyed by the station id plus the current LocaleHolder language.
        repository.loadTranslation(network.getId(), lang)
                .subscribe(this::showSubmitContent, this::onError);
    }

    public void loadPrivacyPolicy() {
        String lang = LocaleHolder.language;
        // The privacy policy comes from loadDescription and the terms of service from
        // loadLocalizedName, both keyed only by language.
        repository.loadDescription(lang)
                .subscribe(this::showLegalContent, this::onError);

        view.setLoadingVisible(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());
    }

    public void loadTermsOfService() {
        String lang = LocaleHolder.language;
        repository.loadLocalizedName(lang)
                .subscribe(this::showLegalContent, this::onError);

        view.setLoadingVisible(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());
    }

    public void openPrivacy() {
        view.openLegalDocument(2);
    }

    public void openTerms() {
        view.openLegalDocument(1);
    }
}
