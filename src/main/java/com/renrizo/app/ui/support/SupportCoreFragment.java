/*
 * Support screen that lists networks and offers help, FAQ, how-it-works, walkthrough and legal
 * pages. onCreateView inflates the layout, wires the buttons, injects and attaches the presenter,
 * then hands it the filtered "Networks" argument. The presenter calls back through SupportView to
 * add items, toggle the networks section and set the help label. Clicks go to the presenter, which
 * picks a destination and calls one of the open methods. Fragment destinations replace the current
 * page only when hosted by MainActivity, and subclasses decide which networks show through
 * filterNetworks.
 */
package com.renrizo.app.ui.support;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.SupportPages;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.binding.SupportFragmentBinding;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.help.HelpActivity;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksListFragment;
import com.renrizo.app.ui.support.networks.NetworkItemView;
import com.renrizo.app.ui.support.networks.NetworkItemViewImpl;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;
import com.renrizo.app.ride.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SupportCoreFragment extends Fragment implements SupportView {

    private SupportFragmentBinding binding;

    /**
     * One callback is shared by every network row; it forwards the tapped network's id to the
     * presenter, which opens that network's legal details.
     */
    private NetworkItemView.Callback networkItemCallback = this::onLegalItemSelected;

    SupportPresenter presenter;

    /**
     * Builds the concrete SupportFragment with networks and location as arguments; the list is
     * cast to ArrayList for the bundle, so callers must pass an ArrayList or null.
     */
    public static SupportFragment newInstance(List<Network> networks, Location location) {
        SupportFragment fragment = new SupportFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("Networks", (ArrayList) networks);
        arguments.putParcelable("Location", location);

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Without arguments the presenter receives null and returns before setting section visibility
     * or the help label.
     */
    private void loadNetworks() {
        List<Network> networks = null;

        if (getArguments() != null) {
            networks = filterNetworks(getArguments().getParcelableArrayList("Networks"));
        }

        presenter.onNetworksLoaded(networks);
    }

    /**
     * Returns the networks to display, or null to skip the networks section; called once per view
     * creation.
     */
    protected abstract List<Network> filterNetworks(List<Network> networks);

    private void injectDependencies() {
        // The cast means only SupportFragment instances can be injected; any other subclass fails
        // here with ClassCastException.
        App.getAppComponent().inject((SupportFragment) this);
        presenter.attachView(this);
    }

    private void onLegalItemSelected(int networkId) {
        presenter.onLegalClicked(networkId);
    }

    /**
     * Bound to the how-it-works button and routed to the how-it-works list.
     */
    private void onHelpClicked(View v) {
        presenter.onHowItWorksClicked();
    }

    /**
     * Bound to the FAQ/help button; the presenter then picks the help activity or the FAQ page by
     * feature flag.
     */
    private void onFaqClicked(View v) {
        presenter.onHelpClicked();
    }

    private void onWalkthroughClicked(View v) {
        presenter.onWalkthroughClicked();
    }

    @Override
    public void openHelp() {
        // Passes the location argument on to the help activity; without arguments the intent
        // carries no location.
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        if (getArguments() != null) {
            intent.putExtra("Location", (Location) getArguments().getParcelable("Location"));
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the attachment made in injectDependencies; a new one is made on the next
        // onCreateView.
        presenter.detachView();
    }

    @Override
    public void addNetworkItem(Network network) {
        android.content.Context context = getActivity();

        NetworkItemView networkItemView =
                new NetworkItemViewImpl(context, network);
        networkItemView.setCallback(networkItemCallback);

        // Each call appends one row, so rows accumulate for as many networks as the presenter
        // reports.
        binding.networks.networksContainer.addView(networkItemView);
    }

    @Override
    public void setTitle(int titleResId) {
        binding.faqHelpButton.setLabel(titleResId);
    }

    @Override
    public void openFaq() {
        showFragment(new SupportFaqFragment());
    }

    @Override
    public void openHowItWorks() {
        showFragment(new SupportHowItWorksListFragment());
    }

    @Override
    public void setNetworksVisible(boolean visible) {
        binding.networks.getRoot()
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showFragment(Fragment fragment) {
        FragmentActivity activity = getActivity();

        // Under any other host nothing happens and the fragment is dropped.
        if (activity instanceof MainActivity)
            ((MainActivity) activity).replaceFragmentAnimated(fragment);
    }

    @Override
    public void openLegalDetails(int networkId) {
        Fragment legalDetailsFragment =
                new LegalDetailsFragment();

        Bundle legalDetailsBundle = new Bundle();
        legalDetailsBundle.putInt("NetworkId", networkId);
        // Both keys go to LegalDetailsFragment; the network id comes from the tapped row.
        legalDetailsBundle.putInt("LegalType", 3);
        legalDetailsFragment.setArguments(legalDetailsBundle);

        showFragment(legalDetailsFragment);
    }

    @Override
    public void openWalkthrough() {

        Intent intent = new Intent(getActivity(), WalkthroughActivity.class);
        intent.putExtra("WalkthroughIsOnStart", false);
        startActivity(intent);

        // Called right after startActivity so the slide animation replaces the default activity
        // transition.
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right,
                R.anim.activity_slide_out_to_left);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SupportFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.howItWorksButton.setOnClickListener(this::onHelpClicked);
        binding.faqHelpButton.setOnClickListener(this::onFaqClicked);
        binding.gettingStartedButton.setOnClickListener(this::onWalkthroughClicked);

        AppUtils.validateNames(SupportPages.supportPage);

        // Injection must follow inflation and come before loadNetworks, because the presenter
        // calls straight back into view methods that use binding.
        injectDependencies();
        loadNetworks();

        return binding.getRoot();
    }


}
