/*
 * Shows the vehicles and hubs passed in the fragment arguments, using a presenter that decides
 * what the view displays. onCreateView injects the dependencies and attaches the presenter, then
 * creates the adapter, then reads the arguments. The presenter calls back showVehicles or
 * setListVisible, and showVehicles needs the adapter to exist already. A tapped row goes to the
 * presenter. The presenter asks the map fragment to select the item and then goes back.
 */
package com.renrizo.app.ui.nearme;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.NearMePages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.NearMeFragmentBinding;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;

import java.util.ArrayList;
import java.util.List;

public class NearMeFragment extends Fragment implements NearMeView {

    private NearMeFragmentBinding binding;

    /**
     * These three fields are filled through NearMeInjector during injectDependencies and are null
     * before it runs.
     */
    SessionManager dataProvider;
    NearMePresenter presenter;
    DistanceFormatter formatter;

    @SuppressWarnings("unchecked")
    private void readArguments() {
        if (getArguments() != null) {
            // The list is read raw under the "VehiclesHubs" key, and its element type is not
            // checked; the presenter treats a null or empty list as nothing to show.
            ArrayList vehicles = getArguments().getParcelableArrayList("VehiclesHubs");
            Location location = getArguments().getParcelable("Location");
            presenter.updateVehicles(vehicles, location);
        }
    }

    private void injectDependencies() {
        // Injection has to run before attachView, because the presenter field is null until then.
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView() {
        // The fragment is the adapter's click listener, and the logged-in user decides the
        // distance units.
        NearMeAdapter adapter = new NearMeAdapter(this, dataProvider.getLoggedUser(), formatter);
        binding.hubsBikesRecyclerView.setAdapter(adapter);
        binding.hubsBikesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops the presenter from calling into a binding whose views are gone.
        presenter.detachView();
    }

    @Override
    public void navigateBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void openVehicleDetail(HubInfo hub) {
        presenter.onItemSelected(hub);
    }

    @Override
    public void showVehicleOnMap(Vehicle vehicle) {
        try {
            // The map fragment is looked up by its class name as the tag; if it is absent, nothing
            // is selected, and any exception is printed and ignored.
            Fragment fragment = getParentFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
            if (fragment instanceof MainMapFragment) {
                ((MainMapFragment)fragment).getPresenter().selectVehicle(vehicle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVehicles(List<HubInfo> hubs, Location location) {
        // This cast relies on setupRecyclerView having set a NearMeAdapter first.
        NearMeAdapter adapter = (NearMeAdapter) binding.hubsBikesRecyclerView.getAdapter();
        adapter.updateItems(hubs, location);
    }

    @Override
    public void showStationOnMap(Hub hub) {
        try {
            Fragment fragment = getParentFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
            if (fragment instanceof MainMapFragment) {
                ((MainMapFragment)fragment).getPresenter().selectHub(hub);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListVisible(boolean visible) {
        // Exactly one of the list and the placeholder is visible at a time.
        if (visible) {
            binding.hubsBikesRecyclerView.setVisibility(View.VISIBLE);
            binding.placeholderLayout.setVisibility(View.GONE);
        } else {
            binding.hubsBikesRecyclerView.setVisibility(View.GONE);
            binding.placeholderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NearMeFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        AppUtils.validateNames(NearMePages.nearMePage);
        injectDependencies();

        // The adapter must be in place before readArguments, since the presenter's showVehicles
        // callback reads it from the RecyclerView.
        setupRecyclerView();
        readArguments();

        return binding.getRoot();
    }
}
