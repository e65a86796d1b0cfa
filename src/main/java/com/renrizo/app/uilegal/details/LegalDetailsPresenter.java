/*
 * Loads the text of one legal document and drives a LegalDetailsView with the result.
 * setLegalParams picks the document, and loadTerms subscribes to the matching
 * TranslationRepository call and shows a type-10 notification. Each result either converts
 * markdown to HTML for the view or shows a type-21 notification. Subscriptions collect in one
 * CompositeDisposable that detachView clears, and termsLoaded lets loadTermsIfNeeded skip a reload
 * once text has arrived.
 */
package com.renrizo.app.uilegal.details;

import com.commonsware.cwac.anddown.AndDown;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.ride.LocaleHolder;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class LegalDetailsPresenter extends BasePresenter<LegalDetailsView> implements
    Presenter<LegalDetailsView> {
    private final TranslationRepository legalRepository;
  private boolean termsLoaded;
  private int legalType;
  private int networkId;
  private final CompositeDisposable disposables;

  private final void showTerms(String terms) {
      // Set even when the view is gone, so a later loadTermsIfNeeded will not reload; nothing
      // resets it.
      this.termsLoaded = true;
      LegalDetailsView detailsView = this.view;
      if (detailsView != null) {
          // AndDown converts the markdown source to HTML before it reaches the web view.
          detailsView.showTerms(new AndDown().markdownToHtml(terms));
          detailsView.hideNotification();
      }

  }

  private final void showError(Throwable throwable) {
      LegalDetailsView detailsView = this.view;
      if (detailsView != null) {
          TopNotificationParams notificationParams = (new TopNotification.Builder()).setType(21).build();
          detailsView.showNotification(notificationParams);
      }

  }

    public LegalDetailsPresenter(TranslationRepository legalRepository) {
        this.legalRepository = legalRepository;
        this.legalType = -1;
        this.networkId = -1;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than dispose leaves the container usable, so loadTerms can add
        // subscriptions after a view is attached again.
        this.disposables.clear();
    }

    public void setLegalParams(int legalType, int networkId) {
        this.legalType = legalType;
        this.networkId = networkId;
    }

    public void loadTerms() {
        if (this.legalType != -1) {
            String language = LocaleHolder.language;
            // 1 loads the localized name, 2 the description and 3 a translation for networkId,
            // each in the current LocaleHolder language. Any other value subscribes to nothing but
            // still shows the notification below.
            switch (this.legalType) {
                case 1:
                    this.disposables.add(legalRepository.loadLocalizedName(language).subscribe((Consumer<String>) (String it) -> {
                        this.showTerms(it);
                }, (Consumer<Throwable>) (Throwable it) -> {
                    this.showError(it);
            }));
                    break;
                case 2:
                    this.disposables.add(legalRepository.loadDescription(language).subscribe((Consumer<String>) (String it) -> {
                        this.showTerms(it);
                }, (Consumer<Throwable>) (Throwable it) -> {
                    this.showError(it);
            }));
                    break;
                case 3:
                    this.disposables.add(legalRepository.loadTranslation(this.networkId, language).subscribe((Consumer<String>) (String it) -> {
                        this.showTerms(it);
                }, (Consumer<Throwable>) (Throwable it) -> {
                    this.showError(it);
            }));
            }

            LegalDetailsView detailsView = this.view;
            if (detailsView != null) {
                TopNotificationParams notificationParams = (new TopNotification.Builder()).setType(10).build();
                detailsView.showNotification(notificationParams);
            }

        }
    }

    public void loadTermsIfNeeded() {
        // Example: after a failed load termsLoaded is still false, so dismissing the error
        // notification calls loadTerms again.
        if (!this.termsLoaded) {
            this.loadTerms();
        }

    }
}
