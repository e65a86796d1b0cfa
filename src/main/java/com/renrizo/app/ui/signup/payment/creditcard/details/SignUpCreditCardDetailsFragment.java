/*
 * Shows the expiry-date and security-code fields of card sign-up and forwards their events to
 * CreditCardDetailsPresenter. onCreateView inflates the layout, wires the listeners, and injects
 * and attaches the presenter. onStart then lets the presenter size and focus the fields, and
 * onDestroyView detaches it. The fragment is the text watcher of both fields, so an edit to either
 * one rechecks both, and a completed date moves focus on to the security code.
 */
package com.renrizo.app.ui.signup.payment.creditcard.details;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpCreditCardDetailsBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

public class SignUpCreditCardDetailsFragment
        extends SignUpFragment
        implements CreditCardDetailsView, ButtonDescriptionCallback, SignUpCreditCardValidDateEditText.DateCompleteListener, TextWatcher {

    private SignUpCreditCardDetailsBinding binding;

    CreditCardDetailsPresenter presenter;

    /**
     * Token inside the csc_reg_ex string that setMaxLength replaces with the numeric length.
     */
    private String lengthPlaceholder = "%length";

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public String getScreenName() {
        return "CreditCardDetails";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.add_a_card);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpCreditCardDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.descriptionView.setCallback(this);
        binding.validDateEditText.setCallback(this);
        binding.validDateEditText.addTextChangedListener(this);
        binding.cscEditText.addTextChangedListener(this);
        // Runs after binding is assigned, because presenter callbacks such as setMaxLength go
        // through binding once the view is attached.
        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start after onCreateView, so the security-code length and focus are
        // applied again each time the screen becomes visible.
        presenter.onResume();
    }

    @Override
    public void setButtonVisible(boolean visible) {
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void onNextClicked() {
        // Passes the date field's month and year and the raw typed code with no check here; the
        // button only appears once updateButtonState has found both fields valid.
        presenter.saveCard(binding.validDateEditText.getMonth(), binding.validDateEditText.getYear(), binding.cscEditText.getText().toString());
    }

    @Override
    public void onBackPressed() {
        presenter.onBack();
    }

    @Override
    public void onDateComplete() {
        // When the date is complete, the presenter's onCardNumberError routes back to this
        // fragment's onCardNumberError, which focuses the security-code field.
        presenter.onCardNumberError();
    }

    @Override
    public void onCardNumberError() {
        focusEditText(binding.cscEditText);
    }

    @Override
    public void onExpiryError() {
        focusEditText(binding.validDateEditText);
    }

    @Override
    public void setMaxLength(int length) {
        // setFilters replaces every filter on the field, so this single length filter is the only
        // one left; for example, length 4 caps input at four characters.
        InputFilter[] editFilters = new InputFilter[1];
        editFilters[0] = new InputFilter.LengthFilter(length);
        binding.cscEditText.setFilters(editFilters);

        String pattern = getActivity().getResources().getString(R.string.csc_reg_ex);
        // With length 3, each "%length" in the resource text becomes "3" before the pattern is
        // handed to the field.
        pattern = pattern.replace(lengthPlaceholder, String.valueOf(length));

        binding.cscEditText.setPattern(pattern);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        presenter.updateButtonState(binding.validDateEditText.isValid(), binding.cscEditText.isValid());
    }

    @Override
    public void onStepFinished() {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
