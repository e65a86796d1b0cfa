/*
 * Confirmation-specific screen operations added to SignUpView: summary text, submit button,
 * auto-renew toggle, plan change section and navigation after API errors.
 */
package com.renrizo.app.ui.signup.confirmation;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface ConfirmationView extends SignUpView {
    void setSummary(String summary);

    void setButtonEnabled(boolean enabled);

    void setAutoRenewal(boolean autoRenewal);

    void showSuccess();

    void setPriceVisible(boolean show);

    void openPlanSelection();

    void setPlanInfoVisible(boolean show);

    void setPlanInfo(String planName, String planInfo);

    void showButton();
}
