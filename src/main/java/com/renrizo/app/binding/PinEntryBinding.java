/*
 * Shows a booking's four-character vehicle pin, or an action button instead when the vehicle has a
 * QR code. The binding observes the rental LiveData registered in setRentalLiveData. Its value
 * changes reach onFieldChange, which raises a dirty bit so executeBindings re-reads rental,
 * vehicle and pin. A click on the button goes through ItemClickListener to onItemClick, which
 * reads the listener and the current rental at click time and forwards the rental id.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class PinEntryBinding extends RentalBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, placed at slots 7 and 8 of the mapping
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.enter_pin_label_text_view, 7);
        sViewsWithIds.put(R.id.pin_layout, 8);
    }
    /**
     * Created once in the constructor and attached to the button only on a full rebind.
     */
    @NonNull
    private final View.OnClickListener mClickListener;
    /**
     * Bit 0x1 marks a new or changed LiveData, 0x2 a new listener and 0x4 a full rebind; all bits
     * stay set until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;

    public PinEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 for views touched by bindings and 7 to 8 for the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PinEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the rental LiveData at slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (Group) bindings[2]
                , (LinearLayout) bindings[8]
                , (Button) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        this.timeText.setTag(null);
        this.totalText.setTag(null);
        this.detailsGroup.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick as sourceId.
        mClickListener = new ItemClickListener(this, 1);

        invalidateAll();
    }

    private boolean onChangeLiveData(LiveData<BookingRental> object, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, marks the pin bit dirty and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<BookingRental> rentalLiveData = this.rentalLiveData;
        boolean showPin = false;
        String pinDigit0 = null;
        String pinDigit1 = null;
        String pinDigit2 = null;
        String pinDigit3 = null;
        boolean phoneOnly;

        // Mask 0x5 recomputes the views when the LiveData changes or on a full rebind; a listener
        // change (0x2) alone updates no view.
        if ((dirtyFlags & 0x5L) != 0) {
            BookingRental rentalLiveDataValue = null;
            BookingRental.Vehicle vehicle = null;
            String pinCode = null;

            // Each step tolerates null: a missing LiveData, value or vehicle leaves pinCode null
            // and phoneOnly false.
            if (rentalLiveData != null) {
                // read rentalLiveData.getValue()
                rentalLiveDataValue = rentalLiveData.getValue();
            }
            if (rentalLiveDataValue != null) {
                // read rentalLiveData.getValue().getVehicle()
                vehicle = rentalLiveDataValue.getVehicle();
            }
            if (vehicle != null) {
                // read rentalLiveData.getValue().getVehicle().getPin()
                pinCode = vehicle.getPin();
                // read rentalLiveData.getValue().getVehicle().hasQrCode()
                phoneOnly = vehicle.hasQrCode();
            } else {
                phoneOnly = false;
            }

            char pinChar0 = '\0';
            char pinChar1 = '\0';
            char pinChar2 = '\0';
            char pinChar3 = '\0';
            // Reads exactly four characters, so a non-null pin must have at least four. Example:
            // pin "4821" yields digits "4", "8", "2", "1".
            if (pinCode != null) {
                pinChar1 = pinCode.charAt(1);
                pinChar0 = pinCode.charAt(0);
                pinChar2 = pinCode.charAt(2);
                pinChar3 = pinCode.charAt(3);
            }

            // The digits and the button are shown in opposite cases. A QR-coded vehicle hides the
            // digits and shows the button, while any other case, including no vehicle, shows the
            // digits and hides the button.
            showPin = !phoneOnly;
            // With no pin each char stays '\0', and String.valueOf turns it into a one-character
            // string rather than null.
            pinDigit1 = String.valueOf(pinChar1);
            pinDigit0 = String.valueOf(pinChar0);
            pinDigit2 = String.valueOf(pinChar2);
            pinDigit3 = String.valueOf(pinChar3);
        } else {
            phoneOnly = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, pinDigit0);
            TextViewBindingAdapter.setText(this.durationText, pinDigit1);
            TextViewBindingAdapter.setText(this.timeText, pinDigit2);
            TextViewBindingAdapter.setText(this.totalText, pinDigit3);
            ViewBindingAdapters.setVisible(this.detailsGroup, showPin);
            ViewBindingAdapters.setVisible(this.actionButton, phoneOnly);
        }
        // The listener needs attaching only once, so it is set on the full-rebind bit alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((LiveData<BookingRental>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RentalEventListener rental = this.rental;
        LiveData<BookingRental> rentalLiveData = this.rentalLiveData;

        // Does nothing if no listener, LiveData or current value is present at click time.
        if (rental != null && rentalLiveData != null) {
            BookingRental rentalLiveDataValue = rentalLiveData.getValue();
            if (rentalLiveDataValue != null) {
                rental.onTimeLeftChanged(rentalLiveDataValue.getRentalId());
            }
        }
    }

    @Override
    public void setRentalLiveData(@Nullable LiveData<BookingRental> rentalLiveData) {
        // Registers the LiveData as local field 0, replacing any earlier registration for that
        // slot, so its value changes are delivered to onFieldChange.
        updateLiveDataRegistration(0, rentalLiveData);
        this.rentalLiveData = rentalLiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRental(@Nullable RentalEventListener rental) {
        // The listener is read only in onItemClick, so this bit causes no view change in
        // executeBindings.
        this.rental = rental;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
