/*
 * Holds the booking screen's state as LiveData for the view to observe. Check results come in
 * through onRentalsLoaded or updateCurrentRentals. Those two methods publish the rentals, start a
 * single load of the user and network, and start or restart the per-booking countdown. rentalState
 * combines these three sources into the first booking, and location and bookingType are derived
 * from it and from the rentals. Route callbacks feed tripInfo, while camera requests and action
 * codes are pushed into mapState and actionEvents as single values. Two disposables are tracked by
 * hand so the data load never runs twice and the countdown can stop in onStop and start again
 * later; onCleared disposes everything.
 */
package com.renrizo.app.ui.rental;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cdphpcycle.R;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.renrizo.app.CommonExtensionsKt;
import com.renrizo.app.model.Units;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.Screen;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.LiveDataExtensionsKt;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.map.GeometryUtilsKt;
import com.renrizo.app.ui.map.model.MapOverlay;
import com.renrizo.app.ui.rental.booking.BookingBaseData;
import com.renrizo.app.ui.rental.booking.BookingCurrentRentals;
import com.renrizo.app.ui.rental.booking.BookingEvent;
import com.renrizo.app.ui.rental.booking.BookingFullScreenDetails;
import com.renrizo.app.ui.rental.booking.BookingRental;
import com.renrizo.app.ui.rental.booking.BookingRentalTimesLeft;
import com.renrizo.app.ui.rental.data.BookingLookup;
import com.renrizo.app.ui.rental.data.RentalDataLoader;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Booking screen state. It holds the current rentals and the user and network they belong to,
 * counts the bookings' time left down each second, keeps the walking route to the bike and turns
 * the screen's actions into BookingEvents, camera moves and the cancel request.
 */
public final class RentalViewModel extends ViewModel {
    /**
     * These collaborators come in through the constructor, as RentalViewModelFactory passes them,
     * and are never replaced.
     */
    private final RentalDataLoader rentalDataLoader;
    private final BookingLookup bookingLookup;
    private final RentalTimesTracker rentalTimesTracker;
    private final NumberFormatter numberHelper;
    private final DateTimeHelper dateTimeHelper;
    private final DistanceFormatter distanceFormatter;

    /**
     * currentRentals is the source the rest of the state hangs on: rentalState and bookingType
     * derive from it, and removeRental writes a shortened copy back into it.
     */
    private final MutableLiveData<CurrentRentals> currentRentals = new MutableLiveData<>();
    private final MutableLiveData<BookingBaseData> baseData = new MutableLiveData<>();
    private final MutableLiveData<BookingRentalTimesLeft> timesLeft = new MutableLiveData<>();
    private final MutableLiveData<RouteDetails> tripInfo = new MutableLiveData<>();
    private final MutableLiveData<BookingFullScreenDetails> progressState = new MutableLiveData<>();
    private final MutableLiveData<TopNotificationParams> topNotification = new MutableLiveData<>();
    private final MutableLiveData<BookingEvent> actionEvents = new MutableLiveData<>();
    private final MutableLiveData<MapOverlay> mapState = new MutableLiveData<>();
    private final LiveData<BookingRental> rentalState;
    private final LiveData<Location> location;
    private final LiveData<Screen> bookingType;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These two are kept apart from the composite because each is checked on its own:
     * baseDataDisposable for a load in flight, timesLeftDisposable to be replaced or found
     * disposed.
     */
    private Disposable baseDataDisposable;
    private Disposable timesLeftDisposable;

    public RentalViewModel(RentalDataLoader rentalDataLoader, BookingLookup bookingLookup,
            RentalTimesTracker rentalTimesTracker, NumberFormatter numberHelper,
            DateTimeHelper dateTimeHelper, DistanceFormatter distanceFormatter) {
        this.rentalDataLoader = rentalDataLoader;
        this.bookingLookup = bookingLookup;
        this.rentalTimesTracker = rentalTimesTracker;
        this.numberHelper = numberHelper;
        this.dateTimeHelper = dateTimeHelper;
        this.distanceFormatter = distanceFormatter;
        // The screen shows the first booking once its user, network and time left are known.
        rentalState = LiveDataExtensionsKt.combineWith(currentRentals, baseData, timesLeft, true, false,
                (rentals, data, times) -> {
                    // Only bookings count here, so rentals that are all rides give a null state
                    // rather than an item.
                    List<Rental> bookings = rentals.filterByMode(Screen.BOOKING);
                    if (bookings.isEmpty()) {
                        return null;
                    }
                    // BookingCurrentRentals builds one item per booking from the shared times,
                    // network and user; only index 0 is shown.
                    return new BookingCurrentRentals(bookings, times, data.getNetwork(), data.getUser(),
                            numberHelper, dateTimeHelper).getItems().get(0);
                });
        // location follows the shown booking, so it changes when rentalState moves to another
        // first booking.
        location = LiveDataExtensionsKt.mapNotNull(rentalState, true,
                rental -> rental != null ? rental.getVehicle().getLocation() : null);
        // bookingType is taken from currentRentals directly, so it still changes when no booking
        // is left and rentalState is null; that is how the screen learns to leave after a cancel.
        bookingType = LiveDataExtensionsKt.mapNotNull(currentRentals, true,
                rentals -> rentals != null ? rentals.getMode() : null);
    }

    // -- LiveData ----------------------------------------------------------------------------------------------------

    public final LiveData<BookingRental> getRentalState() {
        return rentalState;
    }

    /** Walking time, distance and line from the user to the booked bike. */
    public final LiveData<RouteDetails> getTripInfo() {
        return tripInfo;
    }

    /** The full-screen loading view, shown while the booking's data loads or it is cancelled. */
    public final LiveData<BookingFullScreenDetails> getProgressState() {
        return progressState;
    }

    public final LiveData<TopNotificationParams> getTopNotification() {
        return topNotification;
    }

    public final LiveData<CurrentRentals> getCurrentRentals() {
        return currentRentals;
    }

    /** Location of the booked bike; null locations are not emitted. */
    public final LiveData<Location> getLocation() {
        return location;
    }

    public final LiveData<BookingEvent> getActionEvents() {
        return actionEvents;
    }

    /** The screen the current rentals belong to; anything but BOOKING leaves this screen. */
    public final LiveData<Screen> getBookingType() {
        return bookingType;
    }

    public final LiveData<MapOverlay> getMapState() {
        return mapState;
    }

    // -- Public ------------------------------------------------------------------------------------------------------

    /** Code 1: unlock the booked rental with the scanner. */
    public final void emitRentalActionOne(int rentalId) {
        // LiveData keeps this event as its value, so an observer that attaches later receives the
        // last action again.
        actionEvents.setValue(new BookingEvent.RentalIdEvent(1, rentalId));
    }

    /** Code 2: report a problem with the booked vehicle. */
    public final void emitRentalActionTwo(int vehicleId) {
        actionEvents.setValue(new BookingEvent.VehicleIdEvent(2, vehicleId));
    }

    /**
     * Cancels the booking. On success the rental leaves the current rentals, so the booking type
     * follows what is left; a failure shows a notification that can be hidden.
     */
    public final void cancelBooking(int rentalId) {
        // The success callback takes no argument, so only completion of the request matters.
        Disposable disposable = bookingLookup.observeBooking(rentalId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> progressState.setValue(new BookingFullScreenDetails(true, R.string.please_wait)))
                .doFinally(() -> progressState.setValue(new BookingFullScreenDetails(false, null)))
                .subscribe(() -> removeRental(rentalId), throwable -> showNotification(22));
        // The request is tracked in the composite so that onCleared disposes it if it is still
        // running.
        CommonExtensionsKt.addToCompositeDisposable(disposable, disposables);
    }

    /** Moves the camera to the user; nothing happens without a location. */
    public final void showCurrentLocation(Location userLocation) {
        if (userLocation != null) {
            // The zoom is null here: unlike the 14.0 used in onRentalsLoaded, this sets no zoom
            // level.
            mapState.setValue(new MapOverlay.Location(new LatLng(userLocation), null));
        }
    }

    /** Fits the camera to both places, or moves it to the one that is known. */
    public final void showRouteBetween(Location first, Location second) {
        List<LatLng> points = new ArrayList<>();
        if (first != null) {
            points.add(new LatLng(first));
        }
        if (second != null) {
            points.add(new LatLng(second));
        }
        // Example: first is null and second is known, so there is one point and a plain move. Two
        // points give an Area to fit, and two nulls leave the camera alone.
        if (points.size() == 1) {
            mapState.setValue(new MapOverlay.Location(points.get(0), null));
        } else if (points.size() > 1) {
            mapState.setValue(new MapOverlay.Area(points));
        }
    }

    public final void showVehicle(LatLng vehiclePosition) {
        mapState.setValue(new MapOverlay.Location(vehiclePosition, null));
    }

    public final void updateRoute(DirectionsRoute route) {
        // The route's seconds and meters become whole minutes and formatted text, and the line is
        // kept for later progress updates.
        tripInfo.setValue(createRouteDetails(route.duration(), route.distance(),
                GeometryUtilsKt.toLineString(route)));
    }

    /** Keeps the route's line and shows what is left of it. */
    public final void updateRouteProgress(RouteProgress routeProgress) {
        RouteDetails details = tripInfo.getValue();
        // Progress that arrives before any route is ignored, since there is no line to keep yet.
        if (details != null) {
            tripInfo.setValue(createRouteDetails(routeProgress.durationRemaining(),
                    routeProgress.distanceRemaining(), details.getLineString()));
        }
    }

    /**
     * The rentals the screen was opened with. The camera starts on the first booked bike.
     */
    public final void onRentalsLoaded(CurrentRentals rentals) {
        if (rentals == null) {
            return;
        }
        updateCurrentRentals(rentals);
        // The first booking whose vehicle has a location wins. Bookings without one are skipped,
        // and if none has a location the camera stays put.
        for (Rental rental : rentals.filterByMode(Screen.BOOKING)) {
            Location bikeLocation = rental.getVehicle().getLocation();
            if (bikeLocation != null) {
                // Zoom 14.0 is set only on this first placement; later moves keep whatever zoom
                // the user chose.
                mapState.setValue(new MapOverlay.Location(new LatLng(bikeLocation), 14.0));
                break;
            }
        }
    }

    /**
     * Each check result replaces the rentals. The user and network load once, and the countdown
     * restarts when the bookings differ from those it counts or it was stopped.
     */
    public final void updateCurrentRentals(CurrentRentals rentals) {
        // The rentals are published even when none is a booking, so bookingType can still tell the
        // screen to leave.
        currentRentals.setValue(rentals);
        List<Rental> bookings = rentals.filterByMode(Screen.BOOKING);
        if (bookings.isEmpty()) {
            return;
        }
        // The value from getFirstId is what the loader receives as its network id.
        loadBaseDataIfNeeded(rentals.getFirstId());
        BookingRentalTimesLeft times = timesLeft.getValue();
        // The countdown restarts when there are no times yet, when the set of bookings changed
        // (matchesRentals is false), or when onStop disposed the stream. Example: after onStop the
        // same bookings arrive again, isDisposed is true, and the countdown restarts.
        if (times == null || !times.matchesRentals(bookings)
                || timesLeftDisposable == null || timesLeftDisposable.isDisposed()) {
            startTimesLeft(bookings);
        }
    }

    /** The countdown stops while the screen is not shown; the next check result restarts it. */
    public final void onStop() {
        // This only disposes the stream and leaves the disposed instance in the field, which
        // updateCurrentRentals detects through isDisposed.
        if (timesLeftDisposable != null) {
            timesLeftDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing the composite disposes any running cancel request, and its doFinally then
        // resets the progress state.
        disposables.clear();
        onStop();
        if (baseDataDisposable != null) {
            baseDataDisposable.dispose();
        }
    }

    // -- Private -----------------------------------------------------------------------------------------------------

    private void loadBaseDataIfNeeded(int networkId) {
        // While a load is in flight its disposable is live, so repeated check results during that
        // time start no second request.
        if (baseData.getValue() != null || (baseDataDisposable != null && !baseDataDisposable.isDisposed())) {
            return;
        }
        // A failure leaves the data unset, so the next check result tries again.
        baseDataDisposable = rentalDataLoader.observeRentalData(networkId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> progressState.setValue(new BookingFullScreenDetails(true, R.string.loading)))
                .doFinally(() -> progressState.setValue(new BookingFullScreenDetails(false, null)))
                .subscribe(data -> {
                    // A notification left by an earlier failure is cleared now that the data has
                    // arrived.
                    topNotification.setValue(null);
                    baseData.setValue(data);
                }, throwable -> showNotification(22));
    }

    private void startTimesLeft(List<Rental> bookings) {
        // The old countdown is disposed first, so two streams never write timesLeft at once.
        if (timesLeftDisposable != null) {
            timesLeftDisposable.dispose();
        }
        timesLeftDisposable = rentalTimesTracker.createTimesLeftStream(bookings)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timesLeft::setValue, throwable -> timber.log.Timber.e(throwable));
    }

    private void removeRental(int rentalId) {
        // This works on the current value, so a cancel that finishes before any rentals were set
        // changes nothing.
        CurrentRentals rentals = currentRentals.getValue();
        if (rentals == null) {
            return;
        }
        List<Rental> left = new ArrayList<>();
        for (Rental rental : rentals.getItems()) {
            // Every item with this id is dropped, whatever its mode.
            if (rental.getId() != rentalId) {
                left.add(rental);
            }
        }
        currentRentals.setValue(rentals.withItems(left));
    }

    private void showNotification(int type) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(type);
        topNotification.setValue(builder.build());
    }

    /** Minutes are rounded up, so a walk under a minute shows 1. */
    private RouteDetails createRouteDetails(double durationSeconds, double distanceMeters, LineString line) {
        // Units come from the loaded user. Before the data loads, or when the user has no units
        // set, IMPERIAL is used.
        BookingBaseData data = baseData.getValue();
        Units units = data != null && data.getUser().getUnitsOfMeasurement() != null
                ? data.getUser().getUnitsOfMeasurement() : Units.IMPERIAL;
        // Example: 61 seconds gives ceil(1.0167), which is 2 minutes, and 0 seconds gives 0.
        return new RouteDetails((int) Math.ceil(durationSeconds / 60),
                distanceFormatter.formatDistance(distanceMeters, units, true), line);
    }
}
