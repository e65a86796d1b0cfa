/*
 * Shows one trip-info row as a label and a value, each set directly on a text view of the inflated
 * binding.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.binding.RideBottomSheetTripInfoItemBinding;

import kotlin.text.StringsKt;

public final class RideBottomSheetTripInfoItemView extends LinearLayout {

    private final RideBottomSheetTripInfoItemBinding binding;

    public RideBottomSheetTripInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideBottomSheetTripInfoItemView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        RideBottomSheetTripInfoItemBinding inflatedBinding =
                RideBottomSheetTripInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
    }

    @NonNull
    public final RideBottomSheetTripInfoItemBinding getBinding() {
        return binding;
    }

    public final void setLabel(@Nullable String label) {
        // Only the label is capitalized, through Kotlin's capitalize, which turns the first
        // character to title case, so "distance" becomes "Distance". A null label clears the text,
        // and setValue shows the value exactly as given.
        binding.labelTextView.setText(label != null ? StringsKt.capitalize(label) : null);
    }

    public final void setValue(@Nullable String value) {
        binding.valueTextView.setText(value);
    }

}
