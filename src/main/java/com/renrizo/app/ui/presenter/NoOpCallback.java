/*
 * Implements every RequestPresenter.Callback method with an empty body, so a presenter can be
 * given a callback that ignores success, errors and completion alike.
 */
package com.renrizo.app.ui.presenter;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.payment.Invoice;

/**
 * Not final, so a subclass can override just the methods it needs.
 */
public class NoOpCallback implements RequestPresenter.Callback {
    @Override // com.renrizo.app.ui.presenter.RequestPresenter.Callback
    public void onDataLoaded(Invoice invoice, String token) {
    }

    @Override // com.renrizo.app.ui.presenter.RequestPresenter.Callback
    public void onError(Throwable error, String message) {
    }

    @Override // com.renrizo.app.ui.presenter.RequestPresenter.Callback
    public void onFailure(Throwable t, String errorMessage) {
    }

    @Override // com.renrizo.app.ui.presenter.RequestPresenter.Callback
    public void onComplete() {
    }

    @Override // com.renrizo.app.ui.presenter.RequestPresenter.Callback
    public void onSuccess(CreditCard creditCard) {
    }
}
