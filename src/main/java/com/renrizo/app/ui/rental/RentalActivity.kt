/*
 * Shows an active rental on a map and leaves for MainActivity, the scan-to-unlock screen or the
 * report screen when the view model's live data asks. It connects a RentalViewModel to a
 * data-bound layout, a Mapbox map, a bottom sheet and a navigation manager. onCreate must run
 * setupViewModel before setupBinding, because the binding and the map callback read the view
 * model. Observers that draw on the map attach only after the style loads. All Rx subscriptions
 * share one CompositeDisposable. The activity listens on the default EventBus from onStart to
 * onStop and posts StartCheck and StopCheck in RENTAL mode around resume and stop.
 */
package com.renrizo.app.ui.rental

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cdphpcycle.R
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.renrizo.app.RentalPages
import com.renrizo.app.CommonExtensionsKt.addToCompositeDisposable
import com.renrizo.app.app.App
import com.renrizo.app.app.MainService
import com.renrizo.app.binding.RentalFragmentBinding
import com.renrizo.app.check.CheckHelper
import com.renrizo.app.check.CheckResult
import com.renrizo.app.check.StartCheck
import com.renrizo.app.check.StopCheck
import com.renrizo.app.common.Mode
import com.renrizo.app.model.data.rental.RentAction
import com.renrizo.app.model.data.rentalsummary.Screen
import com.renrizo.app.ride.AppUtils
import com.renrizo.app.ui.details.RouteDetails
import com.renrizo.app.ui.main.MainActivity
import com.renrizo.app.ui.map.model.MapOverlay
import com.renrizo.app.ui.LiveDataExtensionsKt.observeOnce
import com.renrizo.app.ui.rental.booking.BookingEvent
import com.renrizo.app.ui.rental.booking.BookingRental
import com.renrizo.app.ui.rental.map.RentalMapController
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity
import com.renrizo.app.uicore.base.LocalizedActivity
import com.renrizo.app.uicore.UiUtils.getStatusBarHeight
import com.renrizo.app.uicoremap.model.RouteAnnotation
import com.renrizo.app.uireport.ReportActivity
import com.renrizo.app.uitopnotification.TopNotificationParams
import com.renrizo.app.CommonExtensionsKt.colorResToRgbaString
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RentalActivity : LocalizedActivity() {

    /**
     * Filled by the app component in onCreate, and it must be set before setupViewModel builds the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: RentalViewModelFactory

    /**
     * Draws the bike and the route and reports marker taps through clickSubject; it gets its map
     * only in initMapComponents.
     */
    @Inject
    lateinit var annotationsManager: RentalMapController

    private lateinit var binding: RentalFragmentBinding
    private lateinit var viewModel: RentalViewModel

    /**
     * Set only in onMapReady, so code that can run earlier checks isInitialized first.
     */
    private lateinit var mapboxMap: MapboxMap
    /**
     * Created in setupNavigation. vehicleLocationObserver fills its lastLocation, and
     * onRentalCancelled reads it back as the route's start.
     */
    private lateinit var navigationManager: RentalNavigationManager
    /**
     * Holds every Rx subscription made in this activity, and onDestroy clears it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val onMapReadyCallback = object : OnMapReadyCallback {
        override fun onMapReady(mapboxMap: MapboxMap) {
            // cameraUpdateObserver and the vehicleLocation getter skip the map until this is set, so
            // a map state kept from before a recreate is applied here.
            this@RentalActivity.mapboxMap = mapboxMap
            viewModel.mapState.value?.let { cameraUpdateObserver.onChanged(it) }
            // Zoom floor is set before the style loads, so it applies to every later camera
            // animation from cameraUpdateObserver.
            mapboxMap.setMinZoomPreference(12.0)
            // Annotations and the location component need a loaded Style, so their setup waits for
            // this callback.
            mapboxMap.setStyle(Style.Builder().fromUri(getString(R.string.mapbox_style))) { style ->
                initMapComponents(binding.mapView, mapboxMap, style)
            }
        }
    }

    private val vehicleLocationObserver = object : Observer<Location> {
        override fun onChanged(vehicleLocation: Location) {
            annotationsManager.showBikeLocation(vehicleLocation)
            // Keeping the vehicle position here lets a later onRentalCancelled route from it to
            // the device.
            navigationManager.lastLocation = vehicleLocation
        }
    }

    /**
     * Only RentalIdEvent with code 1 opens the scan screen, and only VehicleIdEvent with code 2
     * opens the report screen.
     */
    private val rentalEventObserver = Observer<BookingEvent> {
        it.apply {
            when(this) {
                is BookingEvent.Event -> onRentalTimerUpdate(event)
                is BookingEvent.Booking -> onRentalStatusUpdate(event, bookingRental)
                is BookingEvent.RentalIdEvent -> handleScanAction(event, rentalId)
                is BookingEvent.VehicleIdEvent -> handleReportAction(event, vehicleId)
            }
        }
    }

    /**
     * null and BOOKING keep the user on this screen. MAIN and RIDE both leave through
     * navigateToMainActivity, which picks the extras from the screen value.
     */
    private val rentalStateObserver = Observer<Screen> {
        when (it) {
            null, Screen.BOOKING -> Unit
            Screen.MAIN -> navigateToMainActivity(it)
            Screen.RIDE -> navigateToMainActivity(it)
        }
    }

    private val cameraUpdateObserver = Observer<MapOverlay> {
        if (!::mapboxMap.isInitialized) return@Observer
        // Any overlay that is not a Location is cast to Area, so a further MapOverlay subtype
        // would throw ClassCastException here.
        val update =
            when (it) {
                is MapOverlay.Location -> createCameraUpdate(it)
                else -> createBoundsCamera(it as MapOverlay.Area)
            }
        mapboxMap.animateCamera(update)
    }

    /**
     * Bound to the layout as rentalViewModel and passes bottom-sheet actions to the view model.
     * onRideFinished centres on the device location from the vehicleLocation getter, which is null
     * until the location component is active.
     */
    private val bottomSheetListener = object : RentalEventListener {

        override fun onStatusChanged(status: Int) {
            viewModel.run { emitRentalActionTwo(status) }
        }

        override fun onRideFinished() {
            viewModel.run { showCurrentLocation(vehicleLocation) }
        }

        override fun onRentalCancelled() {
            // The route runs from the last vehicle position to the device position, and either one
            // may be null.
            viewModel.run { showRouteBetween(navigationManager.lastLocation, vehicleLocation) }
        }

        override fun onTimeLeftChanged(timeLeft: Int) {
            viewModel.emitRentalActionOne(timeLeft)
        }

        override fun onUnlockProgress(timeLeft: Int) {
            viewModel.cancelBooking(timeLeft)
        }
    }

    /**
     * The same instance must be passed to bindService in onCreate and to unbindService in
     * onDestroy.
     */
    private val serviceConnection = RentalServiceConnection()

    private fun createBoundsCamera(it: MapOverlay.Area): CameraUpdate {
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.includes(it.locations)
        val bounds = boundsBuilder.build()
        // getDimension returns pixels as a float, and toInt truncates them, so 24.6 px of padding
        // becomes 24.
        return CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimension(R.dimen.map_bounds_padding).toInt())
    }

    /**
     * With a zoom the camera moves and zooms. Without one it keeps the current zoom level.
     */
    private fun createCameraUpdate(it: MapOverlay.Location): CameraUpdate =
        if (it.zoom != null) {
            CameraUpdateFactory.newLatLngZoom(it.location, it.zoom)
        } else {
            CameraUpdateFactory.newLatLng(it.location)
        }

    private fun navigateToMainActivity(screen: Screen) {
        // Stops EventBus delivery before leaving, so CheckResult events no longer reach the view
        // model from a finishing screen.
        EventBus.getDefault().unregister(this)

        val intent = Intent(this, MainActivity::class.java)

        // MAIN and BOOKING send the flag as false. Only RIDE also sends the current rentals, read
        // from the view model at this moment.
        when(screen) {
            Screen.MAIN, Screen.BOOKING -> intent.putExtra("IsMainActivityRiding", false)
            Screen.RIDE -> {
                intent.putExtra("IsMainActivityRiding", true)
                intent.putExtra("CurrentRentals", viewModel.currentRentals.value)
            }
        }

        startActivity(intent)
        overridePendingTransition(R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right)
        // finish removes this screen, so going back from MainActivity does not return here.
        finish()
    }

    /**
     * The lint suppression relies on the permission check below. Without permission nothing is
     * activated, and vehicleLocation stays null.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(style: Style) {
        // Check if permissions are enabled
        if (com.mapbox.android.core.permissions.PermissionsManager.areLocationPermissionsGranted(this)) {

            // Get an instance of the component
            val locationComponent = mapboxMap.locationComponent

            // Activate with options
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    this, style
                ).styleRes(R.style.MapLocationComponent).build()
            )

            locationComponent.renderMode = 4
            locationComponent.isLocationComponentEnabled = true
        }
    }

    /**
     * Returns the location component's last known location. It is null until the map is ready,
     * location permission is granted and enableLocationComponent has activated the component.
     */
    private val vehicleLocation: Location?
        get() =
            if (::mapboxMap.isInitialized && AppUtils.hasLocationPermission() && mapboxMap.locationComponent.isLocationComponentActivated) {
                mapboxMap.locationComponent.lastKnownLocation
            } else {
                null
            }

    /**
     * Reads viewModel's live data, so setupViewModel must have run first.
     */
    private fun setupBinding(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.rental_activity)
        binding.run {

            setRentalState(viewModel.rentalState)
            setSession(viewModel.tripInfo)
            setBooking(viewModel.progressState)
            setNotification(viewModel.topNotification)
            setRentalViewModel(bottomSheetListener)
            // With a lifecycle owner set, the bound LiveData updates the views only while the
            // activity is active.
            setLifecycleOwner(this@RentalActivity)

            // mapView needs onCreate before getMapAsync and before the lifecycle calls forwarded
            // later in this activity.
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync(onMapReadyCallback)

            // The map's bottom margin is replaced by the sheet's peek height so the sheet does not
            // cover it. The toolbar container's bottom margin is offset by the same height.
            rentalBottomSheetView.peekHeightSubject
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { peekHeight ->
                    (mapView.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(0, 0, 0, peekHeight)
                    }
                    (rentalToolbar.container.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(leftMargin, topMargin, rightMargin, bottomMargin + peekHeight)
                    }
                }
                .let { addToCompositeDisposable(it, disposables) }

            // From KitKat on, the top notification and the sheet are pushed below the status bar.
            // On older versions their margins stay unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val height = getStatusBarHeight(this@RentalActivity)
                (binding.topNotification.layoutParams as ViewGroup.MarginLayoutParams).run {
                    setMargins(0, height, 0, 0)
                }
                (binding.rentalBottomSheetView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    setMargins(0, height, 0, 0)
                }
            }
        }
    }

    private fun setupNavigation() {
        navigationManager = RentalNavigationManager(this, lifecycle)
        // Route and progress from the navigation manager flow into the view model, and their
        // subscriptions are cleared in onDestroy.
        navigationManager.routeSubject.subscribe { route -> viewModel.updateRoute(route) }
            .let { addToCompositeDisposable(it, disposables) }
        navigationManager.progressSubject.subscribe { progress -> viewModel.updateRouteProgress(progress) }
            .let { addToCompositeDisposable(it, disposables) }
    }

    private fun observeVehicleSelection() {
        // Each tapped marker position is handed to the view model's showVehicle.
        annotationsManager.clickSubject.subscribe { markerPosition ->
            viewModel.showVehicle(markerPosition)
        }
            .let { addToCompositeDisposable(it, disposables) }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they get values only while it is
     * started and are removed on destroy.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(RentalViewModel::class.java)
        viewModel.run {
            actionEvents.observe(this@RentalActivity, rentalEventObserver)
            bookingType.observe(this@RentalActivity, rentalStateObserver)
            mapState.observe(this@RentalActivity, cameraUpdateObserver)
            topNotification.observe(this@RentalActivity, object : Observer<TopNotificationParams>{
                override fun onChanged(valueUnit: TopNotificationParams?) {
                    // The params may be null and go to the view unchanged.
                    binding.topNotification.setParams(valueUnit)
                }
            })
        }
    }

    private fun onRentalTimerUpdate(event: Int) {
    }

    private fun onRentalStatusUpdate(event: Int, bookingRental: BookingRental) {
    }

    private fun handleScanAction(event: Int, rentalId: Int) {
        if (event == 1)
            openScanToUnlock(rentalId)
    }

    private fun handleReportAction(event: Int, vehicleId: Int) {
        if (event == 2)
            openReportActivity(vehicleId)
    }

    private fun initMapComponents(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
        annotationsManager.setupMap(mapView, mapboxMap, style)
        // The bike and the route are drawn by the map's managers, so they are observed only now: a
        // recreated activity gets the kept values once the managers exist.
        observeOnce(viewModel.location, this, vehicleLocationObserver)
        // update route details
        viewModel.tripInfo.observe(this, object : Observer<RouteDetails>{
            override fun onChanged(valueUnit: RouteDetails) {
                drawRoute(valueUnit)
            }
        })
        enableLocationComponent(style)
        // Rentals passed in the launching intent under "CurrentRentals" reach the view model only
        // after the map and style are ready. The value is null if the extra is absent.
        viewModel.onRentalsLoaded(intent.getParcelableExtra("CurrentRentals"))
    }

    private fun drawRoute(details: RouteDetails) {
        // A route is drawn only when the details carry a line string. It uses the rental route
        // colour and a width of 5.
        details.lineString?.let {
            annotationsManager.showRouteAnnotation(RouteAnnotation(it, colorResToRgbaString(this, R.color.rental_route_polyline), 5f))
        }
    }

    /**
     * The report screen receives the vehicle id under the "VehicleId" extra.
     */
    private fun openReportActivity(vehicleId: Int) =
        AppUtils.startActivityWithAnimation(
            this,
            Intent(this, ReportActivity::class.java).putExtra("VehicleId", vehicleId),
            R.anim.activity_slide_in_from_right, 0
        )

    /**
     * Called with the rentalId from handleScanAction. The unlock action carries the device
     * location at this moment, which may be null.
     */
    private fun openScanToUnlock(vehicleId: Int) =
        AppUtils.startActivityWithAnimation(
            this,
            Intent(this, ScanToUnlockActivity::class.java).putExtra(
            "ScanToUnlockData",
            RentAction.UnlockBooked(
                vehicleId,
                vehicleLocation
            )
        ),
            R.anim.activity_slide_in_from_bottom, 0
        )

    override fun onBackPressed() {
        // Back first collapses an expanded bottom sheet. Only with the sheet collapsed does back
        // leave the activity.
        if (binding.rentalBottomSheetView.isExpanded())
            binding.rentalBottomSheetView.collapse()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because setupViewModel needs viewModelFactory.
        App.getAppComponent().inject(this)

        AppUtils.validateNames(RentalPages.rentalPage)

        setupViewModel()
        setupBinding(savedInstanceState)
        observeVehicleSelection()
        setupNavigation()

        // BIND_AUTO_CREATE starts MainService if it is not running, and RentalServiceConnection
        // posts a StartCheck once it connects.
        bindService(Intent(this, MainService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Disposing the subscriptions stops peek-height, route, progress and marker callbacks
        // after the map view is destroyed.
        disposables.clear()
        unbindService(serviceConnection)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CheckHelper?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CheckResult) {
        // Delivered on the main thread only between onStart and onStop, while this activity is
        // registered.
        viewModel.updateCurrentRentals(event.currentRentals)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Posted on every resume and paired with the StopCheck posted in onStop.
        EventBus.getDefault().post(StartCheck(Mode.RENTAL))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        binding.topNotification.onAttach()
        // Registering here pairs with the unregister in onStop, so events arrive only while the
        // activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        binding.topNotification.onDetach()
        viewModel.onStop()
        EventBus.getDefault().post(StopCheck(Mode.RENTAL))
        EventBus.getDefault().unregister(this)
    }
}
