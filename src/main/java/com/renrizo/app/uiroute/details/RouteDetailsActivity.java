/*
 * Shows one route on a Mapbox map above a list of route details, acting as the view for
 * RouteDetailsPresenter while RouteDrawer places symbols and lines on the map. onCreate binds the
 * layout, injects dependencies, prepares the list and starts loading the map. When the map and
 * then its style arrive, both collaborators receive the map, and only then is the route id from
 * the intent handed to the presenter. The presenter answers through the RouteDetailsView methods,
 * which forward to the list adapter, the top notification or the camera. The map view follows the
 * activity through the overridden lifecycle callbacks, and the route type screen reports its
 * choice back through onActivityResult.
 */
package com.renrizo.app.uiroute.details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.renrizo.app.route.Route;
import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uicoremap.model.RouteAnnotation;
import com.renrizo.app.uiroute.Anims;
import com.renrizo.app.uiroute.Colors;
import com.renrizo.app.uiroute.Dimens;
import com.renrizo.app.uiroute.LayoutIds;
import com.renrizo.app.uiroute.Strings;
import com.renrizo.app.uiroute.binding.MapScreenBinding;
import com.renrizo.app.uiroute.details.items.RouteAnimator;
import com.renrizo.app.uiroute.injection.DaggerRouteComponent;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.core.di.UtilsComponentLocator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class RouteDetailsActivity extends LocalizedActivity implements RouteDetailsView, TopNotification.Callback {

    private MapScreenBinding binding;

    /**
     * Kept as a field so the same listener instance is passed to setStyle; it runs onStyleLoaded
     * once the style URI has loaded.
     */
    private Style.OnStyleLoaded styleListener = this::onStyleLoaded;

    /**
     * Set in onMapReady; the camera methods use it, so they must only be called after the map has
     * loaded.
     */
    private MapboxMap mapboxMap;

    @Inject
    RouteDrawer mapPresenter;

    @Inject
    RouteDetailsPresenter routePresenter;

    @Inject
    DateTimeHelper eventTracker;

    private void injectDependencies() {

        DaggerRouteComponent.Builder builder = DaggerRouteComponent.builder();

        builder.appComponent(DataComponents.fromContext(getApplicationContext()));
        builder.dataComponent(UtilsComponentLocator.getUtilsComponent(getApplicationContext()));

        builder.build().injectRouteDetails(this);

        routePresenter.attachView(this);
    }

    private void readRentalId(final Intent intent) {
        // A missing RentalId extra gives -1, in which case setRouteId is not called at all.
        final int rideId = intent.getIntExtra("RentalId", -1);
        if (rideId != -1) {
            routePresenter.setRouteId(rideId);
        }
    }

    private void setupRecyclerView() {

        // The adapter keeps this activity as its RouteDetailsView so row clicks reach
        // onPublicRouteClicked and onHeaderClicked.
        RouteDetailsAdapter routeDetailsAdapter = new RouteDetailsAdapter(this);

        binding.notification.setCallback(this);
        binding.stationList.setItemAnimator(new RouteAnimator(this));
        binding.stationList.setLayoutManager(new LinearLayoutManager(this));
        binding.stationList.setAdapter(routeDetailsAdapter);

        applyStatusBarInset();
    }

    /**
     * Reading the route id last means the presenter already holds the map when it learns which
     * route to show.
     */
    private void onStyleLoaded(final Style style) {
        mapPresenter.initialize(binding.mapView, mapboxMap, style);
        routePresenter.initMap(mapboxMap);

        readRentalId(getIntent());
    }

    private void onBackClicked(final View view) {
        onBackPressed();
    }

    private void onActionClicked(final View view) {
        routePresenter.startNavigation();
    }

    private void onSecondaryClicked(final View view){
        routePresenter.refreshRoute();
    }

    private void onMapReady(final MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;

        Style.Builder styleBuilder = new Style.Builder();
        styleBuilder.fromUri(getString(Strings.MAP_STYLE_URL));

        // setStyle loads the style asynchronously and then calls styleListener, continuing the
        // startup chain in onStyleLoaded.
        mapboxMap.setStyle(styleBuilder, styleListener);
    }

    private void applyStatusBarInset() {
        // On KitKat and later the bottom panel's top margin is the dimen plus the measured status
        // bar height, and the notification's is the measured height alone; example: 24 px measured
        // and a 40 px dimen give 64 px and 24 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int infoMargin = getResources().getDimensionPixelSize(Dimens.DIMEN_STATUS_BAR_HEIGHT);
            int notificationMargin = UiUtils.getStatusBarHeight(this);

            final ViewGroup.MarginLayoutParams infoParams = (ViewGroup.MarginLayoutParams) binding.bottomPanel.getLayoutParams();
            final ViewGroup.MarginLayoutParams notifyParams = (ViewGroup.MarginLayoutParams) binding.notification.getLayoutParams();

            infoParams.setMargins(0, infoMargin + notificationMargin, 0, 0);
            notifyParams.setMargins(0, notificationMargin, 0, 0);
        }
    }

    @Override
    public void onHeaderClicked () {
        routePresenter.showRouteOverview();
    }

    @Override
    public void animatePublicRouteItem() {
        if (binding.stationList.getAdapter() instanceof RouteDetailsAdapter) {
            int position = ((RouteDetailsAdapter) binding.stationList.getAdapter()).indexOfPublicRoute();
            int endIndex = binding.stationList.getAdapter().getItemCount() - 1;

            // endIndex above 0 needs at least two rows and position -1 means no toggle row; when
            // both hold, the list scrolls to its last row and the toggle row is marked changed
            // with the payload animation_public_route.
            if (endIndex > 0 && position != -1) {
                binding.stationList.smoothScrollToPosition(endIndex);
                binding.stationList.getAdapter().notifyItemChanged(position, "animation_public_route");
            }
        }
    }

    @Override
    public void updateRouteInfo(LinkedHashMap<Integer, String> infoText, final boolean isPublicRoute, final Route.RouteType routeType) {
        if (binding.stationList.getAdapter() instanceof RouteDetailsAdapter) {
            ((RouteDetailsAdapter) binding.stationList.getAdapter()).updateInfo(infoText, isPublicRoute, routeType);
        }
    }

    @Override
    public void centerMapOn(final LatLng location) {
        mapPresenter.addStartSymbol(location);
    }

    @Override
    public void updateRouteType(Route.RouteType routeType) {
        if (binding.stationList.getAdapter() instanceof RouteDetailsAdapter) {
            ((RouteDetailsAdapter) binding.stationList.getAdapter()).setRouteType(routeType);
        }
    }

    @Override
    public void openRouteTypeScreen(int rideId, Route.RouteType routeType) {
        final Intent intent = new Intent(this, SetRouteTypeActivity.class);
        intent.putExtra("RouteId", rideId);
        intent.putExtra("RouteType", routeType);
        // 700 is the request code answered in onActivityResult
        UiUtils.startActivityForResultWithAnimation(this, intent, Anims.ENTER_ANIMATION, 0, 700);
    }

    @Override
    public void setPublicRoute(final boolean publicRoute) {

        if (binding.stationList.getAdapter() instanceof RouteDetailsAdapter) {
            ((RouteDetailsAdapter) binding.stationList.getAdapter()).setPublicRoute(publicRoute);
        }
    }

    @Override
    public void setActionVisible(final boolean visible) {
        binding.locateButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotification(TopNotificationParams params) {
        binding.notification.show(params);
    }

    @Override
    public void dismissNotification() {
        binding.notification.hide();
    }

    @Override
    public void drawRoute(LatLng origin, LatLng destination, final List<Route.Hold> holds) {
        // Each hold's location becomes a waypoint, keeping the list's order, and the drawer
        // receives origin, destination and waypoints together.
        List<LatLng> waypoints = new ArrayList<>();
        for (Route.Hold hold : holds) {
            waypoints.add(new LatLng(hold.getLocation()));
        }
        mapPresenter.setRoutePoints(origin, destination, waypoints);
    }

    @Override
    public void setRouteTypes(final List<Integer> routeTypes) {
        if (binding.stationList.getAdapter() instanceof RouteDetailsAdapter) {
            ((RouteDetailsAdapter) binding.stationList.getAdapter()).setRouteTypeIds(routeTypes);
        }
    }

    @Override
    public void zoomCameraTo(final LatLng location, final float zoomLevel, final MapboxMap.CancelableCallback callback) {
        // The camera moves to the point at the given zoom over 1000 ms; the callback learns
        // whether the move finished or was cancelled.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, zoomLevel);
        mapboxMap.animateCamera(update, 1000, callback);
    }

    @Override
    public void onDismiss() {
        routePresenter.ensureRoute();
    }

    @Override
    public void onPublicRouteClicked() {
        routePresenter.toggleFavourite();
    }

    @Override
    public void shareRoute(final int messageId, final String shareLink) {
        String message = getResources().getString(messageId);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        startActivity(Intent.createChooser(sharingIntent, message));
    }

    @Override
    public void onAction(final int id, final int requestCode) {
        // Id 1 from the top notification reloads the route; other ids are ignored.
        switch (id) {
            case 1: {
                routePresenter.loadRoute();
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 701 is the result code of the route type screen
        if (requestCode == 700 && resultCode == 701) {
            // A result without data leaves the route mode unchanged, and a missing RouteType extra
            // falls back to UNKNOWN.
            if (data != null) {
                Route.RouteType routeType = (Route.RouteType) data.getSerializableExtra("RouteType");
                if (routeType == null) {
                    routeType = Route.RouteType.UNKNOWN;
                }
                routePresenter.setRouteMode(routeType);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default close transition with the module's exit animation and no enter
        // animation for the screen beneath.
        overridePendingTransition(0, Anims.EXIT_ANIMATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding comes first because the click listeners and setupRecyclerView use its views.
        binding = DataBindingUtil.setContentView(this, LayoutIds.ROUTE_DETAILS_ACTIVITY);
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.locateButton.setOnClickListener(this::onActionClicked);
        binding.closeButton.setOnClickListener(this::onSecondaryClicked);

        // Injection precedes getMapAsync because onMapReady leads to onStyleLoaded, which calls
        // both injected presenters.
        injectDependencies();
        setupRecyclerView();

        // MapView.onCreate must receive the saved state before the map is requested.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::onMapReady);
    }

    @Override
    protected void onDestroy() {
        // The presenter releases the map and drops this view before the map view itself is
        // destroyed.
        super.onDestroy();

        routePresenter.destroyMap();
        routePresenter.detachView();

        binding.mapView.onDestroy();
    }

    /**
     * Each lifecycle override from here passes the event on to the map view, as Mapbox's MapView
     * requires.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
        // The notification is attached while started and detached in onStop, in step with the map
        // view's start and stop.
        binding.notification.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
        binding.notification.onDetach();
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        binding.locateButton.setEnabled(enabled);
        binding.locateButton.setClickable(enabled);
    }

    @Override
    public void fitCameraToBounds(LatLngBounds bounds, MapboxMap.CancelableCallback callback) {
        // getDimension returns a float in pixels and the cast truncates it, so 23.7 px of padding
        // becomes 23 px around the bounds.
        final int padding = (int) getResources().getDimension(Dimens.DIMEN_MAP_PADDING);
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mapboxMap.animateCamera(update, 1000, callback);
    }

    @Override
    public void drawRouteLine(List<LatLng> points) {
        List<Point> routePoints = new ArrayList<>();
        for (LatLng point : points) {
            // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
            routePoints.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }
        // The line is drawn in the primary color converted to an RGBA string, at width 5.
        mapPresenter.drawRoute(new RouteAnnotation(
                LineString.fromLngLats(routePoints),
                com.mapbox.mapboxsdk.utils.ColorUtils.colorToRgbaString(ContextCompat.getColor(this, Colors.COLOR_PRIMARY)),
                5.0F));
    }
}
