/*
 * Hosts the sign-up step where the user picks a country and types a phone number. It passes each
 * event to SignUpPhonePresenter and carries out the presenter's SignUpPhoneView calls on its bound
 * views. Every edit of the number field runs afterTextChanged, which asks the presenter to
 * validate the calling code plus the digits and to show or hide the next button. Tapping that
 * button submits the same pair. The country button goes through the presenter to
 * openCountryPicker, which stacks SignUpPhoneCountriesFragment over the content frame with this
 * fragment as its listener. The presenter is injected and attached in onCreateView and detached in
 * onDestroyView.
 */
package com.renrizo.app.ui.signup.userinfo.phone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPhoneFragmentBinding;
import com.renrizo.app.country.Country;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.userinfo.phone.countries.CountrySelectionListener;
import com.renrizo.app.ui.signup.userinfo.phone.countries.SignUpPhoneCountriesFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.UiUtils;

public class SignUpPhoneFragment extends SignUpFragment implements SignUpPhoneView, ButtonDescriptionCallback,
        CountrySelectionListener, TextWatcher {

    /**
     * Package-private so that SignUpPhoneFragmentInjector, in the same package, can assign it
     * during App.getAppComponent().inject(this).
     */
    SignUpPhonePresenter presenter;
    private SignUpPhoneFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPhoneFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.phoneCountryView.setOnClickListener(this::onCountryButtonClicked);
        // The presenter is attached before the text watcher is added, so every afterTextChanged
        // call finds a presenter already holding this view.
        attachPresenter();
        binding.phoneNumberEditText.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);
        return binding.getRoot();
    }

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreateView; each newly created view injects and attaches the
        // presenter again.
        presenter.detachView();
    }

    private void onCountryButtonClicked(View view) {
        presenter.onCountryPickerRequested();
    }

    @Override
    public void openCountryPicker() {
        SignUpPhoneCountriesFragment fragment = new SignUpPhoneCountriesFragment();
        fragment.setListener(this);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The two non-zero animators slide the picker in from the bottom when it is added and out
        // to the bottom when the back stack pops it; the other two transitions have no animation.
        transaction.setCustomAnimations(R.animator.fragment_slide_in_from_bottom, 0, 0, R.animator.fragment_slide_out_to_bottom);
        transaction.add(R.id.content_frame_layout, fragment, SignUpPhoneCountriesFragment.class.getName());
        // Being on the back stack lets a back press, or the picker's own popBackStackImmediate,
        // remove it and return to this step.
        transaction.addToBackStack(null);
        transaction.commit();
        // The title shows the picker's heading until onCountrySelected calls setupTitle.
        setTitle(R.string.select_country);
    }

    @Override
    public void onCountrySelected(Country country) {
        // Restores this step's own title, which openCountryPicker replaced.
        setupTitle();
        binding.phoneCountryView.setCountry(country);
        // setText fires afterTextChanged, so the emptied number is revalidated against the new
        // calling code and the next button updates.
        binding.phoneNumberEditText.setText("");
        focusEditText(binding.phoneNumberEditText);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void clearNextError() {
        binding.descriptionView.getPresenter().clearError();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.restorePhoneNumber();
        // restorePhoneNumber may have filled the field through setCountryAndNumber; the keyboard
        // is hidden only when the field then holds text.
        if (binding.phoneNumberEditText.getText().length() > 0) {
            UiUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public String getScreenName() {
        return "Phone";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.whats_your_phone_number);
    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The calling code comes from the country view, for example "+44"; the presenter joins it
        // to the typed digits.
        String dialCode = binding.phoneCountryView.getCallingCode();
        String number = s.toString();
        presenter.validatePhone(dialCode, number);
    }

    @Override
    public void setNextButtonVisible(boolean visible) {
        // The next button lives in descriptionView and is driven through that view's own
        // presenter. The same goes for its error text in clearNextError and showNextError.
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void setCountryAndNumber(Country country, String number) {
        binding.phoneCountryView.setCountry(country);
        binding.phoneNumberEditText.setText(number);
    }

    @Override
    public void focusPhoneInput() {
        focusEditText(binding.phoneNumberEditText);
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        binding.descriptionView.getPresenter().setButtonEnabled(enabled);
    }

    @Override
    public void onNextClicked() {
        // Submits the calling code and typed number as they stand at the tap; the presenter
        // disables the button until the request ends.
        String dialCode = binding.phoneCountryView.getCallingCode();
        String number = binding.phoneNumberEditText.getText().toString();
        presenter.submitPhone(dialCode, number);
    }

    @Override
    public void showNextError(String message) {
        binding.descriptionView.getPresenter().setError(message);
    }
}
