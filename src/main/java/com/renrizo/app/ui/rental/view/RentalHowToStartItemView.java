/*
 * Shows one step of a how-to-start guide as a header, an illustration and an info text, all held
 * in a view that is inflated through data binding and attached to this layout. Callers fill each
 * part through its own setter.
 */
package com.renrizo.app.ui.rental.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.binding.RentalHowToStartItemBinding;

import kotlin.jvm.internal.Intrinsics;

/** Custom view for item in expanded rental how to start section. */
public final class RentalHowToStartItemView extends ConstraintLayout {

    private final RentalHowToStartItemBinding binding;

    public RentalHowToStartItemView(Context context, AttributeSet attrs) {
        // Mask 4 makes the defaults constructor pass 0 as defStyleAttr and keep the given attrs.
        this(context, attrs, 0, 4, null);
    }

    public RentalHowToStartItemView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        RentalHowToStartItemBinding binding = RentalHowToStartItemBinding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "RentalBottomSheetHowToSt\u2026rom(context), this, true)");
        this.binding = binding;
    }

    public RentalHowToStartItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            Object marker) {
        // Bit 2 of the mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setHeader(String info) {
        TextView textView = binding.headerTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.headerTextView");
        // A null info string is allowed and shows as empty text.
        textView.setText(info);
    }

    public final void setImage(Drawable drawable) {
        // Passing null clears the image.
        binding.illustrationImageView.setImageDrawable(drawable);
    }

    public final void setInfo(String info) {
        TextView textView = binding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.infoTextView");
        textView.setText(info);
    }
}
