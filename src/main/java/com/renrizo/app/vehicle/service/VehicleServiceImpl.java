/*
 * Sends vehicle reports through ApiService and maps each returned VehicleEntity to a Vehicle with
 * a mapper wrapped in LambdaAdapter. Results are delivered on the Android main thread. The two
 * methods differ only in endpoint, in whether a description is sent, and in which mapper instance
 * they use.
 */
package com.renrizo.app.vehicle.service;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.api.ApiService;

public final class VehicleServiceImpl implements VehicleService {
    private final ApiService webService;

    public VehicleServiceImpl(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public Observable<Vehicle> reportVehicleIssue(int id, String serviceValues, String description) {
        ApiService apiService = this.webService;
        Observable mapped = apiService.reportVehicleIssue(id, serviceValues, description).map(new LambdaAdapter(VehicleMapper2.INSTANCE));
        // Errors skip the map step but still arrive on the main thread through observeOn.
        return mapped.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Vehicle> reportVehicleProblem(int id, String serviceValues) {
        ApiService apiService = this.webService;
        Observable mapped = apiService.reportVehicleProblem(id, serviceValues).map(new LambdaAdapter(VehicleMapper1.INSTANCE));
        return mapped.observeOn(AndroidSchedulers.mainThread());
    }
}
