/*
 * Declares two vehicle report calls, each returning an Observable of the resulting domain Vehicle.
 */
package com.renrizo.app.vehicle.service;

import io.reactivex.Observable;

import com.renrizo.app.domain.Vehicle;

public interface VehicleService {

    Observable<Vehicle> reportVehicleIssue(int id, String serviceValues, String description);

    Observable<Vehicle> reportVehicleProblem(int id, String serviceValues);
}
