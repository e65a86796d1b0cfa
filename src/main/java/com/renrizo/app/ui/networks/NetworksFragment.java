/*
 * Shows a searchable list of networks, with data going both ways through a presenter that talks to
 * an EventBus. On the first global layout it measures the search view, sets the list padding,
 * hides the list and asks for networks. Results reach the search view through showNetworks; the
 * search view filters them by name and returns matches through searchCallback, which fills the
 * adapter. Errors are shown in a top notification whose dismiss or action can request the data
 * again. The event bus subscription is active only between onStart and onStop.
 */
package com.renrizo.app.ui.networks;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.NetworksPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.NetworksBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.view.search.SearchCallback;
import com.renrizo.app.ui.view.search.filter.StationNameFilter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;
import com.renrizo.app.ride.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworksFragment extends Fragment implements NetworksView, TopNotification.Callback, ViewTreeObserver.OnGlobalLayoutListener {

    private NetworksBinding binding;
    private SearchCallback searchCallback = this::onSearchResults;

    NetworksPresenter presenter;

    /**
     * Starting a drag on the list hides the keyboard through the presenter.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                presenter.onScrollDragged();
            }
        }
    };

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView() {
        // The location comes from the "Location" argument and is null without arguments; it is set
        // before any data arrives so that the first sort uses it.
        Location location = getArguments() != null ? (Location) getArguments().getParcelable("Location") : null;
        NetworksAdapter adapter = new NetworksAdapter(this);
        adapter.setLocation(location);
        binding.networksRecyclerView.setAdapter(adapter);
        binding.networksRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.networksRecyclerView.addOnScrollListener(scrollListener);
    }

    @SuppressWarnings("unchecked")
    private void onSearchResults(List list) {
        NetworksAdapter adapter = (NetworksAdapter) binding.networksRecyclerView.getAdapter();
        // The search view's filtered list replaces the adapter contents, re-sorted by distance.
        adapter.setNetworks((ArrayList) list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setListPadding(int padding) {
        binding.networksRecyclerView.setPadding(0, padding, 0, 0);
    }

    @Override
    public void showNetworks(List<Network> networks) {
        // The networks go to the search view, not to the adapter; the adapter receives them only
        // through the search callback.
        binding.searchView.setItems(networks);
    }

    @Override
    public void showNetworkOnMap(Network network) {
        try {
            Fragment fragment = getParentFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
            if (fragment instanceof MainMapFragment) {
                ((MainMapFragment)fragment).getPresenter().showNetwork(network);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment goes back whether or not the map fragment was found.
        getActivity().onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.topNotification.onAttach();
        presenter.registerEventBus();
    }

    @Override
    public void onStop() {
        // Undoes the steps of onStart in reverse order.
        presenter.unregisterEventBus();
        binding.topNotification.onDetach();
        super.onStop();
    }

    @Override
    public void onNetworkClicked(Network network) {
        presenter.onNetworkSelected(network);
    }

    @Override
    public void showNotification(TopNotificationParams notificationParams) {
        binding.topNotification.show(notificationParams);
    }

    @Override
    public void hideNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void hideKeyboard() {
        AppUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDismiss() {
        // Dismissing the notification retries the request only when the list is empty; a filled
        // list is left as it is.
        int items = binding.networksRecyclerView.getAdapter().getItemCount();
        if (items == 0) {
            presenter.requestNetworks();
        }
    }

    @Override
    public void onAction(int actionId, int params) {
        // Only action id 1 triggers a new request; other ids are ignored.
        if (actionId == 1) {
            presenter.requestNetworks();
        }
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that this body runs once; otherwise every later layout
        // pass would request the networks again.
        binding.listContainerCoordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The search view's height is only known after layout, and it becomes the list's top
        // padding.
        presenter.applyTopPadding(binding.searchView.getHeight());
        presenter.requestNetworks();
    }

    @Override
    public void setListVisible(boolean visible) {
        binding.listContainerCoordinatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NetworksBinding.inflate(LayoutInflater.from(getContext()), container, false);
        AppUtils.validateNames(NetworksPages.networksPage);
        injectDependencies();

        setupRecyclerView();
        binding.searchView.setCallback(searchCallback);
        binding.searchView.setSearchCondition(new StationNameFilter());
        binding.topNotification.setCallback(this);
        // Registering here is what starts the first network request, through onGlobalLayout.
        binding.listContainerCoordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        return binding.getRoot();
    }
}
