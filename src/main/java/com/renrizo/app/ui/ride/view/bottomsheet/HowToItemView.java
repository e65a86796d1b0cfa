/*
 * Renders one instruction step from an immutable triple of drawable, header and message resource
 * ids that BaseHowToView builds for each step. The constructor hands the data to the inflated
 * binding once. Value-based equals and hashCode make two steps with the same ids compare equal.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.renrizo.app.binding.RideBottomSheetHowToItemBinding;

public final class HowToItemView extends LinearLayout {

    private final RideBottomSheetHowToItemBinding binding;

    /**
     * Inflates with attachToRoot true so the item layout becomes a child of this LinearLayout,
     * then binds the data straight away.
     */
    public HowToItemView(@NonNull Context context, @NonNull HowToItemData data) {
        super(context);
        RideBottomSheetHowToItemBinding inflatedBinding =
                RideBottomSheetHowToItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;

        binding.setItem(data);
    }

    public final RideBottomSheetHowToItemBinding getBinding() {
        return binding;
    }

    public final static class HowToItemData {

        @DrawableRes private final int imageResId;
        @StringRes private final int headerResId;
        @StringRes private final int messageResId;

        public HowToItemData(
                @DrawableRes int imageResId,
                @StringRes int headerResId,
                @StringRes int messageResId
        ) {
            this.imageResId = imageResId;
            this.headerResId = headerResId;
            this.messageResId = messageResId;
        }

        @StringRes public final int getHeaderResId() {
            return headerResId;
        }

        @DrawableRes public final int getImageResId() {
            return imageResId;
        }

        @StringRes public final int getMessageResId() {
            return messageResId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HowToItemData)) {
                return false;
            }
            HowToItemData other = (HowToItemData) o;
            return imageResId == other.imageResId
                    && headerResId == other.headerResId
                    && messageResId == other.messageResId;
        }

        @Override
        public int hashCode() {
            // Combines the three ids with multiplier 31 in int arithmetic, so large resource ids
            // wrap silently. For ids 1, 2 and 3 it gives (1*31+2)*31+3 = 1026. Equal objects hash
            // equally because both methods use the same three fields.
            return (imageResId * 31 + headerResId) * 31 + messageResId;
        }

        @Override
        public String toString() {
            return "Data(imageResId=" + imageResId + ", headerResId=" + headerResId
                    + ", messageResId=" + messageResId + ")";
        }

    }

}
