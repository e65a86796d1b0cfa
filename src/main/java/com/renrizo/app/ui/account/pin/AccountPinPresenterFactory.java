/*
 * Builds an AccountPinPresenter from outside code, since the presenter's constructor is
 * package-private.
 */
package com.renrizo.app.ui.account.pin;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.remote.UserRentalApi;

public final class AccountPinPresenterFactory {
    public static AccountPinPresenter create(UserRentalApi service, SessionManager pinRepository) {
        return new AccountPinPresenter(service, pinRepository);
    }
}
