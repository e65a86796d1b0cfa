/*
 * Abstract data binding for the rental how-to-start layout. It exposes a title and four
 * RentalHowToStartItemView steps, and holds a LiveData<BookingRental> variable that a concrete
 * subclass fills through setRentalState. The constructor forwards to ViewDataBinding and stores
 * the title and steps; the icon image parameter is not kept.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.ui.rental.booking.BookingRental;
import com.renrizo.app.ui.rental.view.RentalHowToStartItemView;

public abstract class RentalHowToStartBinding extends ViewDataBinding {

    /**
     * Holds the LiveData object rather than a snapshot. Reading the rental means calling getValue,
     * which returns null until a value has been set.
     */
    protected LiveData<BookingRental> rentalState;
    public final TextView titleView;
    public final RentalHowToStartItemView stepOneView;
    /**
     * The fields are declared in the order one, three, two, four, but the constructor assigns them
     * by name. stepThreeView therefore always receives the stepThreeView parameter, not the third
     * one declared.
     */
    public final RentalHowToStartItemView stepThreeView;
    public final RentalHowToStartItemView stepTwoView;
    public final RentalHowToStartItemView stepFourView;

    protected RentalHowToStartBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImageView
        , TextView titleView
        , RentalHowToStartItemView stepOneView
        , RentalHowToStartItemView stepTwoView
        , RentalHowToStartItemView stepThreeView
        , RentalHowToStartItemView stepFourView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.stepOneView = stepOneView;
        this.stepTwoView = stepTwoView;
        this.stepThreeView = stepThreeView;
        this.stepFourView = stepFourView;
    }
    /**
     * Receives the LiveData, not its value. RentalBottomSheetViewBindingImpl passes its rental status
     * here whenever that status is dirty.
     */
    public abstract void setRentalState(LiveData<BookingRental> RentalState);

}
