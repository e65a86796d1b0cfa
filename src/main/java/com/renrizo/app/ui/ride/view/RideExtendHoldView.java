/*
 * Panel that offers to extend a bike hold for a given rental. show stores the rental in the
 * binding and arms the action button. A click then either raises an extend event through the
 * registered listener or, when extending is not allowed, hides the panel by clearing the stored
 * rental.
 */
package com.renrizo.app.ui.ride.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renrizo.app.binding.RideExtendHoldBinding;
import com.renrizo.app.ui.ride.model.RideEvent;
import com.renrizo.app.ui.ride.model.RideRental;

import kotlin.jvm.internal.Intrinsics;

public final class RideExtendHoldView extends FrameLayout {

    private final RideExtendHoldBinding binding;
    private final View.OnClickListener holdClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            RideRental rental = binding.getExtendHoldState();
            // After hide the stored rental is null, so a click does nothing.
            if (rental != null) {
                if (rental.getHold().isExtendAllowed()) {
                    // setOnClickListener must have been called first; otherwise this throws
                    // instead of dropping the click.
                    if (onClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                        throw null;
                    }
                    onClickListener.onAction(new RideEvent.RentalId(21, rental.getRentalId()));
                } else {
                    hide();
                }
            }
        }
    };

    private RideHoldActionListener onClickListener;

    public RideExtendHoldView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideExtendHoldView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        RideExtendHoldBinding binding = RideExtendHoldBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding,
                "RideExtendHoldViewBindin\u2026rom(context), this, true)");
        this.binding = binding;
    }

    /**
     * Clears the stored rental; the button listener set in show stays attached.
     */
    public final void hide() {
        binding.setExtendHoldState(null);
    }

    public final boolean isHoldVisible() {
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root.getVisibility() == View.VISIBLE;
    }

    /**
     * executePendingBindings applies the rental to the views immediately rather than on the next
     * frame.
     */
    public final void show(final RideRental rideRental) {
        Intrinsics.checkNotNullParameter(rideRental, "rideRental");
        binding.setExtendHoldState(rideRental);
        binding.executePendingBindings();
        binding.actionButton.setOnClickListener(holdClickListener);
    }

    /**
     * Overloads rather than replaces View.setOnClickListener, since it takes a
     * RideHoldActionListener; the listener receives extend events from the action button.
     */
    public final void setOnClickListener(final RideHoldActionListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.onClickListener = onClickListener;
    }
}
