/*
 * Sliding panel that displays one rack's details. bindRackDetails puts the item in the binding and
 * applies it at once, so the views hold the new data before show() runs, and then shows the panel.
 */
package com.renrizo.app.ui.ride.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.renrizo.app.binding.RideRackDetailsBinding;
import com.renrizo.app.ui.mainmap.view.AnimatedSlideView;
import com.renrizo.app.ui.ride.model.RideRackDetails;

import kotlin.jvm.internal.Intrinsics;

public final class RideRackDetailsView extends AnimatedSlideView {

    private final RideRackDetailsBinding binding;

    public RideRackDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideRackDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // Inflates into this view, so the bound layout becomes its child.
        RideRackDetailsBinding binding = RideRackDetailsBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding,
                "RideRackDetailsBinding.i\u2026rom(context), this, true)");
        this.binding = binding;
    }

    /**
     * Both base-class hooks are left empty: this view adds no setup of its own and does nothing
     * extra when hidden.
     */
    @Override
    protected void setupViews() {
    }

    @Override
    protected void onHidden() {
    }

    public final void bindRackDetails(final RideRackDetails rackDetails) {
        Intrinsics.checkNotNullParameter(rackDetails, "rackDetails");
        binding.setItem(rackDetails);
        binding.executePendingBindings();
        show();
    }
}
