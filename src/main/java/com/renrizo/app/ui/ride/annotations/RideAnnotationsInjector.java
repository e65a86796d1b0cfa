/*
 * Sets the three manager fields of a RideAnnotations after it is built; all three must be set
 * before RideAnnotations.initialize or any show call.
 */
package com.renrizo.app.ui.ride.annotations;

public final class RideAnnotationsInjector {
    public static void setVehicleAnnotationsManager(RideAnnotations instance, VehicleAnnotationsManager value) {
        instance.vehicleManager = value;
    }

    public static void setRackAnnotationsManager(RideAnnotations instance, RideAnnotationLayer value) {
        instance.rackManager = value;
    }

    public static void setNetworkAnnotationsManager(RideAnnotations instance, NetworkAnnotationsManager value) {
        instance.networkManager = value;
    }
}
