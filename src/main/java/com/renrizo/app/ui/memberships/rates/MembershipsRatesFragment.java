/*
 * Shows the rates for the Network passed in the fragment arguments. onCreateView inflates the
 * binding, injects and attaches the presenter, installs an empty RatesAdapter, and then hands the
 * "Network" argument to the presenter, which calls back showRates to fill the adapter. The order
 * matters: the presenter must be injected before it is used, and the adapter must exist before
 * showRates looks for it. onStart asks the presenter to set the toolbar title, and onDestroyView
 * detaches it.
 */
package com.renrizo.app.ui.memberships.rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.MembershipRatesBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class MembershipsRatesFragment
        extends ProfileBaseFragment
        implements RatesView {

    @Inject
    RatesPresenter ratesPresenter;


    private MembershipRatesBinding binding;

    private void applyNetworkArgument() {

        // Without arguments no rates are requested, so the list stays empty.
        if (getArguments() == null) {
            return;
        }

        Network network = (Network) getArguments().getParcelable("Network");

        ratesPresenter.showRates(network);

    }

    private void attachPresenter() {

        // Injection fills ratesPresenter. Calling attachView before this line would dereference a
        // null field.
        App.getAppComponent().inject(this);

        ratesPresenter.attachView(this);
    }

    private void setupRecycler() {

        binding.ratesRecyclerView.setAdapter(new RatesAdapter());
        binding.ratesRecyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity()
        ));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ratesPresenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();

        ratesPresenter.showTitle();
    }


    @Override
    public void showRates(List<MembershipsRatesData> ratesItems) {
        // instanceof is also false when no adapter is set, so an absent adapter silently drops the
        // items.
        if (binding.ratesRecyclerView.getAdapter() instanceof RatesAdapter) {
            ((RatesAdapter) binding.ratesRecyclerView.getAdapter())
                    .setItems(ratesItems);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        binding = MembershipRatesBinding.inflate(LayoutInflater.from(getContext()), container,
                false);

        AppUtils.validateNames(MembershipsPages.membershipsRatesPage);

        attachPresenter();

        setupRecycler();

        applyNetworkArgument();

        return binding.getRoot();
    }
}
