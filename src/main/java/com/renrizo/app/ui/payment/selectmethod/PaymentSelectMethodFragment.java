/*
 * Shows the payment-method selection screen. The arguments that newInstance stores are read back
 * in onCreateView and handed to the presenter along with injected dependencies. The presenter then
 * fills the list through showPaymentMethods. Taps flow from the adapter into this fragment as
 * PaymentMethodListener, go on to the presenter, and return as view calls that open the add-card
 * screen, open a redirect or toggle the list.
 */
package com.renrizo.app.ui.payment.selectmethod;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.PaymentsSelectMethodBinding;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.billing.BillingPaymentRedirectFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectMethodFragment extends ProfileBaseFragment implements
        PaymentSelectMethodView,
        PaymentMethodListener {

    private PaymentsSelectMethodBinding binding;

    /**
     * The following three fields are package-private so PaymentSelectMethodInjector can set them
     * during inject. They are only read in loadArguments.
     */
    Context context;
    PaymentSelectMethodPresenter presenter;
    DataSource paymentRepository;
    InvoiceService cardRepository;

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // Missing arguments fall back to -1 and false. A missing card list stays null, and the
        // presenter swaps that for an empty list.
        int paymentType = args.getInt("PaymentMethodPaymentType",-1);
        boolean hasFastTransfer = args.getBoolean("PaymentMethodHasFastTransfer",false);
        List cards = (List) args.getSerializable("PaymentMethodCreditCards");
        Bundle paymentPayload = args.getBundle("PaymentMethodPayload");

        presenter.initialize(
                paymentType,
                paymentPayload,
                hasFastTransfer,
                cards,
                context,
                paymentRepository,
                cardRepository
        );
    }

    private void setupRecyclerView() {
        setToolbarTitle(R.string.select_payment_method);
        DividerDecoration dividerItemDecoration = new DividerDecoration(binding.paymentMethodsRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.paymentMethodsRecyclerView.getContext());
        binding.paymentMethodsRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // layout pass.
        binding.paymentMethodsRecyclerView.setHasFixedSize(true);
        binding.paymentMethodsRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onAddCardClicked() {
        presenter.onAddCardRequested();
    }

    @Override
    public void openAddCard() {
        // Reads the payment type and payload back from this fragment's arguments and passes them
        // on unchanged to the add-card screen.
        Bundle args = getArguments();
        int paymentType = args.getInt("PaymentMethodPaymentType",-1);
        Bundle paymentPayload = args.getBundle("PaymentMethodPayload");
        PaymentAddCardNumberFragment fragment = PaymentAddCardNumberFragment.newInstance(
                paymentType,
                paymentPayload
        );
        pushFragment(fragment);
    }

    @Override
    public void openRedirect(String redirectUrl) {
        Bundle args = new Bundle();
        // Uses the same key that PaymentRedirectFragment.loadRedirectUrl reads.
        args.putString("RedirectUrl", redirectUrl);
        BillingPaymentRedirectFragment fragment = new BillingPaymentRedirectFragment();
        fragment.setArguments(args);
        pushFragment(fragment);
    }

    @Override
    public void showPaymentMethods(boolean hasFastTransfer, List<CreditCard> creditCards){
        // A fresh adapter is created on each call, so click handling starts enabled again.
        binding.paymentMethodsRecyclerView.setAdapter(new PaymentMethodAdapter(this, hasFastTransfer, creditCards));
    }

    @Override
    public void setItemsEnabled(boolean enabled){
        // Relies on showPaymentMethods having already set the adapter.
        PaymentMethodAdapter paymentMethodAdapter = (PaymentMethodAdapter) binding.paymentMethodsRecyclerView.getAdapter();
        paymentMethodAdapter.setClickEnabled(enabled);
    }

    @Override
    public void onFastTransferClicked() {
        presenter.onFastTransferRequested();
    }

    @Override
    public void onCardSelected(CreditCard card) {
        presenter.onCardSelected(card);
    }

    public static PaymentSelectMethodFragment newInstance(
            int paymentType,
            boolean hasFastTransfer,
            List<CreditCard> creditCards,
            Bundle paymentPayload
    ) {
        Bundle args = new Bundle();
        PaymentSelectMethodFragment fragment = new PaymentSelectMethodFragment();

        args.putInt("PaymentMethodPaymentType", paymentType);
        args.putBoolean("PaymentMethodHasFastTransfer", hasFastTransfer);
        // creditCards must be an ArrayList or null, because it is cast before being stored as a
        // Serializable.
        args.putSerializable("PaymentMethodCreditCards", (ArrayList) creditCards);
        args.putBundle("PaymentMethodPayload", paymentPayload);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps below must run in this order: binding first, then the injected presenter and
        // fields, then the layout manager, and last loadArguments, whose initialize call sets the
        // adapter.
        binding = PaymentsSelectMethodBinding.inflate(LayoutInflater.from(getContext()), container, false);
        attachPresenter();
        setupRecyclerView();
        loadArguments();
        return binding.getRoot();
    }
}
