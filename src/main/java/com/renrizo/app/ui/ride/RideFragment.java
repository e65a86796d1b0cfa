/*
 * Builds the ride screen. It inflates the binding, loads the map style, and only after that wires
 * the annotation layers, the camera and the location puck. Data flows one way: check results from
 * the EventBus, the rentals in the opening arguments and the user's taps all go into
 * RideViewModel. The fragment then observes the view model's LiveData to draw the map, fill the
 * panels, move the camera and start other activities. The poll starts in onResume and stops in
 * onStop, and EventBus registration is tied to onStart and onStop, so results arrive only while
 * the screen is visible. Each MapView lifecycle call is forwarded from the matching fragment
 * callback.
 */
package com.renrizo.app.ui.ride;

import static com.renrizo.app.CommonExtensionsKt.colorResToRgbaString;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.RideFragmentBinding;
import com.renrizo.app.check.CheckError;
import com.renrizo.app.check.CheckResult;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.check.StopCheck;
import com.renrizo.app.common.Mode;
import com.renrizo.app.model.SnackBarData;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.Screen;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainView;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.map.annotation.Symbol;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;
import com.renrizo.app.ui.map.model.MapOverlay;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.ride.annotations.RideAnnotations;
import com.renrizo.app.ui.ride.help.RideHelpActivity;
import com.renrizo.app.ui.ride.model.RideEvent;
import com.renrizo.app.ui.ride.model.RideNetworkAreas;
import com.renrizo.app.ui.ride.model.RideRackDetails;
import com.renrizo.app.ui.ride.model.RideRacks;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.ui.ride.model.SymbolSize;
import com.renrizo.app.ui.ride.view.RideHoldActionListener;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetView;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicoremap.camera.CameraPresenter;
import com.renrizo.app.uicoremap.camera.NoOpCameraListener;
import com.renrizo.app.uireport.ReportActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ride screen: the map with the ridden vehicles, the network, its special areas and racks, and a
 * bottom sheet with one page per rental. It polls the current rentals through MainService
 * (StartCheck(RIDE)), hands every user action to RideViewModel and turns the view model's
 * commands into the screens they name.
 */
public final class RideFragment extends Fragment {

    /**
     * Set by RideFragmentInjector from App.getAppComponent().inject(this) before the view is
     * created.
     */
    RideAnnotations annotationsManager;
    /**
     * distanceFormatter formats rack distances in showRackSummary, and viewModelFactory builds the
     * view model in onCreateView.
     */
    DistanceFormatter distanceFormatter;
    RideViewModelFactory viewModelFactory;

    /**
     * binding exists from onCreateView on; onSaveInstanceState is the only callback that checks it
     * for null.
     */
    private RideFragmentBinding binding;
    private RideViewModel viewModel;
    /**
     * mapboxMap stays null until the style has loaded, which is why getUserLocation and
     * showRackSummary check it.
     */
    private MapboxMap mapboxMap;
    /**
     * The camera presenter is created in initMap, and onDestroyView releases it only if it exists.
     */
    private CameraPresenter cameraPresenter;
    /**
     * This holds the annotation click subscriptions made in initMap and is cleared in
     * onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Ids of the ride-screen rentals last seen, so a rental that ends opens its route details. */
    private Set<Integer> rideRentalIds = new HashSet<>();

    /**
     * Button ids of the bottom sheet pages: 10 unlock, 20 hold, 30 end ride, 40 report repair.
     */
    private final RideBottomSheetView.BottomSheetCallback bottomSheetCallback = new RideBottomSheetView.BottomSheetCallback() {
        @Override
        public void onSheetExpanded(int rentalId) {
            viewModel.emitRentalCommand(rentalId);
        }

        @Override
        public void onSheetHidden(int rentalId) {
            viewModel.finishRental(rentalId);
        }

        @Override
        public void onSheetSlide(int vehicleId) {
            viewModel.emitDurationCommand(vehicleId);
        }

        @Override
        public void onSheetStateChanged(int rentalId) {
            viewModel.holdRental(rentalId);
        }

        @Override
        public void onResumeHoldClicked(RideRental rental) {
            binding.extendHoldView.show(rental);
        }

        @Override
        public void onSheetHeightChanged(int height) {
            // The container above the sheet gets a bottom margin equal to the sheet's height, so
            // its content stays above the sheet as the sheet grows or shrinks.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.containerLayout.getLayoutParams();
            params.bottomMargin = height;
            binding.containerLayout.setLayoutParams(params);
        }

        @Override
        public void onPageChanged(int rentalId) {
            viewModel.onPageChanged(rentalId);
        }
    };

    /** The extend-hold prompt asks for a longer hold with RideEvent.RentalId(21). */
    private final RideHoldActionListener holdActionListener = event -> {
        if (event instanceof RideEvent.RentalId && ((RideEvent.RentalId) event).getEvent() == 21) {
            binding.extendHoldView.hide();
            viewModel.extendHold(((RideEvent.RentalId) event).getRentalId());
        }
    };

    /** Nothing on this screen fills the bottom info panel with actions; a tap closes it. */
    private final OnViewClickListener bottomInfoListener = id -> binding.bottomInfoView.clearData();

    /** The zoom band picks the rack symbol size; a tap on the map clears the rack selection. */
    private final NoOpCameraListener cameraListener = new NoOpCameraListener() {
        @Override
        public void onZoomLevelChanged(int zoomLevel) {
            // The zoom level goes to the view model as an int, and the rack size that comes back
            // reaches showRacks through getRackDetails.
            viewModel.setRackSize(zoomLevel);
        }

        @Override
        public void onMapClick(LatLng latLng, PointF pointF) {
            viewModel.clearSelection();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run before onCreateView, because that method needs viewModelFactory.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the fragment rather than to its view, so it survives view
        // recreation and keeps the rentals it already had.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RideViewModel.class);
        binding = RideFragmentBinding.inflate(inflater, container, false);
        // With the view lifecycle owner, the layout's bindings stop observing the view model when
        // the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setBottomSheetListener(bottomSheetCallback);
        binding.setBottomInfoListener(bottomInfoListener);
        binding.setRideDetailsHandler(holdActionListener);
        // The saved bundle is passed through so the MapView can restore its own state.
        binding.mapView.onCreate(savedInstanceState);
        // The layers and the camera need a loaded style, so initMap runs only from the style
        // callback. That callback can arrive after the view is gone, which initMap checks.
        binding.mapView.getMapAsync(map -> map.setStyle(
                new Style.Builder().fromUri(getString(R.string.mapbox_style)), style -> initMap(map, style)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner owner = getViewLifecycleOwner();
        // The screen follows the rentals first, so a finished ride leaves before its route
        // details open on top.
        viewModel.getRentalType().observe(owner, this::onRentalTypeChanged);
        viewModel.getCurrentRentals().observe(owner, this::onCurrentRentalsChanged);
        viewModel.getCommands().observe(owner, this::onCommand);
        // Each new value opens ride help with the value as the "Network" extra.
        viewModel.getRentalDetails().observe(owner, network -> startActivityWithAnimation(
                new Intent(requireContext(), RideHelpActivity.class).putExtra("Network", network),
                R.anim.activity_slide_in_from_bottom));
        viewModel.getRackSummary().observe(owner, this::showRackSummary);
        viewModel.getMessage().observe(owner, this::showMessage);
        viewModel.getNotifications().observe(owner, params -> binding.topNotification.setParams(params));
        // The binding observes the ride summaries and the selected rental (the bottom sheet) and
        // the rack controls (the scan button).
        Bundle arguments = getArguments();
        CurrentRentals currentRentals = arguments != null ? arguments.getParcelable("CurrentRentals") : null;
        // The arguments are applied only when the view model has no rentals. After the view is
        // recreated, the rentals it already holds, which may be newer ones from check results, are
        // kept.
        if (currentRentals != null && viewModel.getCurrentRentals().getValue() == null) {
            viewModel.setCurrentRentals(currentRentals);
        }
    }

    /**
     * Back closes the extend-hold prompt, then the rack details, then the expanded sheet, and
     * only then leaves the app.
     */
    public void onBackPressed() {
        if (binding.extendHoldView.isHoldVisible()) {
            binding.extendHoldView.hide();
        } else if (binding.rackDetailsView.getVisibility() == View.VISIBLE) {
            viewModel.clearSelection();
        } else if (binding.bottomSheetView.isExpanded()) {
            binding.bottomSheetView.collapse();
        } else {
            requireActivity().finish();
        }
    }

    /** The toolbar's help button on the ride screen: opens ride help for the riding network. */
    public void resetViewModel() {
        viewModel.refreshRentalDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckResult event) {
        // Results are delivered on the main thread, and only between register in onStart and
        // unregister in onStop.
        viewModel.onRentalChanged(event.getCurrentRentals());
    }

    /** MainActivity posts this once MainService is connected; the ride poll starts again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckError event) {
        EventBus.getDefault().post(new StartCheck(Mode.RIDE));
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
        binding.topNotification.onAttach();
        // register and unregister must stay paired across onStart and onStop, since EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // The poll starts on every resume. Registration already happened in onStart, so the first
        // result can reach onMessageEvent.
        EventBus.getDefault().post(new StartCheck(Mode.RIDE));
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
        binding.topNotification.onDetach();
        // StopCheck is posted before unregistering, and results that arrive after that are not
        // delivered here.
        EventBus.getDefault().post(new StopCheck(Mode.RIDE));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment can save state when no view was ever created, hence the null check.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The click subscriptions belong to this view's annotations, and a recreated view
        // subscribes again in initMap.
        disposables.clear();
        // The view model outlives the view, so its durations timer must be stopped here by hand.
        viewModel.cancelDurationsTimer();
        if (cameraPresenter != null) {
            cameraPresenter.onDestroy();
        }
        // The MapView is destroyed last, after the camera presenter that uses its map has been
        // released.
        binding.mapView.onDestroy();
    }

    // -- Map -----------------------------------------------------------------------------------------------------------

    /**
     * The map layers exist only once the style has loaded, so the map's LiveData is observed from
     * here.
     */
    private void initMap(MapboxMap map, Style style) {
        // The style can finish loading after the view was destroyed, and in that case nothing is
        // wired.
        if (getView() == null) {
            return;
        }
        mapboxMap = map;
        // The annotations manager needs the MapView, map and style before any of the show calls
        // made by the observers below.
        annotationsManager.initialize(binding.mapView, map, style);
        enableLocationComponent(map, style);
        cameraPresenter = new CameraPresenter(map, cameraListener);
        // The racks are drawn once a size is known, so the current zoom band is reported now.
        cameraPresenter.updateCamera();
        // Vehicle and rack taps go straight to the view model.
        disposables.add(annotationsManager.getVehicleClicks().subscribe(viewModel::onSymbolClicked));
        disposables.add(annotationsManager.getRackClicks().subscribe(viewModel::selectRack));
        LifecycleOwner owner = getViewLifecycleOwner();
        // Map LiveData is observed only from here, after the layers exist. Values set earlier are
        // still delivered on observe, because LiveData keeps its last value.
        viewModel.getMapState().observe(owner, this::moveCamera);
        viewModel.getRideState().observe(owner, this::showNetworkAreas);
        viewModel.getRackPorts().observe(owner, zones -> annotationsManager.showSpecialAreas(zones,
                new NetworkSpecialAreaAnnotationAssets(requireContext())));
        viewModel.getRackDetails().observe(owner, this::showRacks);
        viewModel.getRentalItems().observe(owner, annotationsManager::showVehicles);
    }

    @SuppressLint("MissingPermission")
    private void enableLocationComponent(MapboxMap map, Style style) {
        // Without permission the puck is not shown, and getUserLocation then returns null.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            LocationComponent locationComponent = map.getLocationComponent();
            locationComponent.activateLocationComponent(LocationComponentActivationOptions
                    .builder(requireContext(), style).styleRes(R.style.MapLocationComponent).build());
            locationComponent.setRenderMode(4);
            locationComponent.setLocationComponentEnabled(true);
        }
    }

    /** Null without location permission or before the map is ready. */
    private Location getUserLocation() {
        // getLastKnownLocation is only called on an activated component, and it may still return
        // null.
        if (mapboxMap != null && AppUtils.hasLocationPermission()
                && mapboxMap.getLocationComponent().isLocationComponentActivated()) {
            return mapboxMap.getLocationComponent().getLastKnownLocation();
        }
        return null;
    }

    private void moveCamera(MapOverlay overlay) {
        if (overlay instanceof MapOverlay.Location) {
            MapOverlay.Location location = (MapOverlay.Location) overlay;
            // A null zoom keeps the user's current zoom; a set zoom moves and zooms in one
            // animation.
            mapboxMap.animateCamera(location.getZoom() != null
                    ? CameraUpdateFactory.newLatLngZoom(location.getLocation(), location.getZoom())
                    : CameraUpdateFactory.newLatLng(location.getLocation()));
        } else if (overlay instanceof MapOverlay.Area) {
            // All points go into one bounds, padded by map_bounds_padding so markers at the edges
            // stay visible.
            LatLngBounds bounds = new LatLngBounds.Builder().includes(((MapOverlay.Area) overlay).getLocations()).build();
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                    (int) getResources().getDimension(R.dimen.map_bounds_padding)));
        }
    }

    /** The network is outlined; outside it, it is also filled to show where to ride back to. */
    private void showNetworkAreas(RideNetworkAreas areas) {
        String lineColor = colorResToRgbaString(requireContext(), R.color.polygon_network_outline);
        String fillColor = colorResToRgbaString(requireContext(), R.color.polygon_network_fill);
        // The outline is drawn every time, whether or not the user is inside the network.
        annotationsManager.showNetworkLines(areas.getNetworkAreas(), lineColor, fillColor);
        if (areas.isInsideArea()) {
            annotationsManager.clearNetworkFill();
        } else {
            annotationsManager.showNetworkFill(areas.getNetworkAreas(), lineColor, fillColor);
        }
    }

    /** Small symbols show the dimmed icons only; big ones add labels and the rack areas. */
    private void showRacks(RideRacks racks) {
        // The text colors and style come from MainMapFragment, so racks look the same as on the
        // main map.
        Map<Integer, String> textColors = MainMapFragment.markerTextColors(requireContext());
        Symbol.TextStyle textStyle = MainMapFragment.markerTextStyle(requireContext());
        boolean small = racks.getSymbolSize() == SymbolSize.SMALL;
        annotationsManager.showRacks(racks.getRacks(), textColors, textStyle, "bottom", small);
        // Rack areas are cleared every time, so a switch from big to small symbols removes them.
        annotationsManager.clearRackAreas();
        if (!small) {
            annotationsManager.showRackAreas(racks.getRacks(), MainMapFragment.hubAreaColors(requireContext()));
        }
    }

    /**
     * The rack's distance from the user is filled in here; without a location it stays empty. No
     * rack hides the panel and clears the highlighted symbol.
     */
    private void showRackSummary(RideRackDetails details) {
        if (details == null) {
            binding.rackDetailsView.showRentOptions();
            // Before the map is ready there are no rack symbols to clear.
            if (mapboxMap != null) {
                annotationsManager.clearRackSymbols();
            }
            return;
        }
        RideRackDetails.Distance distance = details.getDistance();
        Location userLocation = getUserLocation();
        // Example: with both points known, distanceTo gives meters, which formatDistance turns
        // into text in the rack's unit. setValue changes the details in place before they are
        // bound.
        if (userLocation != null && distance.getLocation() != null) {
            LatLng user = new LatLng(userLocation);
            distance.setValue(distanceFormatter.formatDistance(user.distanceTo(distance.getLocation()),
                    distance.getUnitOfMeasurement(), true));
        }
        binding.rackDetailsView.bindRackDetails(details);
    }

    // -- Navigation ----------------------------------------------------------------------------------------------------

    /** 1 shows the extend-hold prompt, 2 unlocks a held bike, 3 scans another bike, 4 reports. */
    private void onCommand(RideEvent command) {
        if (command instanceof RideEvent.Rental) {
            binding.extendHoldView.show(((RideEvent.Rental) command).getRideRental());
        } else if (command instanceof RideEvent.RentalId) {
            // The user's location, which may be null, travels in the RentAction to the scan
            // screen.
            openScanToUnlock(new RentAction.UnlockHold(((RideEvent.RentalId) command).getRentalId(), getUserLocation()));
        } else if (command instanceof RideEvent.Rentals) {
            openScanToUnlock(new RentAction.MultiRent(((RideEvent.Rentals) command).getCurrentRentals(), getUserLocation()));
        } else if (command instanceof RideEvent.VehicleId) {
            // The vehicle id is the only extra the report screen receives.
            startActivityWithAnimation(new Intent(requireContext(), ReportActivity.class)
                    .putExtra("VehicleId", ((RideEvent.VehicleId) command).getVehicleId()), R.anim.activity_slide_in_from_right);
        }
    }

    private void openScanToUnlock(RentAction rentAction) {
        startActivityWithAnimation(new Intent(requireContext(), ScanToUnlockActivity.class)
                .putExtra("ScanToUnlockData", rentAction), R.anim.activity_slide_in_from_bottom);
    }

    /** With no ride left the map opens, and with only bookings the booking screen. */
    private void onRentalTypeChanged(Screen screen) {
        // RIDE keeps the user on this screen; the other two results start a new activity and
        // finish this one.
        if (screen == Screen.RIDE) {
            return;
        }
        Intent intent;
        if (screen == Screen.BOOKING) {
            // The rentals travel under "CurrentRentals", the same key this fragment reads from its
            // own arguments.
            intent = new Intent(requireContext(), RentalActivity.class)
                    .putExtra("CurrentRentals", viewModel.getCurrentRentals().getValue());
        } else {
            intent = new Intent(requireContext(), MainActivity.class).putExtra("IsMainActivityRiding", false);
        }
        startActivity(intent);
        // The transition is set right after startActivity, so it applies to this switch.
        requireActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_right);
        requireActivity().finish();
    }

    /** A ride that has left the current rentals has ended; its route details open. */
    private void onCurrentRentalsChanged(CurrentRentals currentRentals) {
        // The ids are rebuilt from the ride rentals on every change. A null value empties the set
        // without opening anything.
        Set<Integer> ids = new HashSet<>();
        if (currentRentals != null) {
            for (Rental rental : currentRentals.filterByMode(Screen.RIDE)) {
                ids.add(rental.getId());
            }
            for (Integer id : rideRentalIds) {
                // Example: the last set was {5, 7} and the new rentals still hold 7, so route
                // details open for 5. Nothing opens unless the host activity is a MainView.
                if (currentRentals.findRental(id) == null && getActivity() instanceof MainView) {
                    ((MainView) getActivity()).openRouteDetails(id);
                }
            }
        }
        // The set is replaced only after the comparison, so each ended ride opens its route
        // details once.
        rideRentalIds = ids;
    }

    private void showMessage(SnackBarData message) {
        // A message without a resource id shows nothing.
        if (message == null || message.getMessageResId() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message.getMessageResId(), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action));
        snackbar.show();
    }

    private void startActivityWithAnimation(Intent intent, int enterAnimation) {
        AppUtils.startActivityWithAnimation(requireActivity(), intent, enterAnimation, 0);
    }
}
