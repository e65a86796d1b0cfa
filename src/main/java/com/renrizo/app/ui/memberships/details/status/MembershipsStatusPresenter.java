/*
 * Drives the membership status screen. It turns a selected network id into a request through the
 * view, renders a loaded network only when it has both a payment plan and a subscription, and
 * routes row actions to view navigation. Auto-renewal changes are the one server call. A
 * notification is shown first, and success hides it and asks the view to reload the memberships,
 * while failure swaps in an error notification.
 */
package com.renrizo.app.ui.memberships.details.status;

import com.renrizo.app.app.App;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.HashMap;

public class MembershipsStatusPresenter extends BasePresenter<MembershipsStatusView> {

  private DataSource membershipsApi;

  public MembershipsStatusPresenter(DataSource membershipsApi) {
    this.membershipsApi = membershipsApi;
  }

  /**
   * The returned subscription is unused. The screen is refreshed through the view's reload request
   * instead.
   */
  private void onMembershipsUpdated(NetworkSubscription subscription) {
    view.hideTopNotification();
    view.refreshMemberships();
  }

  private void onAutoRenewalError(Throwable throwable) {
    // An ApiException shows notification type 13 plus a snackbar with the message ApiErrors
    // derives from it. Any other error shows type 22. Exceptions thrown while doing this are
    // printed and swallowed.
    try {
      if (throwable instanceof ApiException) {
        String errorMess = ApiErrors.getErrorMessage(App.getAppContext(), (ApiException) throwable);
        TopNotification.Builder notificationBuilder = new TopNotification.Builder();
        notificationBuilder.setType(13);
        view.showTopNotification(notificationBuilder.build());
        view.showSnackbar(errorMess);
      } else {
        TopNotification.Builder notificationBuilder = new TopNotification.Builder();
        notificationBuilder.setType(22);
        view.showTopNotification(notificationBuilder.build());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void sendAnalytics(Network network, int planId, HashMap<String, String> membershipCustomFields) {
    // Despite its name, this starts sign-up for the given plan with the membership custom fields.
    view.startSignUpWithPlan(network.getId(), planId,membershipCustomFields);
  }

  public void onNetworkSelected(int networkId) {
    view.selectNetwork(networkId);
  }

  public void onNetworkUpdated(Network network) {
    // Nothing is shown unless the network, its plan and its subscription are all present.
    if(network == null || network.getDetails().getPaymentPlan() == null ||  network.getSubscription() == null ) return;
    view.setToolbarText(network.getDetails().getPaymentPlan().getName());
    view.showMemberships(network, network.getDetails().getPaymentPlan(), network.getSubscription() );
  }

  public void onSignUpClicked(Network network) {
   view.startSignUpWithNetwork(network);
  }

  public void onPrimaryOptionClicked(Network network) {
    view.onPrimaryOptionSelected(network.getId());
  }

  public void onAutoRenewalChanged(boolean isAutoRenew, Network network) {
    TopNotification.Builder notificationBuilder = new TopNotification.Builder();
    // Notification type 10 stays up until onMembershipsUpdated hides it or onAutoRenewalError
    // replaces it.
    notificationBuilder.setType(10);
    view.showTopNotification(notificationBuilder.build());
    // The network id and the new checkbox value are sent through setFavorite, and its result
    // drives the callbacks below.
    membershipsApi.setFavorite(network.getId(), isAutoRenew).subscribe(
        this::onMembershipsUpdated,
        this::onAutoRenewalError);
  }

  public void onRatesClicked(Network network) {
    view.showRates(network);
  }

  public void onUnsubscribeClicked(Network network, PaymentPlan plan) {
    view.showUnsubscribeDialog(network.getId(), plan);
  }
}
