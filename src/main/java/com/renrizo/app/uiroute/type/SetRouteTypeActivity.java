/*
 * Screen for choosing a route's type. onCreate binds the layout, injects and attaches the
 * presenter, then builds the list and passes the route id and type from the launching intent to
 * the presenter. A row tap goes to the presenter, which may update the route and then call
 * returnRouteType. That method sets the chosen type as the result and closes the screen with an
 * exit animation. The presenter is detached in onDestroy.
 */
package com.renrizo.app.uiroute.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.core.di.UtilsComponentLocator;
import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uiroute.Colors;
import com.renrizo.app.uiroute.LayoutIds;
import com.renrizo.app.uiroute.RouteDetailsCodes;
import com.renrizo.app.uiroute.Strings;
import com.renrizo.app.uiroute.binding.RecyclerScreenBinding;
import com.renrizo.app.uiroute.injection.DaggerRouteComponent;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public class SetRouteTypeActivity extends LocalizedActivity implements RouteTypeView {

    /**
     * Package-visible so the injector can assign it; it stays null until initDependencies runs.
     */
    RouteTypePresenter presenter;

    private RecyclerScreenBinding binding;

    private void initDependencies() {
        DaggerRouteComponent.Builder builder = DaggerRouteComponent.builder();

        builder.appComponent(DataComponents.fromContext(getApplicationContext()));
        builder.dataComponent(UtilsComponentLocator.getUtilsComponent(getApplicationContext()));

        // Injection must come before attachView, since presenter is null until then.
        builder.build().injectRouteType(this);
        presenter.attachView(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setupViews() {
        RouteTypeAdapter adapter = new RouteTypeAdapter(this);

        binding.toolbarBack.label.setText(Strings.ROUTE_TYPE_TITLE);
        binding.contentLayout.setBackgroundColor(getResources().getColor(Colors.COLOR_DIVIDER));

        binding.toolbarBack.toolbar.setBackgroundColor(getResources().getColor(Colors.COLOR_ACCENT));
        binding.toolbarBack.label.setTextColor(getResources().getColor(Colors.COLOR_TEXT));

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);

        // With these defaults the screen has no route, so the presenter ignores taps and no row is
        // marked.
        int routeId = -1;
        Route.RouteType routeType = null;

        Intent intent = getIntent();

        if (intent != null && getIntent().getExtras() != null) {
            routeId = getIntent().getIntExtra("RouteId", -1);
            // A missing extra gives null, which the check below replaces with UNKNOWN.
            routeType = (Route.RouteType) getIntent().getSerializableExtra("RouteType");
        }

        if (routeType == null) {
            routeType = Route.RouteType.UNKNOWN;
        }

        presenter.setRouteInfo(routeId, routeType);
    }

    @Override
    public void returnRouteType(Route.RouteType routeType) {
        // Result code 701 with the RouteType extra is set only for a real type; otherwise the
        // screen closes without setting a result.
        if (routeType != null && routeType != Route.RouteType.UNKNOWN) {
            Intent intent = new Intent();

            intent.putExtra("RouteType", routeType);
            setResult(701, intent);
        }

        onBackPressed();
    }

    @Override
    public void onRouteTypeClicked(Route.RouteType routeType) {
        presenter.updateRouteType(routeType);
    }

    @Override
    public void showNotification(TopNotificationParams params) {
        binding.topNotification.show(params);
    }

    @Override
    public void hideNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toolbar icon and returnRouteType both close through this method, so both get the
        // exit animation.
        overridePendingTransition(0, RouteDetailsCodes.EXIT_ANIMATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.RECYCLER_SCREEN);

        binding.toolbarBack.icon.setOnClickListener(view -> onBackClicked(view));

        initDependencies();
        // setupViews must follow initDependencies because it calls presenter.setRouteInfo, which
        // can call showSelectedType back on this activity.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    public void showSelectedType(Route.RouteType routeType) {
        // The instanceof check also covers the case where no adapter has been set yet.
        if (binding.recyclerList.getAdapter() instanceof RouteTypeAdapter) {
            ((RouteTypeAdapter) binding.recyclerList.getAdapter()).setSelectedType(routeType);
        }
    }
}
