/*
 * Runs the second add-card step: it collects the expiry date and security code for a card number
 * passed in from the previous step, then hands the full card data to a payment-method handler.
 * onCreateView inflates the binding, wires the text watchers and injects the fields. onViewCreated
 * then builds the handler from the arguments and gives the presenter the card number so it can
 * size the CSC field. Each edit asks the presenter whether to show the next button; a click
 * submits through the presenter, which calls updatePaymentDetails back here. Handler callbacks
 * route success and errors to the presenter, and onDataLoaded moves on to a redirect screen.
 */
package com.renrizo.app.ui.payment.addcard.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.PaymentAddCardDetailsBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.ui.billing.BillingAddCardDetailsFragment;
import com.renrizo.app.ui.billing.BillingPaymentRedirectFragment;
import com.renrizo.app.ui.presenter.PresenterFactory;
import com.renrizo.app.ui.presenter.RequestPresenter;
import com.renrizo.app.ui.memberships.MembershipsAddCardDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.UiUtils;

/**
 * Abstract class; newInstance picks BillingAddCardDetailsFragment or
 * MembershipsAddCardDetailsFragment as the concrete screen, based on the payment type.
 */
public abstract class PaymentAddCardDetailsFragment
        extends ProfileBaseFragment
        implements PaymentAddCardDetailsView,
        ButtonDescriptionCallback,
        SignUpCreditCardValidDateEditText.DateCompleteListener,
        TextWatcher, RequestPresenter.Callback {

    private PaymentAddCardDetailsBinding binding;

    /**
     * Used in onNextClicked to get the logged-in user; the presenter submits nothing when that
     * user is null.
     */
    SessionManager requestFactory;

    PaymentAddCardDetailsPresenter presenter;

    InvoiceService gateway;

    DataSource repository;
    Context context;
    /**
     * Rebuilt on each onViewCreated from the argument bundle, with this fragment as its callback;
     * it is what actually loads the card data.
     */
    protected RequestPresenter paymentMethodHandler;


    /**
     * Must run before any presenter call because it fills the injected fields and attaches this
     * view. That is why it runs in onCreateView, ahead of onViewCreated, where setupPaymentMethod
     * first uses the presenter.
     */
    private void initInjection(){
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    // Placeholder in the CSC pattern that is replaced by the allowed CSC length
    private String lengthPlaceholder = "%length";

    /**
     * Reads the argument keys written by newInstance. The presenter ignores a null card number;
     * for any other number it sets the CSC length and focuses the date field.
     */
    private void setupPaymentMethod() {
        Bundle data = getArguments();
        paymentMethodHandler = PresenterFactory.createPresenter(
                data.getInt("PaymentMethodPaymentType"),
                data.getBundle("PaymentMethodPayload"),
                this,
                context, repository, gateway);

        String cardNumber = data.getString("CreditCardNumber");
        presenter.setCardNumber(cardNumber);
    }

    /**
     * Copies the card number plus the type and payload from the previous screen's arguments into a
     * new bundle. Type 1 yields a billing screen and 2 a memberships screen. Any other value,
     * including the -1 used when the key is absent, throws NullPointerException, which
     * PaymentAddCardNumberFragment.openDetails catches.
     */
    public static PaymentAddCardDetailsFragment newInstance(final String cardNumber,
                                                            Bundle paymentMethodData)
            throws NullPointerException {
        Bundle args = new Bundle();
        int type = paymentMethodData.getInt("PaymentMethodPaymentType", -1);
        Bundle payload = paymentMethodData.getBundle("PaymentMethodPayload");

        args.putString("CreditCardNumber", cardNumber);
        args.putInt("PaymentMethodPaymentType", type);
        args.putBundle("PaymentMethodPayload", payload);
        PaymentAddCardDetailsFragment result = new BillingAddCardDetailsFragment();
        switch (type) {
            case 1:
                result = new BillingAddCardDetailsFragment();
                break;
            case 2:
                result = new MembershipsAddCardDetailsFragment();
                break;
            default:
                throw new NullPointerException("No Payment Type");
        }

        result.setArguments(args);
        return result;
    }

    @Override
    public void onError(Throwable error, String message) {
        presenter.handleError(error, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onComplete() {

    }

    /**
     * The payment intent id is passed to the pushed BillingPaymentRedirectFragment under its
     * RedirectUrl argument key.
     */
    @Override
    public void onDataLoaded(Invoice invoice, String paymentIntentID) {
        Bundle args = new Bundle();
        args.putString("RedirectUrl", paymentIntentID);
        BillingPaymentRedirectFragment fragment = new BillingPaymentRedirectFragment();
        fragment.setArguments(args);
        pushFragment(fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupPaymentMethod();
    }

    @Override
    public void showNumberError() {
        Activity activity = getActivity();
        EditText numbersInput = binding.cardCscEditText;
        UiUtils.focusAndShowKeyboard(activity, numbersInput);
    }

    /**
     * For length 4, the filter caps the CSC field at 4 characters, and the csc_reg_ex pattern has
     * 4 put wherever the %length token appeared.
     */
    @Override
    public void setNumberMaxLength(int length) {
        InputFilter[] inputFilterArray = new InputFilter[1];
        inputFilterArray[0] = new InputFilter.LengthFilter(length);
        binding.cardCscEditText.setFilters(inputFilterArray);

        String cscRegEx = getActivity().getResources().getString(R.string.csc_reg_ex);
        cscRegEx = cscRegEx.replace(lengthPlaceholder, ""+length);
        binding.cardCscEditText.setPattern(cscRegEx);
    }

    @Override
    public void onDateComplete() {
        presenter.onDateComplete();
    }

    @Override
    public void onSuccess(CreditCard card) {
        presenter.handleSuccess(card);
    }

    @Override
    public void onFailure(Throwable error, String message) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = PaymentAddCardDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.descriptionView.setCallback(this);
        binding.cardValidDateEditText.setCallback(this);
        // Both the date and CSC fields use this fragment as their TextWatcher, so an edit in
        // either one reruns afterTextChanged.
        binding.cardValidDateEditText.addTextChangedListener(this);
        binding.cardCscEditText.addTextChangedListener(this);

        initInjection();

        return binding.getRoot();
    }

    /**
     * Re-checks both fields on every edit, so the next button shows only while date and CSC are
     * both valid and hides as soon as either becomes invalid.
     */
    @Override
    public void afterTextChanged(Editable s) {
        presenter.updateButtonState(binding.cardValidDateEditText.isValid(),
                binding.cardCscEditText.isValid());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showDateError() {
        Activity activity = getActivity();
        EditText dateInput = binding.cardValidDateEditText;
        UiUtils.focusAndShowKeyboard(activity, dateInput);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The card number comes from the arguments rather than from the presenter.
     */
    @Override
    public void onNextClicked() {
        User user = requestFactory.getLoggedUser();
        String cardNumber = getArguments().getString("CreditCardNumber");

        presenter.submit(
                user,
                cardNumber,
                binding.cardValidDateEditText.getMonth(),
                binding.cardValidDateEditText.getYear(),
                binding.cardCscEditText.getText().toString()
        );
    }

    /**
     * Called back by the presenter's submit with the user's names; the handler reports its result
     * through onSuccess, onError or onDataLoaded.
     */
    @Override
    public void updatePaymentDetails(String firstName,
                                     String lastName,
                                     String cardNumber,
                                     String month,
                                     String year,
                                     String cvc) {
        this.paymentMethodHandler.load(firstName, lastName, cardNumber, month, year, cvc);
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        binding.descriptionView.setButtonEnabled(isEnabled);
    }

    @Override
    public void setButtonVisible(boolean isVisible) {
        binding.descriptionView.getPresenter().setButtonVisible(isVisible);
    }
}
