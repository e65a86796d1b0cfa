/*
 * Runs the first add-card step, in which the user types a card number. The number field's listener
 * callbacks go to the presenter, which swaps the card icon and shows the next button once the
 * number is complete. Clicking next submits the field's valid number, and the presenter then asks
 * this fragment to open the details step, passing along the payment type and payload the fragment
 * was created with.
 */
package com.renrizo.app.ui.payment.addcard.number;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renrizo.app.app.App;
import com.renrizo.app.binding.PaymentAddCardNumberBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.UiUtils;

public class PaymentAddCardNumberFragment
        extends ProfileBaseFragment
        implements PaymentAddCardNumberView,
        ButtonDescriptionCallback,
        SignUpCreditCardNumberEditText.CardNumberListener {

    private PaymentAddCardNumberBinding binding;

    PaymentAddCardNumberPresenter presenter;

    /**
     * Called from onCreateView before setListeners and before onViewCreated calls presenter.init,
     * so the presenter and its view are ready for every callback.
     */
    private void initInjection(){
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setListeners() {
        binding.cardNumberEditText.setCallback(this);
        binding.descriptionView.setCallback(this);
    }

    /**
     * Nothing here uses the type and payload; they stay in the arguments until openDetails hands
     * them to the details step, which picks its concrete screen from the type.
     */
    public static PaymentAddCardNumberFragment newInstance(int type,
                                                           Bundle payload)
    {
        Bundle args = new Bundle();
        PaymentAddCardNumberFragment fragment = new PaymentAddCardNumberFragment();
        args.putInt("PaymentMethodPaymentType", type);
        args.putBundle("PaymentMethodPayload", payload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * Passes this fragment's whole argument bundle. An unknown payment type makes newInstance
     * throw; the exception is caught and printed, and the user stays on this screen.
     */
    @Override
    public void openDetails(final String cardNumber) {
        try {
            pushFragment(PaymentAddCardDetailsFragment.newInstance(cardNumber,
                            getArguments()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCardError() {
        Activity activity = getActivity();
        EditText numberInput = binding.cardNumberEditText;
        UiUtils.focusAndShowKeyboard(activity, numberInput);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter.init();
    }

    @Override
    public void onCardComplete() {
        presenter.onCardComplete();
    }

    @Override
    public void onCardTypeChanged(CreditCard.CardType cardType) {
        presenter.onCardTypeChanged(cardType);
    }

    @Override
    public void onCardIncomplete() {
        presenter.onCardIncomplete();
    }

    /**
     * If getValidCardNumber returns null, the presenter's submit returns without opening the
     * details step.
     */
    @Override
    public void onNextClicked() {
        String validCardNumber = binding.cardNumberEditText.getValidCardNumber();
        presenter.submit(validCardNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PaymentAddCardNumberBinding.inflate(LayoutInflater.from(getContext()), container, false);

        initInjection();
        setListeners();

        return binding.getRoot();
    }

    @Override
    public void setButtonVisible(boolean isVisible) {
        binding.descriptionView.getPresenter().setButtonVisible(isVisible);
    }

    @Override
    public void setCardIcon(int iconRes) {
        binding.cardImageView.setImageResource(iconRes);
    }
}
