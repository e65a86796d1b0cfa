/*
 * Shows the card-number field of card sign-up and relays its events to CreditCardNumberPresenter.
 * onCreateView inflates the layout, registers the fragment as the callback of the field and the
 * description view, then injects and attaches the presenter. onStart lets the presenter reset
 * session data and focus the field, and onDestroyView detaches it. The field's complete,
 * incomplete and type-change callbacks control button visibility and the brand icon, and next
 * hands the field's valid number to the presenter.
 */
package com.renrizo.app.ui.signup.payment.creditcard.number;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpCreditCardNumberBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.UiUtils;

public class SignUpCreditCardNumberFragment
        extends SignUpFragment
        implements CreditCardNumberView, ButtonDescriptionCallback, SignUpCreditCardNumberEditText.CardNumberListener {

    private SignUpCreditCardNumberBinding binding;

    CreditCardNumberPresenter presenter;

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
        return "CreditCardNumber";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.add_a_card);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpCreditCardNumberBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.cardNumberEditText.setCallback(this);
        binding.descriptionView.setCallback(this);
        // Injection follows inflation because the presenter's calls, such as setButtonVisible, go
        // through binding.
        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onResume();

        // This check comes after presenter.onResume, which has just focused this field through
        // onCardNumberError.
        if (binding.cardNumberEditText.getText().length() > 0) {
            // Hide the keyboard when a card number is already filled in
            UiUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void setButtonVisible(boolean visible) {
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void onNextClicked() {
        // Whatever getValidCardNumber returns goes to saveCard, which does nothing when it is
        // null.
        String number = binding.cardNumberEditText.getValidCardNumber();
        presenter.saveCard(number);
    }

    @Override
    public void onBackPressed() {
        presenter.onBack();
    }

    @Override
    public void onCardComplete() {
        presenter.showButton();
    }

    @Override
    public void onCardTypeChanged(CreditCard.CardType type) {
        // Each type change is mapped through CardIcons to a drawable id, which setCardIcon then
        // applies.
        presenter.showCardIcon(type);
    }

    @Override
    public void onCardIncomplete() {
        presenter.hideButton();
    }

    @Override
    public void setCardIcon(int resId) {
        binding.cardImageView.setImageResource(resId);
    }

    @Override
    public void onStepFinished() {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onCardNumberError() {
        // Reached from presenter.onResume on each start; it only moves focus to the number field.
        focusEditText(binding.cardNumberEditText);
    }
}
