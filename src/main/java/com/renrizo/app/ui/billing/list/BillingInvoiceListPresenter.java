/*
 * Sends invoice requests to InvoiceService and forwards each result or failure to the view
 * inherited from BasePresenter. Every request chooses between an all-networks call and a
 * per-network call by the stored network id, and every failure ends in onLoadError. reloadFiltered
 * is the only method that changes the stored filter, so onLoadMore and onPageRequested fetch with
 * whatever filter was last set there, or with the defaults before that.
 */
package com.renrizo.app.ui.billing.list;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

/**
 * Loads the first page as a summary with networks, then appends further pages. The filter is kept
 * between calls.
 */
public class BillingInvoiceListPresenter extends BasePresenter<BillingInvoiceListView> {
    private InvoiceService repository;
    /**
     * -1 means all networks. Set by reloadFiltered so that later pages use the same filter.
     */
    private int networkId = -1;
    /**
     * Passed unchanged to every request; like networkId, it changes only through reloadFiltered.
     */
    private boolean unpaidOnly = false;

  public BillingInvoiceListPresenter(InvoiceService repository) {
    this.repository = repository;
  }

  /**
   * A network id picks the per-network request; otherwise invoices of all networks are requested.
   */
  private void loadInvoicePage(int networkId, boolean unpaidOnly, int nextPage) {
    // Example: with the defaults -1 and false, page 3 becomes getInvoices(false, 3).
    if (networkId != -1) {
        repository.getInvoicesPage(networkId, unpaidOnly, nextPage)
                .subscribe(list -> onInvoicesLoaded(list), error -> onLoadError(error));
    } else {
        repository.getInvoices(unpaidOnly, nextPage)
                .subscribe(list -> onInvoicesLoaded(list), error -> onLoadError(error));
    }
  }

  /**
   * Chooses the request the same way as loadInvoicePage; its result goes to onSummaryLoaded.
   */
  private void loadInvoiceSummary(int networkId, boolean unpaidOnly) {
      if (networkId != -1) {
          repository.getInvoicesSummaryPage(networkId, unpaidOnly)
              .subscribe(summary -> onSummaryLoaded(summary), error -> onLoadError(error));
      } else {
          repository.getInvoicesSummary(unpaidOnly)
                  .subscribe(summary -> onSummaryLoaded(summary), error -> onLoadError(error));
      }
  }

  private void onInvoicesLoaded(List<Invoice> invoices) {
    // Clears the loading notification shown before the request.
    view.hideTopNotification();
    view.showInvoices(invoices);
  }

  /**
   * Any failed load shows a notification. An exception while showing it is printed, not rethrown.
   */
  private void onLoadError(Throwable error) {
        try {
            view.showTopNotification(
                    new TopNotification.Builder()
                            .setType(21)
                            .build()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
  }

  private void onSummaryLoaded(NetworksInvoices networksInvoices) {
    view.hideTopNotification();
    view.showNetworksAndInvoices(networksInvoices.getNetworks(), networksInvoices.getInvoices());
    // Shows the last bills group once data has arrived.
    view.setLastBillsVisible(true);
  }

  public void onLoadMore(int nextPage) {
      // This notification stays until a successful load hides it.
      view.showTopNotification(new TopNotification.Builder().setType(10).build());
      // Page 1 is the summary, which replaces the list and networks; other pages are appended.
      if (nextPage == 1) {
          // the first page comes with the summary
          loadInvoiceSummary(networkId, unpaidOnly);
      } else {
          loadInvoicePage(networkId, unpaidOnly, nextPage);
      }
  }

  /**
   * The filter is stored before loading, so any page requested afterward uses it; the request
   * always starts again from the summary.
   */
  public void reloadFiltered(int networkId, boolean unpaidOnly) {
      this.networkId = networkId;
      this.unpaidOnly = unpaidOnly;

      view.showTopNotification(new TopNotification.Builder().setType(10).build());
      loadInvoiceSummary(networkId, unpaidOnly);
  }

  /**
   * Unlike onLoadMore, page 1 here loads the summary without first showing the loading
   * notification; other pages go through onLoadMore and do show it.
   */
  public void onPageRequested(int action, int page) {
      // Only action 1 is handled; other actions are ignored.
      switch (action) {
          case 1:
              // data only for first page
              if (page == 1) {
                  loadInvoiceSummary(networkId, unpaidOnly);
              } else {
                  onLoadMore(page);
              }
              break;
      }
  }

  public void showLastBills() {
      // Only sets visibility; no data is loaded.
      view.setLastBillsVisible(true);
  }
}
