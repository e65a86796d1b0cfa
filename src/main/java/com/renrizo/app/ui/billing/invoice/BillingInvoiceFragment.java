/*
 * Shows one invoice from the "Network" and "Invoice" arguments. onCreateView inflates the layout,
 * injects and attaches the presenter, and names views for shared-element transitions. It then
 * hides the header arrow and passes the arguments to presenter.showInvoice. The presenter calls
 * back setTitle, setInvoiceDetails, setStatus and setPayVisible. The pay button sends the invoice
 * id to presenter.loadInvoice. On success the presenter calls showPaymentSelection, which pushes
 * PaymentSelectMethodFragment with the pay button as a shared view. The presenter is detached in
 * onDestroyView.
 */
package com.renrizo.app.ui.billing.invoice;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.BillingHistoryPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.BillingInvoiceFragmentBinding;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import java.util.LinkedHashMap;
import java.util.List;

public class BillingInvoiceFragment extends ProfileBaseFragment implements BillingInvoiceView {

    /**
     * Package-private and set by the app component's inject call.
     */
    BillingInvoicePresenter presenter;

    private BillingInvoiceFragmentBinding binding;


    private void injectDependencies() {
        App.getAppComponent().inject(this);
        // Needs the injected presenter; calling it before inject would dereference null.
        presenter.attachView(this);
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // Network may be missing; the presenter then formats with a null currency and time zone.
        Network network = bundle.getParcelable("Network");
        Invoice invoice = bundle.getParcelable("Invoice");

        presenter.showInvoice(network, invoice);
    }

    private void setTransitionNames() {
        // setTransitionName exists only from API 21, so older devices skip the naming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared-element transitions pair views by name, so changing any of these strings
            // stops that view from animating between screens.
            binding.layoutItem.dateTimeTextView.setTransitionName("BillingHistoryListDateTimeTransaction_");
            binding.layoutItem.invoiceIdTextView.setTransitionName("BillingHistoryListInvoiceIdTransaction_");
            binding.layoutItem.billIssuedTextView.setTransitionName("BillingHistoryListBillIssuedTransaction_");
            binding.layoutItem.invoiceTotalAmountTextView.setTransitionName("BillingHistoryListInvoiceTotalAmountTransaction_");
            binding.layoutItem.invoiceStatusImageView.setTransitionName("BillingHistoryListStatusIconTransaction_");
            binding.layoutItem.invoiceStatusTextView.setTransitionName("BillingHistoryListStatusTextTransaction_");
            // Must equal the key used for the pay button in showPaymentSelection.
            binding.paymentButton.setTransitionName("PaymentsPayButton");
        }
    }

    /**
     * The header reuses the list item layout; the arrow is hidden and the row gets the default
     * background.
     */
    private void hideHeader() {
        binding.layoutItem.arrowImageView.setVisibility(View.GONE);
        binding.layoutItem.getRoot().setBackgroundColor(getResources().getColor(R.color.default_background));
    }

    private void onPayClicked(View v) {
        loadInvoiceFromArgs();
    }

    /**
     * Fetches the invoice again by id instead of using the argument, so the payment methods shown
     * come from the server.
     */
    private void loadInvoiceFromArgs() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("Invoice")) {
            Invoice invoice = bundle.getParcelable("Invoice");
            int invoiceId = invoice.getId();
            presenter.loadInvoice(invoiceId);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }


    // BillingInvoiceView implementation

    @Override
    public void setPayVisible(boolean visible) {
        // GONE also removes the button's space from the layout.
        binding.paymentButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStatus(int iconResId, int textResId, int textColorResId) {
        binding.layoutItem.invoiceStatusImageView.setImageResource(iconResId);
        binding.layoutItem.invoiceStatusTextView.setText(textResId);
        binding.layoutItem.invoiceStatusTextView.setTextColor(getResources().getColor(textColorResId));
    }

    @Override
    public void setInvoiceDetails(String dateTime, String invoiceNumber, String amount, String fees, String totalAmount) {
        binding.layoutItem.dateTimeTextView.setText(dateTime);
        binding.layoutItem.invoiceIdTextView.setText(invoiceNumber);
        // The total appears both in the header row and in the summary below it.
        binding.layoutItem.invoiceTotalAmountTextView.setText(totalAmount);

        binding.chargesValueText.setText(amount);
        binding.taxValueText.setText(fees);
        binding.totalAmountValueText.setText(totalAmount);
    }

    @Override
    public void showPaymentSelection(Invoice invoice, boolean fastTransferAvailable, List<CreditCard> creditCards) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Invoice", invoice);

        LinkedHashMap<String, View> sharedViews = new LinkedHashMap<>();
        // Pairs the pay button with its transition name, so it can animate into the payment
        // selection screen.
        sharedViews.put("PaymentsPayButton", binding.paymentButton);
        pushFragmentWithSharedViews(PaymentSelectMethodFragment.newInstance(1, fastTransferAvailable, creditCards, bundle), sharedViews);
    }

    @Override
    public void setTitle(String invoiceNumber) {
        // The title is the bill string, a space, and the invoice number passed in.
        setToolbarText(getResources().getString(R.string.bill) + " " + invoiceNumber);
    }


    // Fragment lifecycle events

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BillingInvoiceFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.paymentButton.setOnClickListener(this::onPayClicked);

        // BillingHistoryPages.billingHistoryInvoicePage is passed to AppUtils.validateNames when
        // each view is created.
        AppUtils.validateNames(BillingHistoryPages.billingHistoryInvoicePage);

        // Injection comes first because loadArguments calls the presenter; binding already exists,
        // so hideHeader and the transition names can use it.
        injectDependencies();
        setTransitionNames();
        hideHeader();
        loadArguments();

        return binding.getRoot();
    }
}
