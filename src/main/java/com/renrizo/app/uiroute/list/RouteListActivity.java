/*
 * Screen that lists routes in a paged RecyclerView under a toolbar and a top notification banner.
 * onCreate inflates the binding, injects the fields and attaches to the presenter, styles the
 * toolbar, installs the adapter and an endless scroll listener, and then asks for the first load.
 * The presenter calls back through RouteListView to replace or append the adapter's rows, show the
 * empty state, or show and hide notifications. Reaching the list's end requests another page, and
 * notification action 1 restarts from the first load.
 */
package com.renrizo.app.uiroute.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.EndlessScrollListener;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;
import com.renrizo.app.uiroute.Colors;
import com.renrizo.app.uiroute.LayoutIds;
import com.renrizo.app.uiroute.RouteDetailsCodes;
import com.renrizo.app.uiroute.RouteIcons;
import com.renrizo.app.uiroute.Strings;
import com.renrizo.app.uiroute.binding.ListScreenBinding;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uiroute.injection.DaggerRouteComponent;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.core.di.UtilsComponentLocator;

import java.util.List;

public class RouteListActivity extends LocalizedActivity implements RouteListView, TopNotification.Callback {


   /**
    * These four fields are assigned by RouteListInjector inside injectDependencies and are null
    * before it runs.
    */
   DistanceFormatter unitFormatter;
   DateTimeHelper dateFormatter;
   SessionManager sessionStore;
   RouteListPresenter presenter;

   private EndlessScrollListener scrollListener;
   private ListScreenBinding binding;

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // The exit animation is applied after the activity finishes, and 0 means no enter animation
      // for the screen being returned to.
      overridePendingTransition(0, RouteDetailsCodes.list_exit);
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(this, LayoutIds.activity_route_list);
      // Injection must come before setupRecyclerView, because the adapter needs the injected
      // session store and formatters, and before loadRoutes, which needs the view attached.
      injectDependencies();
      setupViews();
      setupRecyclerView();
      presenter.loadRoutes();
   }

   private void injectDependencies() {
      DaggerRouteComponent.Builder builder = DaggerRouteComponent.builder();
      builder.appComponent(DataComponents.fromContext(getApplicationContext()));
      builder.dataComponent(UtilsComponentLocator.getUtilsComponent(getApplicationContext()));
      builder.build().injectRouteList(this);
      // The presenter writes to its view on every load, so it must be attached before loadRoutes
      // runs.
      presenter.attachView(this);
   }

   private void setupViews() {
      binding.toolbarBack.label.setText(Strings.route_list_title);
      binding.topNotification.setCallback(this);
      binding.contentLayout.setBackgroundColor(getResources().getColor(Colors.COLOR_DIVIDER));
      binding.toolbarBack.toolbar.setBackgroundColor(getResources().getColor(Colors.COLOR_ACCENT));
      binding.toolbarBack.label.setTextColor(getResources().getColor(Colors.COLOR_TEXT));
      binding.toolbarBack.icon.setImageResource(RouteIcons.ic_back);
      // The toolbar icon goes through the presenter, which calls back into onBackPressed, so it
      // plays the same exit animation as the system back key.
      binding.toolbarBack.icon.setOnClickListener(this::onBackClicked);
   }

   private void onBackClicked(View view) {
      presenter.onBackPressed();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      presenter.detachView();
   }

   @Override protected void onStart() {
      super.onStart();
      binding.topNotification.onAttach();
   }

   @Override protected void onStop() {
      super.onStop();
      binding.topNotification.onDetach();
   }

   private void onPageEnd(int page) {
      // The page number from EndlessScrollListener is fetched by loadRouteType and later appended
      // through showRoutes.
      presenter.loadRouteType(page);
   }

   private void setupRecyclerView() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      RouteListAdapter listAdapter = new RouteListAdapter(this, sessionStore, unitFormatter, dateFormatter);
      binding.itemList.setAdapter(listAdapter);
      binding.itemList.setLayoutManager(layoutManager);
      scrollListener = new EndlessScrollListener(layoutManager, this::onPageEnd);
      binding.itemList.addOnScrollListener(scrollListener);
   }

   @Override public void showRoutes(List<Route> routes) {
      RouteListAdapter listAdapter = (RouteListAdapter)binding.itemList.getAdapter();
      listAdapter.addRoutes(routes);
   }

   @Override public void showRoutesAndDetails(List<Network> networkDetails, List<Route> routes) {
      // A full reload resets the listener's paging state before the adapter's list is replaced.
      scrollListener.reset();
      RouteListAdapter listAdapter = (RouteListAdapter)binding.itemList.getAdapter();
      listAdapter.setRoutesWithDetails(networkDetails, routes);
   }

   @Override public void openRouteDetails(Route route) {
      Intent rentalIntent = new Intent(this, RouteDetailsActivity.class);
      // Only the rental id is passed, under the key "RentalId".
      rentalIntent.putExtra("RentalId", route.getRentalId());
      UiUtils.startActivityWithAnimation(this, rentalIntent, RouteDetailsCodes.details_enter, 0);
   }

   @Override public void showEmptyState() {
      binding.headerLayout.setVisibility(View.VISIBLE);
      binding.itemList.setVisibility(View.GONE);
      // Removing every scroll listener stops further page requests on this screen.
      binding.itemList.clearOnScrollListeners();
   }

   @Override public void onRouteSelected(Route route) {
      presenter.onRouteClicked(route);
   }

   @Override public void showNotification(TopNotificationParams params) {
      binding.topNotification.show(params);
   }

   @Override public void dismissNotification() {
      binding.topNotification.hide();
   }

   @Override public void onDismiss() {

   }

   @Override public void onAction(int actionId, int requestCode) {
      // Retry after a failed load.
      if (actionId == 1) {
         // Paging restarts before the overview is loaded again.
         scrollListener.resetPage();
         presenter.loadRoutes();
      }
   }
}
