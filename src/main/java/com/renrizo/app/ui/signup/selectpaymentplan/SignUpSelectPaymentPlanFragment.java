/*
 * Shows the payment plans available for sign-up in a list, or an empty-state message when none
 * remain. SignUpSelectPaymentPlanPresenter starts a load when the view is created, when page
 * position 1 is selected and when the step finishes. It answers with showContent or showEmptyState
 * and showPlans. The last network and plans shown are kept on the fragment so a re-created view
 * can reuse them. Plan clicks go back to the presenter, which stores the choice and finishes
 * sign-up.
 */
package com.renrizo.app.ui.signup.selectpaymentplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpSelectPlanBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.PaymentPlanFormatter;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.adapter.PaymentPlanAdapter;

import java.util.List;

public class SignUpSelectPaymentPlanFragment extends SignUpFragment implements SignUpSelectPaymentPlanView {
    SignUpSelectPaymentPlanPresenter presenter;
    /**
     * This and the next field are injected and only passed on to each PaymentPlanAdapter built in
     * showPlans.
     */
    DateTimeHelper paymentPlanService;
    PaymentPlanFormatter networkService;
    private SignUpSelectPlanBinding binding;
    /**
     * Cache of the last data given to showPlans. Both are null until the first load, and they are
     * handed to restorePlans when the view is re-created on the same fragment instance.
     */
    private Network network;
    private List<PaymentPlan> paymentPlans;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSelectPlanBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // Injection must come before restorePlans, which needs the presenter and calls back into
        // this view.
        injectDependencies();
        binding.paymentPlansRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle bundle = getArguments();
        // Reuses the cached data when both values are set; otherwise it loads using the fragment
        // arguments, which may be null.
        presenter.restorePlans(bundle, network, paymentPlans);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public String getScreenName() {
        return "SelectPaymentPlan";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.select_a_plan);
    }

    @Override
    public void onPageSelected(int position) {
        // Only page position 1 starts a load, and it reloads each time that page is selected.
        if (position == 1) {
            Bundle bundle = getArguments();
            presenter.loadPlans(bundle);
        }
    }

    @Override
    public void onStepFinished() {
        Bundle bundle = getArguments();
        presenter.loadPlans(bundle);
    }

    @Override
    public void showPlans(Network network, List<PaymentPlan> plans) {
        // A new adapter is built on each call and receives this fragment along with the two
        // injected helpers.
        PaymentPlanAdapter adapter = new PaymentPlanAdapter(getActivity(), this, paymentPlanService, networkService);
        adapter.setData(network, plans);
        binding.paymentPlansRecyclerView.setAdapter(adapter);

        // restore if any
        this.network = network;
        this.paymentPlans = plans;
    }

    @Override
    public void showEmptyState() {
        binding.noAvailablePlansTextView.setVisibility(View.VISIBLE);
        binding.paymentPlansRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.noAvailablePlansTextView.setVisibility(View.GONE);
        binding.paymentPlansRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlanClicked(PaymentPlan paymentPlan) {
        presenter.onPlanSelected(paymentPlan);
    }
}
