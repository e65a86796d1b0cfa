package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This sub-view contains details about how to unlock or end ride a bike.
 */
public final class RideBottomSheetHowToView extends BaseHowToView {

    /**
     * This adds nothing to BaseHowToView. The two-argument form lets layout inflation build it,
     * with 0 as defStyleAttr.
     */
    public RideBottomSheetHowToView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideBottomSheetHowToView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

}
