/*
 * Shows a paged billing invoice list and hands data and scroll events between the presenter and an
 * InvoiceAdapter. On view creation it inflates the layout, injects dependencies and attaches to
 * the presenter, wires up the RecyclerView, then either re-shows data the adapter already holds or
 * asks for a filtered reload. The presenter calls back showNetworksAndInvoices to replace the data
 * and restart paging, and showInvoices to append a page. The scroll listener reports the next page
 * through onLoadMore. Tapping a row pushes an invoice detail fragment with shared-element views.
 */
package com.renrizo.app.ui.billing.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.BillingHistoryPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.BillingInvoiceListBinding;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.EndlessScrollListener;
import com.renrizo.app.uicore.view.DividerDecoration;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class BillingInvoiceListFragment extends ProfileBaseFragment implements BillingInvoiceListView, InvoiceClickListener {
  @Inject
  NumberFormatter formatter;
  @Inject
  DateTimeHelper dateFormatter;
  @Inject
  BillingInvoiceListPresenter presenter;

  private BillingInvoiceListBinding binding;
  private InvoiceAdapter adapter;
  private EndlessScrollListener scrollListener;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    LayoutInflater inf = LayoutInflater.from(getContext());
    binding = BillingInvoiceListBinding.inflate(inf, container, /*attachToRoot*/ false);

    AppUtils.validateNames(BillingHistoryPages.billingHistoryListPage);
    // Injection must come before setupRecyclerView, because the adapter is built with the injected
    // formatters. setupRecyclerView must come before loadInvoices, which reads adapter.hasData().
    injectDependencies();
    setupRecyclerView();
    loadInvoices();
    return binding.getRoot();
  }

  private void injectDependencies() {
    App.getAppComponent().inject(this);
    presenter.attachView(this);
  }

  private void loadInvoices() {
    // we already have data prepared. Just show it
    if (adapter.hasData()) {
      // The adapter is a fragment field, so it survives view re-creation while the fragment
      // instance lives. If it still holds both invoices and networks, nothing is fetched again.
      presenter.showLastBills();
      return;
    }

    // These defaults are the same values used when the argument keys are absent, so a missing
    // bundle and an empty bundle give the same reload.
    int networkId = -1;
    boolean unpaidOnly = false;
    // we have some arguments
    final Bundle bundle = getArguments();
    if (bundle != null) {
      networkId = getArguments().getInt("NetworkId", -1);
      unpaidOnly = getArguments().getBoolean("InvoicesUnpaidOnly", false);
    }

    presenter.reloadFiltered(networkId, unpaidOnly);
  }

  private void setupRecyclerView() {
    // toolbar
    setToolbarTitle(R.string.billing_history);

    // create or reuse adapter
    if (adapter == null)
      adapter = new InvoiceAdapter(this, formatter, dateFormatter);

    // A new layout manager and decoration are made on every call, because they belong to the
    // freshly inflated RecyclerView.
    DividerDecoration divider = new DividerDecoration(binding.invoicesRecyclerView.getContext(), DividerItemDecoration.VERTICAL);

    LinearLayoutManager llm = new LinearLayoutManager(binding.invoicesRecyclerView.getContext());
    if (scrollListener == null) {
      // On first setup the listener is created and reset to its first page. Later calls reuse the
      // same instance and only rebind it to the new layout manager and callback.
      scrollListener = new EndlessScrollListener(llm, this::onLoadMore);
      scrollListener.resetPage();
    } else {
      scrollListener.initialize(llm, this::onLoadMore);
    }

    binding.invoicesRecyclerView.setLayoutManager(llm);
    binding.invoicesRecyclerView.setAdapter(adapter);
    binding.invoicesRecyclerView.setHasFixedSize(true);

    binding.invoicesRecyclerView.addOnScrollListener(scrollListener);
    binding.invoicesRecyclerView.addItemDecoration(divider);
  }

  /**
   * Called by the scroll listener with the page number it wants next; the presenter does the
   * fetching.
   */
  private void onLoadMore(int nextPage) {
    presenter.onLoadMore(nextPage);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching stops the presenter from calling back into a view whose binding belongs to a
    // destroyed layout.
    presenter.detachView();
  }

  @Override
  public void setLastBillsVisible(boolean visible) {
    binding.lastBillsGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onNotificationAction(int action) {
    // Forwards the action together with the page the scroll listener is currently on, so the
    // presenter knows how far the list has been paged.
    presenter.onPageRequested(action, scrollListener.getCurrentPage());
  }

  @Override
  public void showInvoices(List<Invoice> invoices) {
    // The cast holds because setupRecyclerView always installs an InvoiceAdapter. This call
    // appends to the current rows rather than replacing them.
    InvoiceAdapter ia = (InvoiceAdapter) binding.invoicesRecyclerView.getAdapter();
    ia.addInvoices(invoices);
  }

  @Override
  public void onInvoiceClicked(InvoiceAdapter.InvoiceViewHolder vh, Invoice invoice, Network network) {
    // The detail screen receives the tapped invoice and its network as parcelable arguments; the
    // network may be null if the adapter had none for the invoice's id.
    BillingInvoiceFragment fragment = new BillingInvoiceFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("Network", network);
    bundle.putParcelable("Invoice", invoice);
    fragment.setArguments(bundle);

    // The keys are the same prefixes the view holder puts before the row position in each view's
    // transition name. The LinkedHashMap keeps them in insertion order.
    LinkedHashMap<String, View> sharedViews = new LinkedHashMap<>();
    sharedViews.put("BillingHistoryListDateTimeTransaction_", vh.binding.dateTimeTextView);
    sharedViews.put("BillingHistoryListInvoiceIdTransaction_", vh.binding.invoiceIdTextView);
    sharedViews.put("BillingHistoryListBillIssuedTransaction_", vh.binding.billIssuedTextView);
    sharedViews.put("BillingHistoryListInvoiceTotalAmountTransaction_", vh.binding.invoiceTotalAmountTextView);
    sharedViews.put("BillingHistoryListStatusIconTransaction_", vh.binding.invoiceStatusImageView);
    sharedViews.put("BillingHistoryListStatusTextTransaction_", vh.binding.invoiceStatusTextView);
    pushFragmentWithSharedViews(fragment, sharedViews);
  }

  @Override
  public void showNetworksAndInvoices(List<Network> networks, List<Invoice> invoices) {
    // insert data
    InvoiceAdapter ia = (InvoiceAdapter) binding.invoicesRecyclerView.getAdapter();
    ia.setNetworksAndInvoices(networks, invoices);
    // After the data is fully replaced, paging is reset so that later scroll loads count from the
    // start again.
    scrollListener.reset();
  }
}
