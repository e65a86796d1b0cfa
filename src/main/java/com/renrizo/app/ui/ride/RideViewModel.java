/*
 * Holds the ride screen's state. Callers push CurrentRentals through setCurrentRentals, and
 * LiveData chains built once in the constructor turn that value, the fetched RideBaseData, the
 * rack size and the user's selections into map overlays, rental symbols, summaries and controls.
 * Hold, extend and finish each run an Rx request observed on the main thread that toggles loading
 * and notifications and then writes the result back into the same subjects. Derived lambdas
 * compare each new rentals list with snapshots (rentalStates, rackLocations) and then overwrite
 * them. onCleared disposes the pooled, timer and base-data subscriptions.
 */
package com.renrizo.app.ui.ride;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.CommonExtensionsKt;
import com.renrizo.app.model.SnackBarData;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.model.data.rentalsummary.Screen;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.LiveDataExtensionsKt;
import com.renrizo.app.ui.map.model.MapOverlay;
import com.renrizo.app.ui.ride.data.RideBaseDataSource;
import com.renrizo.app.ui.ride.data.RideDetailsSource;
import com.renrizo.app.ui.ride.data.RideEndHandler;
import com.renrizo.app.ui.ride.data.RideNetworkSource;
import com.renrizo.app.ui.ride.data.RideRentalSource;
import com.renrizo.app.ui.ride.data.RideRentalStatusSource;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideCurrentRentals;
import com.renrizo.app.ui.ride.model.RideEvent;
import com.renrizo.app.ui.ride.model.RideNetworkAreas;
import com.renrizo.app.ui.ride.model.RideRackDetails;
import com.renrizo.app.ui.ride.model.RideRacks;
import com.renrizo.app.ui.ride.model.RideRentalDurations;
import com.renrizo.app.ui.ride.model.RideRentalSelected;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.ui.ride.model.RideScanToUnlockState;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;
import com.renrizo.app.ui.ride.model.SymbolSize;
import com.renrizo.app.uicore.SingleLiveEvent;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RideViewModel extends ViewModel {
    /**
     * Subscription of the base-data fetch; fetchInitDataIfNeeded reads it so a second fetch is not
     * started while one is live. It is kept outside disposables, so onCleared disposes it
     * separately.
     */
    private io.reactivex.disposables.Disposable initDataDisposable;
    /**
     * Durations timer subscription, also outside disposables; startDurationsTimer disposes the
     * previous one before replacing it, so at most one timer feeds durationsSubject.
     */
    private io.reactivex.disposables.Disposable durationsDisposable;
    private final RideBaseDataSource fetchInitDataUseCase;
    private final RideDetailsSource fetchRackDetailsUseCase;
    private final RideRentalStatusSource holdRentalUseCase;
    private final RideNetworkSource extendHoldUseCase;
    private final RideRentalSource finishRentalUseCase;
    private final RideEndHandler logoutUserUseCase;
    private final RentalDurationsTimer rentalDurationsTimer;
    private final DateTimeHelper dateTimeHelper;
    private final NumberFormatter numberHelper;
    /**
     * Used only in selectedRentalLive to order changed rentals, so the first key of its change map
     * has the highest-priority state.
     */
    private final RentalPriorityComparator priorityComparator;
    /**
     * Vehicle locations from the last rentals emission, keyed by vehicle id; mapStateLive diffs
     * against it and refreshMapState replays it. It starts empty, so the first list with any
     * located vehicle counts as a change.
     */
    private Map<Integer, Location> rackLocations;
    /**
     * Rental id to state from the last rentals emission; selectedRentalLive compares each new list
     * with it to find rentals whose state changed.
     */
    private Map<Integer, RentalState> rentalStates;
    /**
     * Exposed through getMessage; onRentalLimitChecked writes the max-rentals snackbar here.
     */
    private MutableLiveData<SnackBarData> ownerState;
    /**
     * Latest durations from the timer; refreshDurations reads it back to decide whether the
     * running timer still matches the rentals.
     */
    private final SingleLiveEvent<RideRentalDurations> durationsSubject;
    /**
     * Selections coming from user actions (page changes, symbol clicks); merged with the
     * state-driven selection into selectedRentalStateLive.
     */
    private final MutableLiveData<RideRentalSelected> selectedRentalSubject;
    private final MutableLiveData<RideBaseData> rideDetailsSubject;
    /**
     * Written by setRackSize; selectRack also reads it to choose the second argument of its
     * Location overlay.
     */
    private final MutableLiveData<SymbolSize> rackSizeSubject;
    /**
     * Set to TRUE when an action subscribes and to FALSE when it ends or fails; both may happen
     * for one failing request.
     */
    private final SingleLiveEvent<Boolean> loadingSubject;
    private final MutableLiveData<TopNotificationParams> notificationSubject;
    private final SingleLiveEvent<RideEvent> commandSubject;
    private final SingleLiveEvent<Network> rentalDetailsSubject;
    /**
     * Selected hub, or null; cleared whenever vehicle locations change, on clearSelection and on
     * refreshMapState.
     */
    private final MutableLiveData<Hub> selectedRackSubject;
    /**
     * Root of most derived streams; written by setCurrentRentals and, without updateRentals, by
     * selectRentalFromState.
     */
    private final MutableLiveData<CurrentRentals> currentRentalsSubject;
    /**
     * Ride-mode rentals feeding the selection, map overlay, symbols, ride state and summaries.
     */
    private final LiveData<List<Rental>> rentalsLive;
    private final LiveData<RideRentalSelected> selectedRentalLive;
    private final MutableLiveData<MapOverlay> mapStateSubject;
    private final LiveData<MapOverlay> mapStateLive;
    private final LiveData<RideRentalSelected> selectedRentalStateLive;
    private final LiveData<RideEvent> commands;
    private final LiveData<Network> rentalDetails;
    private final LiveData<RideNetworkAreas> rideStateLive;
    private final LiveData<List<AreaZone>> rackPortsLive;
    private final LiveData<RideRacks> rackDetailsLive;
    private final LiveData<RideRackDetails> rackSummaryLive;
    private final LiveData<MapOverlay> mapStateResult;
    private final LiveData<RideCurrentRentals> rideSummariesLive;
    private final LiveData<List<RideVehicleSymbol>> rentalItems;
    private final LiveData<Screen> rentalTypeLive;
    private final LiveData<RideScanToUnlockState> rackControlsLive;
    /**
     * Pool for hold, extend, finish and rack-detail subscriptions; onCleared clears it.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public RideViewModel(RideBaseDataSource fetchInitDataUseCase, RideDetailsSource fetchRackDetailsUseCase,
            RideRentalStatusSource holdRentalUseCase, RideNetworkSource extendHoldUseCase,
            RideRentalSource finishRentalUseCase, RideEndHandler logoutUserUseCase,
            RentalDurationsTimer rentalDurationsTimer, DateTimeHelper dateTimeHelper, NumberFormatter numberHelper) {
        super();
        this.fetchInitDataUseCase = fetchInitDataUseCase;
        this.fetchRackDetailsUseCase = fetchRackDetailsUseCase;
        this.holdRentalUseCase = holdRentalUseCase;
        this.extendHoldUseCase = extendHoldUseCase;
        this.finishRentalUseCase = finishRentalUseCase;
        this.logoutUserUseCase = logoutUserUseCase;
        this.rentalDurationsTimer = rentalDurationsTimer;
        this.dateTimeHelper = dateTimeHelper;
        this.numberHelper = numberHelper;
        priorityComparator = new RentalPriorityComparator();
        // With empty snapshots, the first rentals list looks fully changed: every rental lacks a
        // previous state, and the location map sizes differ unless no vehicle has a location.
        rackLocations = Collections.emptyMap();
        rentalStates = Collections.emptyMap();
        ownerState = new MutableLiveData<>();
        durationsSubject = new SingleLiveEvent<>();
        selectedRentalSubject = new MutableLiveData<>();
        rideDetailsSubject = new MutableLiveData<>();
        rackSizeSubject = new MutableLiveData<>();
        loadingSubject = new SingleLiveEvent<>();
        notificationSubject = new MutableLiveData<>();
        commandSubject = new SingleLiveEvent<>();
        rentalDetailsSubject = new SingleLiveEvent<>();
        selectedRackSubject = new MutableLiveData<>();
        currentRentalsSubject = new MutableLiveData<>();
        rentalsLive = LiveDataExtensionsKt.mapNotNull$default(currentRentalsSubject, false,
                RentalsFromStateMapper.INSTANCE, 1, null);

        // Selects the rental whose state changed most recently, preferring the highest priority state
        selectedRentalLive = LiveDataExtensionsKt.mapNotNull(rentalsLive, false, rentals -> {
            // changes holds rentals whose state differs from the snapshot, sorted by
            // RentalPriorityComparator; the LinkedHashMap keeps that sorted order for picking the
            // first key.
            Map<Integer, RentalState> changes = null;
            if (rentals != null) {
                List<Rental> changedRentals = new ArrayList<>();
                for (Rental rental : rentals) {
                    // A rental new to this list has no entry, so get returns null and it counts as
                    // changed.
                    if (rentalStates.get(rental.getId()) != rental.getState()) {
                        changedRentals.add(rental);
                    }
                }
                // List.sort is stable, so rentals of equal priority keep their order in the list.
                changedRentals.sort(priorityComparator);
                changes = new LinkedHashMap<>();
                for (Rental rental : changedRentals) {
                    changes.put(rental.getId(), rental.getState());
                }
            }

            Map<Integer, RentalState> states;
            if (rentals != null) {
                states = new LinkedHashMap<>();
                for (Rental rental : rentals) {
                    states.put(rental.getId(), rental.getState());
                }
            } else {
                states = Collections.emptyMap();
            }
            // The snapshot is replaced with the full current list only after the diff, so the next
            // emission is compared with this one; a null list resets it to empty.
            rentalStates = states;

            // Example: snapshot {1: RENTED, 2: RENTED} and a new list 1 RENTED, 2 HOLD, 3
            // ENDING_RENTAL give changes 3 then 2 (priority 0 before 1), so rental 3 is selected
            // with STATE_UPDATED.
            Integer rentalId = null;
            if (changes != null && !changes.isEmpty()) {
                rentalId = changes.keySet().iterator().next();
            }
            return rentalId != null
                    ? new RideRentalSelected(rentalId, RideRentalSelected.Event.STATE_UPDATED)
                    : null;
        });

        mapStateSubject = new MutableLiveData<>();
        // Recomputes vehicle locations on every rentals emission, swaps the snapshot, and drops
        // the rack selection when the set or position of vehicles changed.
        mapStateLive = LiveDataExtensionsKt.mapNotNull$default(rentalsLive, false, rentals -> {
            Map<Integer, Location> locations = mapRentalLocations((List<Rental>) rentals);
            boolean changed = hasLocationsChanged(locations, rackLocations);
            rackLocations = locations;

            if (changed) {
                selectedRackSubject.setValue(null);
            }

            // createMapState gives null when nothing changed or no vehicle is located, so only
            // real changes produce an overlay here.
            return createMapState(locations, changed);
        }, 1, null);

        // One stream of selections from both sources; rideStateLive and rentalItems read the
        // selected id from it.
        selectedRentalStateLive = LiveDataExtensionsKt.merge$default(selectedRentalSubject, selectedRentalLive,
                false, 2, null);
        commands = commandSubject;
        rentalDetails = rentalDetailsSubject;
        // Recomputes the area flag from the base data, the ride rentals and the latest selection
        // through RideStateCombiner.
        rideStateLive = LiveDataExtensionsKt.combineWith$default(rideDetailsSubject, rentalsLive,
                selectedRentalStateLive, false, false, RideStateCombiner.INSTANCE, 12, null);
        rackPortsLive = LiveDataExtensionsKt.mapNotNull$default(rideDetailsSubject, false,
                RackPortsMapper.INSTANCE, 1, null);
        rackDetailsLive = LiveDataExtensionsKt.combineWith$default(rideDetailsSubject, rackSizeSubject,
                false, false, RackSizeCombiner.INSTANCE, 6, null);
        // Pairs the selected hub with the base data for getRackSummary.
        rackSummaryLive = LiveDataExtensionsKt.combineWith$default(selectedRackSubject, rideDetailsSubject,
                false, true, RackDetailsCombiner.INSTANCE, 2, null);
        // Overlays derived from rental locations, merged with the overlays that selectRack and
        // refreshMapState set directly.
        mapStateResult = LiveDataExtensionsKt.merge(mapStateLive, mapStateSubject, false);
        // Ride summaries need the rentals, the base data and the latest timer durations, and are
        // formatted with the injected date and number helpers.
        rideSummariesLive = LiveDataExtensionsKt.combineWith$default(rentalsLive, rideDetailsSubject,
                durationsSubject, false, false,
                (rideRentals, details, durations) -> new RideCurrentRentals((List<Rental>) rideRentals, (RideRentalDurations) durations,
                        ((RideBaseData) details).getNetwork(), ((RideBaseData) details).getUserInfo(), dateTimeHelper, numberHelper),
                8, null);
        // Symbols are rebuilt on each rentals or selection change, so the selected flag follows
        // the merged selection.
        rentalItems = LiveDataExtensionsKt.combineWith$default(rentalsLive, selectedRentalStateLive,
                false, false, RentalItemsCombiner.INSTANCE, 6, null);
        rentalTypeLive = LiveDataExtensionsKt.mapNotNull$default(currentRentalsSubject, false,
                RentalTypeMapper.INSTANCE, 1, null);
        // Recomputes the scan-to-unlock controls whenever the base data or the full current
        // rentals change.
        rackControlsLive = LiveDataExtensionsKt.combineWith$default(rideDetailsSubject, currentRentalsSubject,
                false, false, RideOptionsCombiner.INSTANCE, 6, null);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    // -- LiveData ----------------------------------------------------------------------------------------------------

    /**
     * Current rentals data.
     */
    public final LiveData<CurrentRentals> getCurrentRentals() {
        return currentRentalsSubject;
    }

    /**
     * Network details requested by the user.
     */
    public final LiveData<Network> getRentalDetails() {
        return rentalDetails;
    }

    /**
     * Overlay state for map. Based on current rentals and selection from user.
     */
    public final LiveData<MapOverlay> getMapState() {
        return mapStateResult;
    }

    /**
     * Rental type for current rentals.
     */
    public final LiveData<Screen> getRentalType() {
        return rentalTypeLive;
    }

    /**
     * Current ride state. Contains network areas and status of selected rental.
     */
    public final LiveData<RideNetworkAreas> getRideState() {
        return rideStateLive;
    }

    public final LiveData<List<AreaZone>> getRackPorts() {
        return rackPortsLive;
    }

    /**
     * Selected hub.
     */
    public final LiveData<RideRackDetails> getRackSummary() {
        return rackSummaryLive;
    }

    public final LiveData<RideRacks> getRackDetails() {
        return rackDetailsLive;
    }

    public final LiveData<RideEvent> getCommands() {
        return commands;
    }

    public final LiveData<RideCurrentRentals> getRideSummaries() {
        return rideSummariesLive;
    }

    public final LiveData<RideScanToUnlockState> getRackControls() {
        return rackControlsLive;
    }

    /** state of selected rental */
    public final LiveData<RideRentalSelected> getSelectedRentalState() {
        return selectedRentalStateLive;
    }

    /** messages from model */
    public final LiveData<SnackBarData> getMessage() {
        return ownerState;
    }

    public final LiveData<TopNotificationParams> getNotifications() {
        return notificationSubject;
    }

    public final LiveData<List<RideVehicleSymbol>> getRentalItems() {
        return rentalItems;
    }

    // -- Public ------------------------------------------------------------------------------------------------------

    public final void setRackSize(int mapSize) {
        // A mapSize of 3 gives BIG and any other value gives SMALL; the size reaches
        // rackDetailsLive and the overlay argument used in selectRack.
        rackSizeSubject.setValue(mapSize == 3 ? SymbolSize.BIG : SymbolSize.SMALL);
    }

    public final void emitRentalCommand(int rentalId) {
        commandSubject.setValue(new RideEvent.RentalId(2, rentalId));
    }

    public final void emitDurationCommand(int rentalId) {
        // The rental id is wrapped as RideEvent.VehicleId here, not as RentalId.
        commandSubject.setValue(new RideEvent.VehicleId(4, rentalId));
    }

    /**
     * The argument must be non-null, because updateRentals calls filterByMode on it;
     * onRentalChanged drops null before calling this.
     */
    public final void setCurrentRentals(CurrentRentals currentRentals) {
        currentRentalsSubject.setValue(currentRentals);
        updateRentals(currentRentals);
    }

    public final void onRentalChanged(CurrentRentals currentRentals) {
        if (currentRentals != null) {
            setCurrentRentals(currentRentals);
        }
    }

    public final void logoutUser() {
        logoutUserUseCase.endRide();
    }

    public final void clearSelection() {
        clearSelectedRack();
    }

    public final void selectRack(int hubId) {
        // Ignores a repeat of the selected hub, and any id that is missing from the base-data hubs
        // or has no location. Otherwise it selects the hub, centres an overlay on it, and for
        // sponsored hubs requests fuller details.
        Hub selectedHub = selectedRackSubject.getValue();
        if (selectedHub != null && hubId == selectedHub.getId()) {
            return;
        }
        RideBaseData details = rideDetailsSubject.getValue();
        if (details == null) {
            return;
        }
        List<Hub> hubs = details.getHubs();
        if (hubs == null) {
            return;
        }
        Hub hub = null;
        for (Hub item : hubs) {
            if (item.getId() == hubId) {
                hub = item;
                break;
            }
        }
        if (hub == null) {
            return;
        }
        Location location = hub.getLocation();
        if (location == null) {
            return;
        }
        setSelectedRack(hub);
        // The second overlay argument is set only while racks are SMALL; with BIG or no size yet
        // it is null.
        mapStateSubject.setValue(new MapOverlay.Location(new LatLng(location),
                rackSizeSubject.getValue() == SymbolSize.SMALL ? Double.valueOf(14.1F) : null));
        // Details arrive asynchronously and replace the selection only if this hub is still
        // selected; see updateSelectedRack.
        if (hub.isSponsored()) {
            fetchRackDetails(hub.getId());
        }
    }

    public final void holdRental(int rentalId) {
        // On success, the rentals go through setCurrentRentals. On error, doOnError runs before
        // doFinally: onLoadingFailed posts the notification, and stopLoading's setValue(null)
        // happens first, because postValue is applied on a later main-thread pass.
        io.reactivex.disposables.Disposable disposable = holdRentalUseCase.getRentalStatus(rentalId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> startLoading())
                .doFinally(() -> stopLoading())
                .doOnError(throwable -> onLoadingFailed())
                .subscribe(currentRentals -> onRentalHeld(currentRentals), HoldRentalErrorLogger.INSTANCE);
        // Added to the pool so onCleared disposes it if the request is still running.
        CommonExtensionsKt.addToCompositeDisposable(disposable, disposables);
    }

    public final void onPageChanged(int rentalId) {
        // User selections enter selectedRentalSubject and reach selectedRentalStateLive together
        // with the state-driven ones.
        selectedRentalSubject.setValue(new RideRentalSelected(rentalId, RideRentalSelected.Event.PAGE_CHANGED));
    }

    public final void onSymbolClicked(int rentalId) {
        selectedRentalSubject.setValue(new RideRentalSelected(rentalId, RideRentalSelected.Event.SYMBOL_CLICKED));
    }

    public final void extendHold(int rentalId) {
        // Success returns a single Rental, which selectRentalFromState swaps into the current
        // rentals; loading and errors are handled as in holdRental.
        io.reactivex.disposables.Disposable disposable = extendHoldUseCase.getNetwork(rentalId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> startLoading())
                .doFinally(() -> stopLoading())
                .doOnError(throwable -> onLoadingFailed())
                .subscribe(rental -> selectRentalFromState(rental), ExtendHoldErrorLogger.INSTANCE);
        CommonExtensionsKt.addToCompositeDisposable(disposable, disposables);
    }

    public final void finishRental(int rentalId) {
        // Same flow as holdRental: the returned rentals replace the current ones through
        // setCurrentRentals.
        io.reactivex.disposables.Disposable disposable = finishRentalUseCase.getRentalRides(rentalId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> startLoading())
                .doFinally(() -> stopLoading())
                .doOnError(throwable -> onLoadingFailed())
                .subscribe(currentRentals -> onRentalFinished(currentRentals), FinishRentalErrorLogger.INSTANCE);
        CommonExtensionsKt.addToCompositeDisposable(disposable, disposables);
    }

    public final void onRentalLimitChecked(boolean rentalAllowed, CurrentRentals currentRentals) {
        if (rentalAllowed) {
            // When the limit is reached, the max-rentals snackbar goes out through getMessage
            // instead of the Rentals command.
            commandSubject.setValue(new RideEvent.Rentals(3, currentRentals));
        } else {
            ownerState.setValue(new SnackBarData(null,
                    Integer.valueOf(com.cdphpcycle.R.string.you_have_reach_max_number_of_rentals), null, 5, null));
        }
    }

    public final void refreshRentalDetails() {
        // Re-emits the network already held in the base data as a one-shot event; does nothing
        // before base data has arrived.
        RideBaseData details = rideDetailsSubject.getValue();
        if (details != null) {
            Network network = details.getNetwork();
            if (network != null) {
                rentalDetailsSubject.setValue(network);
            }
        }
    }

    public final void refreshMapState() {
        // With no located vehicles there is nothing to frame. Otherwise it clears the rack and
        // forces the overlay as if locations had changed: one vehicle gives a Location overlay,
        // several give an Area.
        if (rackLocations.isEmpty()) {
            return;
        }
        clearSelectedRack();
        mapStateSubject.setValue(createMapState(rackLocations, true));
    }

    public final void cancelDurationsTimer() {
        // The reference is kept after dispose, so refreshDurations sees it as disposed and starts
        // a new timer on the next rentals update.
        io.reactivex.disposables.Disposable disposable = durationsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only pooled subscriptions are cleared here; the timer and base-data subscriptions are
        // disposed by the lines below.
        disposables.clear();
        cancelDurationsTimer();
        io.reactivex.disposables.Disposable disposable = initDataDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // -- Private -----------------------------------------------------------------------------------------------------

    private void updateRentals(CurrentRentals currentRentals) {
        // With no ride-mode rentals, neither the durations timer nor the base-data fetch is
        // touched.
        List<Rental> rentals = currentRentals.filterByMode(Screen.RIDE);
        if (rentals.isEmpty()) {
            return;
        }
        refreshDurations(rentals);
        // The fetch uses currentRentals.getFirstId() as its network id.
        fetchInitDataIfNeeded(currentRentals);
    }

    private void clearSelectedRack() {
        selectedRackSubject.setValue(null);
    }

    private void hideNotification() {
        notificationSubject.setValue(null);
    }

    private void showBusyNotification() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        notificationSubject.setValue(builder.build());
    }

    /**
     * Uses postValue, unlike the other notification writes, so the value is applied on a later
     * main-thread pass.
     */
    private void showNotification(boolean hideable) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(22);
        builder.setHideable(hideable);
        notificationSubject.postValue(builder.build());
    }

    private void refreshDurations(List<Rental> rideRentals) {
        // Restart the timer when the known durations don't match the current rentals
        RideRentalDurations durations = durationsSubject.getValue();
        if (durations == null || !durations.matchesRentals(rideRentals)) {
            startDurationsTimer(rideRentals);
        }

        // Restart the timer if it has stopped
        io.reactivex.disposables.Disposable disposable = durationsDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        startDurationsTimer(rideRentals);
    }

    private void startDurationsTimer(List<Rental> rideRentals) {
        // Disposing first stops an older timer from writing into durationsSubject after it is
        // replaced.
        io.reactivex.disposables.Disposable disposable = durationsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // A timer error ends this subscription and marks it disposed, so the next refreshDurations
        // call restarts it.
        durationsDisposable = rentalDurationsTimer.observeRentalDurations(rideRentals)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(durations -> durationsSubject.setValue(durations), IgnoreDurationsErrorConsumer.INSTANCE);
    }

    private void fetchInitDataIfNeeded(CurrentRentals currentRentals) {
        // Fetches only while no base data is held and no fetch is live; once base data is set,
        // this path never fetches again.
        if (rideDetailsSubject.getValue() != null) {
            return;
        }
        io.reactivex.disposables.Disposable disposable = initDataDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        fetchInitData(currentRentals.getFirstId());
    }

    private void fetchInitData(int networkId) {
        // On each failure the notification is shown, then retryWhen waits five seconds and
        // resubscribes. That re-runs doOnSubscribe, which brings the busy notification back;
        // retries go on until one succeeds or onCleared disposes the subscription.
        initDataDisposable = fetchInitDataUseCase.getRideBaseData(networkId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showBusyNotification())
                .doFinally(() -> hideNotification())
                .doOnError(throwable -> showNotification(false))
                .retryWhen(RetryAfterDelayFunction.INSTANCE)
                .subscribe(details -> setRideDetails(details), FetchInitDataErrorLogger.INSTANCE);
    }

    private void fetchRackDetails(int hubId) {
        // Errors are dropped by IgnoreRackErrorConsumer; a result is applied only if its hub is
        // still selected.
        io.reactivex.disposables.Disposable disposable = fetchRackDetailsUseCase.getRideDetails(hubId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hub -> updateSelectedRack(hub), IgnoreRackErrorConsumer.INSTANCE);
        CommonExtensionsKt.addToCompositeDisposable(disposable, disposables);
    }

    private void startLoading() {
        showBusyNotification();
        loadingSubject.setValue(Boolean.TRUE);
    }

    private void stopLoading() {
        hideNotification();
        loadingSubject.setValue(Boolean.FALSE);
    }

    private void onLoadingFailed() {
        showNotification(false);
        loadingSubject.setValue(Boolean.FALSE);
    }

    private void onRentalFinished(CurrentRentals currentRentals) {
        setCurrentRentals(currentRentals);
    }

    private void onRentalHeld(CurrentRentals currentRentals) {
        setCurrentRentals(currentRentals);
    }

    private void setSelectedRack(Hub hub) {
        selectedRackSubject.setValue(hub);
    }

    private void updateSelectedRack(Hub hub) {
        // Details that arrive after the user picked another hub, or cleared the selection, are
        // ignored.
        Hub selectedHub = selectedRackSubject.getValue();
        if (selectedHub != null && selectedHub.getId() == hub.getId()) {
            selectedRackSubject.setValue(hub);
        }
    }

    private void selectRentalFromState(Rental rental) {
        // Swaps the updated rental into the current rentals, or sets null if none are held. Unlike
        // setCurrentRentals, it skips updateRentals, so the timer and base data are not checked
        // here. If the summaries hold that rental id, a Rental command is emitted with that
        // summary item.
        CurrentRentals currentRentals = currentRentalsSubject.getValue();
        currentRentalsSubject.setValue(currentRentals != null ? currentRentals.replaceRental(rental) : null);
        RideCurrentRentals rideCurrentRentals = rideSummariesLive.getValue();
        if (rideCurrentRentals != null) {
            List<RideRental> items = rideCurrentRentals.getItems();
            if (items != null) {
                RideRental found = null;
                for (RideRental item : items) {
                    if (item.getRentalId() == rental.getId()) {
                        found = item;
                        break;
                    }
                }
                if (found != null) {
                    commandSubject.setValue(new RideEvent.Rental(1, found));
                }
            }
        }
    }

    private void setRideDetails(RideBaseData details) {
        rideDetailsSubject.setValue(details);
    }

    // -- Helpers -----------------------------------------------------------------------------------------------------

    private MapOverlay createMapState(Map<Integer, Location> locations, boolean changed) {
        // Example: one located vehicle gives a Location overlay on it with 14.0 as the second
        // argument; three give an Area over their three points; no change or an empty map gives
        // null.
        MapOverlay mapOverlay = null;
        if (changed) {
            if (locations.size() == 1) {
                mapOverlay = new MapOverlay.Location(
                        new LatLng(locations.entrySet().iterator().next().getValue()), 14.0);
            } else if (locations.size() > 1) {
                List<LatLng> points = new ArrayList<>(locations.size());
                for (Map.Entry<Integer, Location> entry : locations.entrySet()) {
                    points.add(new LatLng(entry.getValue()));
                }
                mapOverlay = new MapOverlay.Area(points);
            }
        }
        return mapOverlay;
    }

    private boolean hasLocationsChanged(Map<Integer, Location> current, Map<Integer, Location> old) {
        // A size difference alone is a change, for example when a vehicle appears or loses its
        // location. Location.distanceTo is in metres, so with the same ids a 25 m move returns
        // true and a 15 m move does not.
        if (old.size() != current.size()) {
            return true;
        }
        for (Map.Entry<Integer, Location> entry : current.entrySet()) {
            Location oldLocation = old.get(entry.getKey());
            // A rental that wasn't there before counts as a change
            if (oldLocation == null || entry.getValue().distanceTo(oldLocation) > 20) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys by vehicle id, so two rentals of the same vehicle collapse into one entry that keeps
     * its first position and the later location. Insertion order follows the rentals list, and
     * createMapState keeps that order in the Area points.
     */
    private Map<Integer, Location> mapRentalLocations(List<? extends Rental> rentals) {
        Map<Integer, Location> locations;
        if (rentals != null) {
            List<Rental> located = new ArrayList<>();
            for (Rental rental : rentals) {
                if (rental.getVehicle().getLocation() != null) {
                    located.add(rental);
                }
            }
            locations = new LinkedHashMap<>();
            for (Rental rental : located) {
                locations.put(rental.getVehicleId(), rental.getVehicle().getLocation());
            }
        } else {
            locations = Collections.emptyMap();
        }
        return locations;
    }

    /**
     * Orders rentals by state: ending first, then held, then rented, then everything else.
     */
    private static final class RentalPriorityComparator implements Comparator<Rental> {
        public RentalPriorityComparator() {}

        /**
         * States not listed map to Integer.MAX_VALUE and sort after all others; Integer.compare
         * handles that value without subtraction overflow.
         */
        private int priority(Rental rental) {
            switch (rental.getState()) {
                case ENDING_RENTAL:
                    return 0;
                case HOLD:
                    return 1;
                case RENTED:
                    return 2;
                default:
                    return Integer.MAX_VALUE;
            }
        }

        @Override
        public int compare(Rental first, Rental second) {
            return Integer.compare(priority(first), priority(second));
        }
    }
}
