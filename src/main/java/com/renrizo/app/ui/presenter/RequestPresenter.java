/*
 * Base for presenters that submit a new card. Subclasses implement load, showResult and
 * clearResult, and call request with the form fields. request wraps the fields and a network id in
 * a CreditCardNew, passes it to useCase.getStation and subscribes. The emitted CreditCard goes to
 * Callback.onSuccess and any error to Callback.onError; of the five Callback methods, only those
 * two are called from this class.
 */
package com.renrizo.app.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.CreditCardNew;
import com.renrizo.app.payment.Invoice;

public abstract class RequestPresenter {
    protected Bundle bundle;
    protected Callback callback;
    private Context context;
    private DataSource useCase;

    public interface Callback {
        void onComplete();

        void onDataLoaded(Invoice invoice, String token);

        void onError(Throwable error, String message);

        void onFailure(Throwable error, String message);

        void onSuccess(CreditCard creditCard);
    }

    public abstract void clearResult();

    public abstract void load(String firstName, String lastName, String number, String month, String year, String verificationCode);

    public abstract void showResult(CreditCard creditCard);

    public RequestPresenter(Bundle args, Callback callback, Context context, DataSource useCase) {
        this.bundle = args;
        this.callback = callback;
        this.context = context;
        this.useCase = useCase;
    }

    protected void request(int networkId, String firstName, String lastName, String number, String month, String year, String verificationCode) {
        useCase.getStation(new CreditCardNew(networkId, firstName, lastName, number, month, year, verificationCode))
                .subscribe(this::handleSuccess, this::handleError);
    }

    /**
     * With a null callback the result is dropped silently.
     */
    private void handleSuccess(CreditCard creditCard) {
        if (callback != null) {
            callback.onSuccess(creditCard);
        }
    }

    /**
     * Only an ApiException gets a message from ApiErrors; any other error reaches onError with a
     * null message, so callbacks must accept null.
     */
    private void handleError(Throwable error) {
        String message = null;
        if (error instanceof ApiException) {
            message = ApiErrors.getErrorMessage(context, (ApiException) error);
        }
        if (callback != null) {
            callback.onError(error, message);
        }
    }
}
