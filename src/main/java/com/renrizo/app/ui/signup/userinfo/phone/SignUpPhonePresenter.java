/*
 * Holds the phone step's logic. When the screen starts, it restores or guesses the country and
 * number; it validates each edit with libphonenumber and submits the final number to the data
 * source. restorePhoneNumber must run before validatePhone, because it is the only place that sets
 * phoneUtil; until then parsing fails and the catch hides the next button. The number lives in the
 * session through getToken and setToken: submitPhone writes it and restorePhoneNumber reads it
 * back. Submission results return through onSignUpSuccess and onSignUpError, and both re-enable
 * the next button.
 */
package com.renrizo.app.ui.signup.userinfo.phone;

import com.renrizo.app.data2.CountryLoader;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.app.App;
import com.renrizo.app.country.Country;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class SignUpPhonePresenter extends BasePresenter<SignUpPhoneView> {
    private DataSource signUpService;
    private PhoneNumberUtil phoneUtil;
    private CountryLoader countryRepository;
    private RideSession session;

    public SignUpPhonePresenter(DataSource signUpService, RideSession session, CountryLoader countryRepository) {
        this.signUpService = signUpService;
        this.session = session;
        this.countryRepository = countryRepository;
    }

    /**
     * Builds "+" plus the code, so 44 gives "+44", to match getDialCode. The first country in
     * getCountries order with that string wins, so countries that share a code resolve to
     * whichever is listed first. Returns null when none matches.
     */
    private Country findCountryByCallingCode(int dialCode) {
        String searchedDialCode = "+" + dialCode;
        for (Country country : countryRepository.getCountries()) {
            if (country.getDialCode().equals(searchedDialCode)) return country;
        }
        return null;
    }

    /**
     * Matches the two-letter code exactly and returns null when it is absent; showCountryByCode
     * passes that null on to the view unchanged.
     */
    private Country findCountryByCode(String cca2) {
        for (Country country : countryRepository.getCountries()) {
            if (country.getCca2().equals(cca2)) {
                return country;
            }
        }
        return null;
    }

    private void onSignUpSuccess(Object result) {
        view.hideProgress();
        view.setNextButtonEnabled(true);
        view.finishSignUp();
    }

    private void onSignUpError(Throwable e) {
        // The whole handler is wrapped, so an exception while updating the view is printed rather
        // than thrown back into the subscription. A PaymentApiException also gets a readable
        // message under the button from ApiErrors; any other error only shows a notification.
        try {
            view.setNextButtonEnabled(true);
            if (e instanceof PaymentApiException) {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(13);
                view.showNotification(builder.build());
                String message = ApiErrors.getErrorMessage(App.getAppContext(), (PaymentApiException) e);
                view.showNextError(message);
            } else {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(22);
                view.showNotification(builder.build());
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void validatePhone(String dialCode, String number) {
        try {
            // With region "", the text must carry its own "+" code: "+44" and "7911123456" parse
            // as "+447911123456". Empty digits or an unset phoneUtil throw and land in the catch.
            Phonenumber.PhoneNumber pn = phoneUtil.parse(dialCode + number, "");
            boolean valid = phoneUtil.isValidNumber(pn);
            view.setNextButtonVisible(valid);
            // A stale submit error is cleared only when the number turns invalid; a valid number
            // leaves any shown error in place.
            if (!valid) view.clearNextError();
        } catch (Exception e) {
            view.setNextButtonVisible(false);
        }
    }

    private void showCountryByCode(String countryCode) {
        Country country = findCountryByCode(countryCode);
        view.setCountryAndNumber(country, "");
    }

    // Picks the default country from the currency of the current network.
    private void detectDefaultCountry() {
        Network station = session.getStation();
        // With no station no country is set, and restorePhoneNumber still focuses the input.
        if (station == null) return;
        String currency = station.getDetails().getCurrency();
        switch (currency) {
            case "AUD": {
                showCountryByCode("AU");
                break;
            }
            case "CAD": {
                showCountryByCode("CA");
                break;
            }
            case "CZK": {
                showCountryByCode("CZ");
                break;
            }
            case "GBP": {
                showCountryByCode("GB");
                break;
            }
            case "PLN": {
                showCountryByCode("PL");
                break;
            }
            case "USD": {
                showCountryByCode("US");
                break;
            }
            // Any currency without its own case falls to "US", the same as "USD".
            default: {
                showCountryByCode("US");
            }
        }
    }

    public void restorePhoneNumber() {
        phoneUtil = PhoneNumberUtil.getInstance();
        String number = session.getToken();
        if (number != null) {
            try {
                // A stored "+447911123456" parses to country code 44 and national number
                // 7911123456, which are shown as the matching country plus "7911123456".
                Phonenumber.PhoneNumber pn = phoneUtil.parse(number, "");
                int dialCode = pn.getCountryCode();
                long rawNumber = pn.getNationalNumber();

                Country country = findCountryByCallingCode(dialCode);
                // When no country matches, the method returns before focusPhoneInput. A parse
                // failure is only printed, and focus still follows.
                if (country == null) return;
                view.setCountryAndNumber(country, "" + rawNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            detectDefaultCountry();
        }
        view.focusPhoneInput();
    }

    public void submitPhone(String dialCode, String number) {
        String phone = dialCode + number;
        // The session keeps the number before the request runs, so restorePhoneNumber can refill
        // it whether the save succeeds or fails.
        session.setToken(phone);
        int paymentId = session.getPaymentId();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showNotification(builder.build());
        // The button stays disabled until onSignUpSuccess or onSignUpError re-enables it, which
        // blocks a second submit in between.
        view.setNextButtonEnabled(false);
        signUpService.saveSetting(paymentId, phone)
                .subscribe(this::onSignUpSuccess, this::onSignUpError);
    }

    public void onCountryPickerRequested() {
        // The keyboard is hidden before the picker opens over the step.
        view.hideKeyboard();
        view.openCountryPicker();
    }
}
