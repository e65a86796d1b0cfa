/*
 * Shows one network's membership status as a list and acts as both the view for the presenter and
 * the action sink for the list adapter. onCreateView inflates the layout, injects and attaches the
 * presenter and router, builds the adapter and registers with EventBus. onViewCreated then passes
 * the NetworkId argument to the presenter, which posts a GetNetwork request back through this
 * fragment. ResultNetwork and NetworkListResponse events feed networks to the presenter, which
 * calls showMemberships to fill the adapter. Row actions go to the presenter, and navigation
 * requests go to the router.
 */
package com.renrizo.app.ui.memberships.details.status;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.MembershipsDetailsStatusBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.check.network.GetNetwork;
import com.renrizo.app.check.network.NetworkListResponse;
import com.renrizo.app.check.network.NetworkStatus;
import com.renrizo.app.check.network.ResultNetwork;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.memberships.navigation.MembershipsNavigator;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.view.DividerDecoration;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipsStatusFragment extends ProfileBaseFragment implements
    MembershipsStatusView,
    MembershipsStatusActions,
    MembershipsNavigator.MembershipsNavigatorListener {

  /**
   * Filled by the app component in injectDependencies, or directly by
   * MembershipsStatusFragmentInjector.
   */
  @Inject MembershipsStatusPresenter presenter;
  @Inject MembershipsNavigator router;

  private MembershipsDetailsStatusBinding binding;

  /**
   * Attaches the presenter and router before the recycler and EventBus are set up, so every later
   * callback finds them attached.
   */
  private void injectDependencies() {
    App.getAppComponent().inject(this);
    presenter.attachView(this);
    router.attach(this, this);
  }

  /**
   * The adapter receives this fragment as its MembershipsStatusActions, so list taps come back
   * here.
   */
  private void setupRecycler() {
    DividerDecoration dividerDecoration = new DividerDecoration(binding.detailsRecyclerView.getContext(), LinearLayoutManager.VERTICAL);
    MembershipsStatusAdapter membershipsAdapter = new MembershipsStatusAdapter(this);
    binding.detailsRecyclerView.setAdapter(membershipsAdapter);
    binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.detailsRecyclerView.addItemDecoration(dividerDecoration);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregistering here pairs with the registration in onCreateView, so each view lifetime
    // registers once and no events reach a destroyed view.
    EventBus.getDefault().unregister(this);
    presenter.detachView();
    router.detach();
  }

  @Override
  public void showMemberships(Network network, PaymentPlan plan, NetworkSubscription availableToJoinNetwork) {
    // Returns early when the fragment is no longer attached. The cast below relies on
    // setupRecycler having installed a MembershipsStatusAdapter.
    if(getActivity() == null) return;
    MembershipsStatusAdapter adapter = (MembershipsStatusAdapter) binding.detailsRecyclerView.getAdapter();
    adapter.initialize(getActivity(), network, plan, availableToJoinNetwork);
  }

  @Override
  public void showRates(Network network) {
    MembershipsRatesFragment ratesFragment = new MembershipsRatesFragment();
    Bundle arguments = new Bundle();
    // The rates screen receives the network as a parcelable keyed by the simple class name,
    // "Network".
    arguments.putParcelable(Network.class.getSimpleName(), network);
    ratesFragment.setArguments(arguments);
    pushFragment(ratesFragment);
  }

  @Override
  public void onUnsubscribed() {
    // result code reported to the calling activity after unsubscribing
    getActivity().setResult(501);
    getActivity().finish();
  }

  /**
   * Adapter callbacks such as this one go straight to the presenter, which decides how the view
   * reacts.
   */
  @Override
  public void onUnsubscribeClicked(Network network, PaymentPlan plan) {
    presenter.onUnsubscribeClicked(network, plan);
  }

  @Override
  public void onPrimaryOptionSelected(int networkId) {
    // View requests that leave this screen, such as this one, are delegated to the router.
    router.startSignUpWithNetworkId(networkId);
  }

  @Override
  public void showUnsubscribeDialog(int networkId, PaymentPlan plan) {
    router.showUnsubscribeDialog(networkId, plan);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (getArguments() == null) { return; }
    // If the argument is missing, -1 is used and the presenter is still asked to select it.
    int networkId = getArguments().getInt("NetworkId", -1);
    presenter.onNetworkSelected(networkId);
  }

  @Override
  public void onPrimaryOptionClicked(Network network) {
    presenter.onPrimaryOptionClicked(network);
  }

  @Override
  public void startSignUpWithNetwork(Network network) {
    router.startSignUpWithNetwork(network);
  }

  @Override
  public void sendAnalytics(Network network, int planId, HashMap<String, String> membershipCustomFields) {
    presenter.sendAnalytics(network, planId, membershipCustomFields);
  }

  @Override
  public void onAutoRenewalChanged(boolean isAutoRenew, Network network) {
    presenter.onAutoRenewalChanged(isAutoRenew, network);
  }

  @Override
  public void onRatesClicked(Network network) {
    presenter.onRatesClicked(network);
  }

  @Override
  public void startSignUpWithPlan(int networkId, int planId, HashMap<String, String> membershipCustomFields) {
    router.startSignUpWithPlan(networkId, planId, membershipCustomFields);
  }

  @Override
  public void refreshMemberships() {
    // This only posts a request. The screen redraws when a NetworkListResponse arrives in
    // onMessageEvent.
    EventBus.getDefault().post(new NetworkStatus());
  }

  @Override
  public void onSignUpClicked(Network network) {
    presenter.onSignUpClicked(network);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result can arrive after the fragment is detached, when there is no activity to close.
    if ( getActivity() == null ) return;
    // a successful subscription flow closes this screen with its own result code
    if (requestCode == 300 && resultCode == 301) {
      getActivity().setResult(502);
      getActivity().finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ResultNetwork event) {
    Network network = event.getNetwork();
    // The presenter ignores a null network, or one without a payment plan or subscription.
    presenter.onNetworkUpdated(network);
  }

  /**
   * The reply to refreshMemberships: the networks with their subscriptions reloaded from the
   * server. Only the network this screen shows is redrawn.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(NetworkListResponse event) {
    // With no arguments the id is -1, so only a network with id -1 would match. Each matching
    // network is passed to the presenter in list order.
    int networkId = getArguments() != null ? getArguments().getInt("NetworkId", -1) : -1;
    for (Network network : event.getNetworks()) {
      if (network.getId() == networkId) {
        presenter.onNetworkUpdated(network);
      }
    }
  }

  @Override
  public void selectNetwork(int networkId) {
    // Only posts the request. This fragment redraws from whichever ResultNetwork or
    // NetworkListResponse events it then receives.
    EventBus.getDefault().post(new GetNetwork(networkId));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = MembershipsDetailsStatusBinding.inflate(LayoutInflater.from(getContext()), container, false);
    AppUtils.validateNames(MembershipsPages.membershipsStatusPage);
    injectDependencies();
    setupRecycler();
    // Registered last, so handlers only run once the binding, presenter and adapter are ready.
    EventBus.getDefault().register(this);
    return binding.getRoot();
  }
}
