/*
 * Assembles the dependencies of the three route screens from two parent components and writes them
 * into the activities' fields. The builder requires both parents to be set before build. Each
 * inject call builds a new presenter through the matching create method. Repositories, services
 * and formatters come from the parents' provision methods, and checkNotNullFromComponent rejects a
 * null provision. Nothing is cached here, so every injection gets fresh presenter instances, while
 * any sharing of other objects depends on what the parents return.
 */
package com.renrizo.app.uiroute.injection;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.data.repository.route.RouteRepository;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uiroute.details.RouteDetailsInjector;
import com.renrizo.app.uiroute.details.RouteDetailsPresenter;
import com.renrizo.app.uiroute.details.RouteDrawer;
import com.renrizo.app.uiroute.list.RouteListActivity;
import com.renrizo.app.uiroute.list.RouteListInjector;
import com.renrizo.app.uiroute.list.RouteListPresenter;
import com.renrizo.app.uiroute.type.RouteTypeInjector;
import com.renrizo.app.uiroute.type.RouteTypePresenter;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.core.di.UtilsComponent;

import dagger.internal.Preconditions;

public final class DaggerRouteComponent implements RouteComponent {
    /**
     * Holds the DataComponent passed to the builder as appComponent, which supplies the
     * repository, the rental service and the SessionManager.
     */
    private final DataComponent sessionComponent;

    /**
     * Holds the UtilsComponent passed as dataComponent, which supplies the distance, date-time and
     * number formatters.
     */
    private final UtilsComponent dataComponent;

    private DaggerRouteComponent(DataComponent sessionComponent, UtilsComponent dataComponent) {
        this.sessionComponent = sessionComponent;
        this.dataComponent = dataComponent;
    }

    private RouteListPresenter createListPresenter() {
        // The RouteRepository comes from the parent's feedbackService() provision, and the list
        // and type presenters both take only this repository.
        RouteRepository collectReadyRouteService = Preconditions.checkNotNullFromComponent(sessionComponent.feedbackService());
        return new RouteListPresenter(collectReadyRouteService);
    }

    private RouteDetailsPresenter createDetailsPresenter() {
        // The six values are fetched in the order of the RouteDetailsPresenter constructor's
        // parameters.
        RentalService endRouteService = Preconditions.checkNotNullFromComponent(sessionComponent.rentalService());
        RouteRepository rideRepository = Preconditions.checkNotNullFromComponent(sessionComponent.feedbackService());
        SessionManager sessionStore = Preconditions.checkNotNullFromComponent(sessionComponent.settingsStore());
        DistanceFormatter unitFormatter = Preconditions.checkNotNullFromComponent(dataComponent.contextService());
        DateTimeHelper dateFormatter = Preconditions.checkNotNullFromComponent(dataComponent.contextRepository());
        NumberFormatter priceFormatter = Preconditions.checkNotNullFromComponent(dataComponent.helper());
        return new RouteDetailsPresenter(endRouteService, rideRepository, sessionStore, unitFormatter, dateFormatter, priceFormatter);
    }

    private RouteTypePresenter createTypePresenter() {
        RouteRepository collectReadyRouteService = Preconditions.checkNotNullFromComponent(sessionComponent.feedbackService());
        return new RouteTypePresenter(collectReadyRouteService);
    }

    @Override
    public void injectRouteType(SetRouteTypeActivity activity) {
        // Each public inject method delegates to a private one that returns the instance, and that
        // return value is discarded.
        injectRouteType2(activity);
    }

    @Override
    public void injectRouteDetails(RouteDetailsActivity activity) {
        injectRouteDetails2(activity);
    }

    @Override
    public void injectRouteList(RouteListActivity activity) {
        injectRouteList2(activity);
    }

    private RouteDetailsActivity injectRouteDetails2(RouteDetailsActivity instance) {
        // The map slot receives a new RouteDrawer on every injection rather than an object from a
        // parent component.
        RouteDetailsInjector.injectMapPresenter(instance, new RouteDrawer());
        RouteDetailsInjector.injectRoutePresenter(instance, createDetailsPresenter());
        // The tracker field receives the same contextRepository() provision that the details
        // presenter gets as its DateTimeHelper.
        RouteDetailsInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(dataComponent.contextRepository()));
        return instance;
    }

    private RouteListActivity injectRouteList2(RouteListActivity instance) {
        RouteListInjector.injectPresenter(instance, createListPresenter());
        RouteListInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(sessionComponent.settingsStore()));
        RouteListInjector.injectUnitFormatter(instance, Preconditions.checkNotNullFromComponent(dataComponent.contextService()));
        RouteListInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(dataComponent.contextRepository()));
        return instance;
    }

    private SetRouteTypeActivity injectRouteType2(SetRouteTypeActivity instance) {
        RouteTypeInjector.injectPresenter(instance, createTypePresenter());
        return instance;
    }

    public static Builder builder() {
        return new DaggerRouteComponent.Builder();
    }

    /**
     * Both setters must be called before build. A null argument throws at set time, a setter that
     * was never called makes build throw, and calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private UtilsComponent dataComponent;

        private DataComponent appComponent;

        private Builder() {
        }

        public RouteComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, DataComponent.class);
            Preconditions.checkBuilderRequirement(dataComponent, UtilsComponent.class);
            // The builder's appComponent becomes the sessionComponent field, and its dataComponent
            // keeps the same name.
            return new DaggerRouteComponent(appComponent, dataComponent);
        }

        public Builder appComponent(DataComponent app) {
            appComponent = Preconditions.checkNotNull(app);
            return this;
        }

        public Builder dataComponent(UtilsComponent data) {
            dataComponent = Preconditions.checkNotNull(data);
            return this;
        }
    }
}
