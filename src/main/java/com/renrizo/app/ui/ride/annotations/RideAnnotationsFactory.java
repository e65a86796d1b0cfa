/*
 * Creates a RideAnnotations whose managers stay null until RideAnnotationsInjector sets them.
 */
package com.renrizo.app.ui.ride.annotations;

public final class RideAnnotationsFactory {
    public static RideAnnotations newInstance() {
        return new RideAnnotations();
    }
}
