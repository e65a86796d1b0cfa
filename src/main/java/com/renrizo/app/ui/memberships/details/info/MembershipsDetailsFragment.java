/*
 * Hosts the membership details screen. It builds the list with MembershipsDetailsAdapter, listens
 * to that adapter, serves as the view of MembershipsDetailsInfoPresenter and listens to the
 * MembershipsNavigator. Most taps go from the adapter to a listener method here, which hands off
 * to the info presenter; the presenter then calls back a view method that pushes a fragment, shows
 * a dialog or delegates to the navigator. The presenters are attached in onCreateView and detached
 * in onDestroyView, and event viewing runs from onStart to onStop.
 */
package com.renrizo.app.ui.memberships.details.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.MembershipsDetailsStatusBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DialogHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.navigation.MembershipsNavigator;
import com.renrizo.app.ui.memberships.list2.MembershipsListAdapter;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.view.DividerDecoration;

import java.util.LinkedHashMap;

public class MembershipsDetailsFragment extends ProfileBaseFragment implements MembershipsDetailsView,
        MembershipsDetailsListener, MembershipsNavigator.MembershipsNavigatorListener {

    private MembershipsDetailsStatusBinding binding;

    /**
     * These package-private fields can be written by MembershipsDetailsFragmentInjector, and they
     * are null until injectDependencies has run.
     */
    MembershipsDetailsInfoPresenter infoPresenter;
    MembershipsNavigator detailsPresenter;

    NumberFormatter currencyFormatter;

    /**
     * Must run before setupRecyclerView, which hands currencyFormatter to the adapter. The
     * presenters are attached only after injection has filled them.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        infoPresenter.attachView(this);
        detailsPresenter.attach(this, this);
    }

    /**
     * updateDetails casts the list adapter back to MembershipsDetailsAdapter, so it must stay that
     * type.
     */
    private void setupRecyclerView() {
        DividerDecoration dividerLine = new DividerDecoration(binding.detailsRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        MembershipsDetailsAdapter adapter = new MembershipsDetailsAdapter(this, currencyFormatter);
        binding.detailsRecyclerView.setAdapter(adapter);
        binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.detailsRecyclerView.addItemDecoration(dividerLine);
    }

    /**
     * Runs only from the confirm dialog's callback, and dialog and which go unused. The id is the
     * subscription id the adapter passed to onRemoveCardClick.
     */
    private void onRemoveCardConfirmed(int subscriptionId, DialogInterface dialog, int which) {
        infoPresenter.deletePaymentMethod(subscriptionId);
    }

    /**
     * Shares the balance row's label and value views with the add-funds screen. The keys equal the
     * transition names set for plan 3 in MembershipsDetailsAdapter.bindPlanItem, and the
     * LinkedHashMap keeps the label before the value.
     */
    private void openAddFundsAmount(MembershipsListAdapter.MembershipsPlanViewHolder planViewHolder, Network network) {
        MembershipsAddFundsAmountFragment fragment = new MembershipsAddFundsAmountFragment();
        LinkedHashMap<String, View> sharedViews = new LinkedHashMap<>();
        Bundle args = new Bundle();
        args.putParcelable("Network", network);
        fragment.setArguments(args);
        sharedViews.put("MembershipsAddFundsBalanceLabel", planViewHolder.binding.labelTextView);
        sharedViews.put("MembershipsAddFundsBalanceValue", planViewHolder.binding.valueTextView);
        pushFragmentWithSharedViews(fragment, sharedViews);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        infoPresenter.detachView();
        detailsPresenter.detach();
    }

    /**
     * Skips the refresh when no activity is attached, because the activity is what gets passed to
     * initialize.
     */
    @Override
    public void updateDetails(Network network, PaymentPlan paymentPlan, NetworkSubscription subscription) {
        if (getActivity() != null) {
            MembershipsDetailsAdapter adapter = (MembershipsDetailsAdapter) binding.detailsRecyclerView.getAdapter();
            adapter.initialize(getActivity(), network, paymentPlan, subscription);
        }
    }

    @Override
    public void onUnsubscribed() {
        getActivity().setResult(501);
        getActivity().finish();
    }

    @Override
    public void onStatusClick(Network network) {
        infoPresenter.openStatus(network);
    }

    @Override
    public void showLocation(Location location) {
        detailsPresenter.startSignUpWithLocation(location);
    }

    @Override
    public void onAddFundsClick(MembershipsListAdapter.MembershipsPlanViewHolder holder, Network network) {
        openAddFundsAmount(holder, network);
    }

    @Override
    public void onUnsubscribeClick(Network network, PaymentPlan paymentPlan) {
        infoPresenter.updateSubscription(network, paymentPlan);
    }

    @Override
    public void openNetwork(int networkId) {
        detailsPresenter.startSignUpWithNetworkId(networkId);
    }

    /**
     * Registers for events before requesting the network, so the reply can be received. Without
     * arguments no network is requested, and a missing NetworkId key requests -1.
     */
    @Override
    public void onStart() {
        super.onStart();
        infoPresenter.startViewing();
        if (getArguments() == null) {
            return;
        }
        final int networkId = getArguments().getInt("NetworkId", -1);
        infoPresenter.selectNetwork(networkId);
    }

    /**
     * Unregisters before super.onStop, which pairs with the registration in onStart.
     */
    @Override
    public void onStop() {
        infoPresenter.stopViewing();
        super.onStop();
    }

    @Override
    public void showSubscription(int networkId, PaymentPlan paymentPlan) {
        detailsPresenter.showUnsubscribeDialog(networkId, paymentPlan);
    }

    @Override
    public void onResubscribeClick(Network network) {
        infoPresenter.joinNetwork(network);
    }

    @Override
    public void openStatusScreen(int networkId) {
        MembershipsStatusFragment fragment = new MembershipsStatusFragment();
        Bundle args = new Bundle();
        args.putInt("NetworkId", networkId);
        fragment.setArguments(args);
        pushFragment(fragment);
    }

    @Override
    public void openPromoCodeScreen(int subscriptionId) {
        MembershipsAddPromoCodeFragment fragment = new MembershipsAddPromoCodeFragment();
        Bundle args = new Bundle();
        args.putInt("SubscriptionId", subscriptionId);
        fragment.setArguments(args);
        pushFragment(fragment);
    }

    @Override
    public void showMessage(int message) {
        finishWithMessage(message);
    }

    @Override
    public void openNetworkDetails(Network network) {
        detailsPresenter.startSignUpWithNetwork(network);
    }

    @Override
    public void openAddCardScreen(int networkId) {
        Bundle extras = new Bundle();
        extras.putInt("NetworkId", networkId);
        pushFragment(PaymentAddCardNumberFragment.newInstance(2, extras));
    }

    @Override
    public void onRemoveCardClick(int subscriptionId) {
        infoPresenter.confirmRemoveCard(subscriptionId);
    }

    @Override
    public void onAddCardClick(NetworkSubscription subscription) {
        infoPresenter.openPromoCode(subscription);
    }

    /**
     * Does nothing unless the host is a MembershipsActivity. The location goes through the
     * presenter and comes back through showLocation to start sign-up.
     */
    @Override
    public void onJoinOtherNetworkClick() {
        if (getActivity() instanceof MembershipsActivity) {
            MembershipsActivity activity = (MembershipsActivity)getActivity();
            Location location = activity.getLocationExtra();
            infoPresenter.updateLocation(location);
        }
    }

    @Override
    public void onReactivateClick(Network network) {
        infoPresenter.showStatus(network);
    }

    /**
     * Only request 300 with result 301 finishes the activity with result 502.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null && requestCode == 300 && resultCode == 301) {
            getActivity().setResult(502);
            getActivity().finish();
        }
    }

    @Override
    public void showRemoveCardConfirm(int cardId) {
        DialogHelper.showConfirmDialog(getContext(), R.string.are_you_sure_you_want_to_remove_your_payment_method,
                R.string.yes, R.string.cancel,
                (dialog, which) -> onRemoveCardConfirmed(cardId, dialog, which));
    }

    /**
     * Reached from the add-card action (id 1). Reads the NetworkId argument, which is -1 if
     * absent, and does nothing without arguments.
     */
    @Override
    public void onMembershipClick() {
        if (getArguments() == null) {
            return;
        }
        final int networkId = getArguments().getInt("NetworkId", -1);
        infoPresenter.addPaymentCard(networkId);
    }

    /**
     * The binding must exist, and injection must have filled currencyFormatter, before
     * setupRecyclerView runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MembershipsDetailsStatusBinding.inflate(LayoutInflater.from(getContext()), container, false);
        AppUtils.validateNames(MembershipsPages.membershipsDetailsPage);
        injectDependencies();
        setupRecyclerView();
        return binding.getRoot();
    }
}
