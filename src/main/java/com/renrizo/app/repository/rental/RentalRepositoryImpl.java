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

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

/**
 * Every call goes to ApiService. Reserve, hub, fetch and start route failures through ApiErrors;
 * cancel and network lookup do not.
 */
public final class RentalRepositoryImpl implements RentalRepository {

    private final ApiService webService;

    public RentalRepositoryImpl(final ApiService webService) {
        k_2.e(webService, "webService");
        this.webService = webService;
    }

    @Override
    public g_2<Vehicle> reserveVehicle(IdentificationMethod vehicleIdentifierType, String vehicleIdentifier, final boolean isQR, f.a.a.a.k_2 pickup) {
        k_2.e(vehicleIdentifierType, "vehicleIdentifierType");
        k_2.e(vehicleIdentifier, "vehicleIdentifier");

        // A null pickup is sent as null rather than serialised; isQR is forwarded unchanged.
        return webService.rentVehicleByIdentifier(ServiceTypeMapper.INSTANCE.toServiceValue(vehicleIdentifierType), vehicleIdentifier, isQR, pickup != null ? toJsonString(pickup) : null)
                .X(new f_2<Throwable, h_2<? extends VehicleEntity>>() {
                    @Override
                    public final h_2<? extends VehicleEntity> a(Throwable throwable) {
                        k_2.e(throwable, "throwable");

                        return parseVehicleErrorForVehicle(throwable);
                    }
                }).S(new Function1Adapter(VehicleMapperForVehicleId.instance))
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<Vehicle> loadHubVehicles(final Hub hub) {
        k_2.e(hub, "hub");
        return webService.bookHubVehicle(hub.getId())
                .X(new f_2<Throwable, h_2<? extends VehicleEntity>>() {
                    @Override
                    public final h_2<? extends VehicleEntity> a(final Throwable throwable) {
                        k_2.e(throwable, "throwable");

                        return parseVehicleErrorForHub(throwable);
                    }
                })
                .S(new Function1Adapter(VehicleMapperForHub.instance))
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<Vehicle> fetchVehicle(Vehicle vehicle) {
        k_2.e(vehicle, "vehicle");
        // Reuses the rent-by-identifier request, always identifying the vehicle by its ID, with
        // isQR false and no pickup.
        return ApiService.ApiDefaults.rentVehicleWithDefaults(webService, ServiceTypeMapper.INSTANCE.toServiceValue(IdentificationMethod.ID), vehicle.getId(), false, null, 8, null)
                .X(new f_2<Throwable, h_2<? extends VehicleEntity>>() {
                    @Override
                    public final h_2<? extends VehicleEntity> a(Throwable throwable) {
                        k_2.e(throwable, "throwable");

                        // Uses the hub parser, which matches the vehicle one, so failures behave
                        // as in reserveVehicle.
                        return parseVehicleErrorForHub(throwable);
                    }
                })
                .S(new Function1Adapter(VehicleMapperForVehicle.instance))
                .V(h.a.n.b.a.a());
    }

    @Override
    public h.a.b cancelRental(int rentalId) {
        // Cancelling is done by finishing the rental; failures reach the caller without ApiErrors
        // parsing.
        return webService.finishRental(rentalId);
    }

    @Override
    public g_2<Rental> startRental(int rentalId, IdentificationMethod vehicleIdentifierType, String vehicleIdentifier, f.a.a.a.k_2 pickup) {
        k_2.e(vehicleIdentifierType, "vehicleIdentifierType");
        k_2.e(vehicleIdentifier, "vehicleIdentifier");

        return webService.unlockRental(rentalId, ServiceTypeMapper.INSTANCE.toServiceValue(vehicleIdentifierType), vehicleIdentifier, pickup != null ? toJsonString(pickup) : null)
                .X(new f_2<Throwable, h_2<? extends RentalEntity>>() {
                    @Override
                    public final h_2<? extends RentalEntity> a(final Throwable throwable) {
                        k_2.e(throwable, "throwable");

                        return parseRentalError(throwable);
                    }
                })
                .S(new Function1Adapter(RentalMapper.instance))
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<Network> getNetworkDetails(int networkId) {
        // Two mapping steps: the entity becomes NetworkDetails, which is then wrapped in a
        // Network.
        return webService.getNetwork(networkId)
                .S(new Function1Adapter(NetworkDetailsMapper.instance))
                .S(new Function1Adapter(NetworkInfoFactory.instance))
                .V(h.a.n.b.a.a());
    }

    /**
     * The three parse helpers differ only in element type; each passes the failure to ApiErrors
     * with BaseResponse and ApiException.
     */
    private g_2<VehicleEntity> parseVehicleErrorForHub(final Throwable throwable) {
        g_2<VehicleEntity> x = ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);

        k_2.d(x, "WebServiceHelper.parseEr\u2026iceException::class.java)");

        return x;
    }

    private g_2<VehicleEntity> parseVehicleErrorForVehicle(final Throwable throwable) {
        g_2<VehicleEntity> x = ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);

        k_2.d(x, "WebServiceHelper.parseEr\u2026iceException::class.java)");

        return x;
    }

    private g_2<RentalEntity> parseRentalError(final Throwable throwable) {
        g_2<RentalEntity> x = ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);

        k_2.d(x, "WebServiceHelper.parseEr\u2026iceException::class.java)");

        return x;
    }

    /**
     * Any failure while serialising pickup propagates unchanged, checked or not, without a throws
     * clause.
     */
    private final String toJsonString(f.a.a.a.k_2 pickup) {
        try {
            String string = pickup.b().toString();
            k_2.d(string, "this.toJSON().toString()");

            return string;
        } catch (Throwable e) {
            // sneakyThrow never returns; this throw only lets the method compile without a return.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so this cast checks nothing and the original exception is thrown as
        // is.
        throw (T) thrown;
    }

}
