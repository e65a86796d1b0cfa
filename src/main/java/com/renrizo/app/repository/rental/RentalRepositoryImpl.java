/*
 * Turns rental, vehicle and network calls on the injected ApiService into streams of domain
 * objects. Each vehicle or rental method works in three steps. First, onErrorResumeNext replaces a
 * failure with the observable that ApiErrors.errorObservable builds. Next, the entity is mapped by
 * a shared singleton mapper wrapped in Function1Adapter. Last, emissions move to the Android main
 * thread. getNetworkDetails maps twice and has no error step. cancelRental returns the service's
 * Completable unchanged. Pickup points are sent to the service as GeoJSON text produced by
 * toJsonString.
 */
package com.renrizo.app.repository.rental;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.data.entity.ServiceTypeMapper;
import com.renrizo.app.vehicle.data.VehicleEntity;
import com.renrizo.app.rentals.RentalEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RentalRepositoryImpl implements RentalRepository {

    /**
     * Every public method reaches the backend through this service.
     */
    private final ApiService webService;

    public RentalRepositoryImpl(final ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    @Override
    public Observable<Vehicle> reserveVehicle(IdentificationMethod vehicleIdentifierType, String vehicleIdentifier, final boolean isQR, com.cocoahero.android.geojson.Point pickup) {
        Intrinsics.checkNotNullParameter(vehicleIdentifierType, "vehicleIdentifierType");
        Intrinsics.checkNotNullParameter(vehicleIdentifier, "vehicleIdentifier");

        // A null pickup is sent as null. Otherwise toJsonString runs while the call is being
        // built, so a serialization failure throws from reserveVehicle itself. The error step
        // comes before map, so only service failures are converted, not mapper failures.
        return webService.rentVehicleByIdentifier(ServiceTypeMapper.INSTANCE.toServiceValue(vehicleIdentifierType), vehicleIdentifier, isQR, pickup != null ? toJsonString(pickup) : null)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends VehicleEntity>>() {
                    @Override
                    public final ObservableSource<? extends VehicleEntity> apply(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");

                        return parseVehicleErrorForVehicle(throwable);
                    }
                }).map(new Function1Adapter(VehicleMapperForVehicleId.instance))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Vehicle> loadHubVehicles(final Hub hub) {
        Intrinsics.checkNotNullParameter(hub, "hub");
        // Because observeOn is the last operator, mapping to Vehicle runs on whatever thread the
        // service emits on. Only delivery to subscribers switches to the main thread.
        return webService.bookHubVehicle(hub.getId())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends VehicleEntity>>() {
                    @Override
                    public final ObservableSource<? extends VehicleEntity> apply(final Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");

                        return parseVehicleErrorForHub(throwable);
                    }
                })
                .map(new Function1Adapter(VehicleMapperForHub.instance))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Vehicle> fetchVehicle(Vehicle vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        // Reloads the vehicle by its id, using identification method ID, a false QR flag and a
        // null pickup. Failures go through the same handler that loadHubVehicles uses.
        return ApiService.ApiDefaults.rentVehicleWithDefaults(webService, ServiceTypeMapper.INSTANCE.toServiceValue(IdentificationMethod.ID), vehicle.getId(), false, null, 8, null)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends VehicleEntity>>() {
                    @Override
                    public final ObservableSource<? extends VehicleEntity> apply(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");

                        return parseVehicleErrorForHub(throwable);
                    }
                })
                .map(new Function1Adapter(VehicleMapperForVehicle.instance))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public io.reactivex.Completable cancelRental(int rentalId) {
        // Has no error conversion and no observeOn, so completion and errors arrive on whatever
        // thread the Completable signals on.
        return webService.finishRental(rentalId);
    }

    @Override
    public Observable<Rental> startRental(int rentalId, IdentificationMethod vehicleIdentifierType, String vehicleIdentifier, com.cocoahero.android.geojson.Point pickup) {
        Intrinsics.checkNotNullParameter(vehicleIdentifierType, "vehicleIdentifierType");
        Intrinsics.checkNotNullParameter(vehicleIdentifier, "vehicleIdentifier");

        // Follows the same shape as reserveVehicle, but is keyed by rentalId and emits the Rental
        // built by RentalMapper.
        return webService.unlockRental(rentalId, ServiceTypeMapper.INSTANCE.toServiceValue(vehicleIdentifierType), vehicleIdentifier, pickup != null ? toJsonString(pickup) : null)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends RentalEntity>>() {
                    @Override
                    public final ObservableSource<? extends RentalEntity> apply(final Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "throwable");

                        return parseRentalError(throwable);
                    }
                })
                .map(new Function1Adapter(RentalMapper.instance))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Network> getNetworkDetails(int networkId) {
        // Without onErrorResumeNext, service errors reach subscribers unconverted.
        return webService.getNetwork(networkId)
                .map(new Function1Adapter(NetworkDetailsMapper.instance))
                .map(new Function1Adapter(NetworkInfoFactory.instance))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Observable<VehicleEntity> parseVehicleErrorForHub(final Throwable throwable) {
        // Builds the replacement stream from the failure, passing the BaseResponse and
        // ApiException classes. The element type is inferred from the assignment, which lets
        // onErrorResumeNext accept the result.
        Observable<VehicleEntity> x = ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);

        // Fails at once if ApiErrors returns null.
        Intrinsics.checkNotNullExpressionValue(x, "WebServiceHelper.parseEr\u2026iceException::class.java)");

        return x;
    }

    /**
     * Has the same body as parseVehicleErrorForHub and is used by reserveVehicle.
     */
    private Observable<VehicleEntity> parseVehicleErrorForVehicle(final Throwable throwable) {
        Observable<VehicleEntity> x = ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);

        Intrinsics.checkNotNullExpressionValue(x, "WebServiceHelper.parseEr\u2026iceException::class.java)");

        return x;
    }

    /**
     * Performs the same conversion typed for RentalEntity, and is used by startRental.
     */
    private Observable<RentalEntity> parseRentalError(final Throwable throwable) {
        Observable<RentalEntity> x = ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);

        Intrinsics.checkNotNullExpressionValue(x, "WebServiceHelper.parseEr\u2026iceException::class.java)");

        return x;
    }

    private final String toJsonString(com.cocoahero.android.geojson.Point pickup) {
        try {
            // Anything toJSON throws, checked or not, is rethrown unchanged by the catch below, so
            // callers see the original exception type.
            String string = pickup.toJSON().toString();
            Intrinsics.checkNotNullExpressionValue(string, "this.toJSON().toString()");

            return string;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)", so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }

}
