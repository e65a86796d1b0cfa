/*
 * Hosts the payment options list and connects it to PaymentOptionsPresenter in both directions.
 * Row taps travel from the adapter to the fragment to the presenter, which updates the RideSession
 * and finishes the step. The presenter's row requests travel back through the fragment into the
 * adapter the list currently holds. onDestroyView detaches the presenter.
 */
package com.renrizo.app.ui.signup.payment.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPaymentOptionsFragmentBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import java.util.List;

public class SignUpPaymentOptionsFragment extends SignUpFragment implements PaymentOptionsView {

    private SignUpPaymentOptionsFragmentBinding binding;

    PaymentOptionsPresenter presenter;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView() {
        PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(this);
        binding.paymentProfilesRecyclerView.setAdapter(adapter);
        // The layout manager set here stays in place through the adapter swaps in onStart.
        binding.paymentProfilesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public String getScreenName() {
        return "PaymentOptions";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.payment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPaymentOptionsFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // Injection comes before setupRecyclerView; presenter.onResume later adds rows to the
        // adapter set in onStart.
        injectDependencies();
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh, empty adapter on each start keeps rows from piling up; without it, returning to
        // this screen would append a second copy of every option to the old list.
        binding.paymentProfilesRecyclerView.setAdapter(new PaymentOptionsAdapter(this));
        presenter.onResume();
    }

    @Override
    public void onSavedCardClicked(CreditCard card) {
        // Tap handlers only forward to the presenter, which decides what changes in the session.
        presenter.onSavedCardClicked(card);
    }

    @Override
    public void onFastTransferClicked() {
        presenter.onFastTransferClicked();
    }

    @Override
    public void onAddCardClicked() {
        presenter.onAddCardClicked();
    }

    @Override
    public void onCreditCardClicked() {
        presenter.onCreditCardClicked();
    }

    @Override
    public void onBackPressed() {
        presenter.onBack();
    }

    /**
     * The cast assumes the list's adapter is a PaymentOptionsAdapter, which both setupRecyclerView
     * and onStart install.
     */
    @Override
    public void showSavedCards(List<CreditCard> savedCards) {
        ((PaymentOptionsAdapter)binding.paymentProfilesRecyclerView.getAdapter()).addSavedCards(savedCards);
    }

    @Override
    public void addAddCardItem() {
        ((PaymentOptionsAdapter)binding.paymentProfilesRecyclerView.getAdapter()).addAddCardItem();
    }

    @Override
    public void addFastTransferItem() {
        ((PaymentOptionsAdapter)binding.paymentProfilesRecyclerView.getAdapter()).addFastTransferItem();
    }

    @Override
    public void addCreditCardItem() {
        ((PaymentOptionsAdapter)binding.paymentProfilesRecyclerView.getAdapter()).addCreditCardItem();
    }

    /**
     * No work is needed when the step finishes or its page is selected.
     */
    @Override
    public void onStepFinished() {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
