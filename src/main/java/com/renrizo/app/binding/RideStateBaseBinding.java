/*
 * Abstract data-binding base that carries a nullable RideRental; each subclass defines how setRide
 * stores the value and updates its views.
 */
package com.renrizo.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.model.RideRental;

public abstract class RideStateBaseBinding extends ViewDataBinding {
    @Nullable
    protected RideRental ride;

    protected RideStateBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setRide(@Nullable RideRental ride);
}
