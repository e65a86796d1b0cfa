package com.renrizo.app.ui.rental.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.binding.RentalHowToStartItemBinding;

import j.y.c.g_2;
import j.y.c.k_2;

/** Custom view for item in expanded rental how to start section. */
public final class RentalHowToStartItemView extends ConstraintLayout {

    private final RentalHowToStartItemBinding binding;

    public RentalHowToStartItemView(Context context, AttributeSet attrs) {
        // Mask 4 marks defStyleAttr as defaulted, so 0 is passed and attrs is kept.
        this(context, attrs, 0, 4, null);
    }

    public RentalHowToStartItemView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        k_2.e(context, "context");
        // Inflating with attach set to true adds the item layout as a child of this view.
        RentalHowToStartItemBinding binding = RentalHowToStartItemBinding
                .inflate(LayoutInflater.from(context), this, true);
        k_2.d(binding, "RentalBottomSheetHowToSt\u2026rom(context), this, true)");
        this.binding = binding;
    }

    public RentalHowToStartItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            g_2 marker) {
        // Bit 2 drops attrs to null and bit 4 sets defStyleAttr to 0, matching the two-argument
        // constructor.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setHeader(String info) {
        TextView textView = binding.headerTextView;
        k_2.d(textView, "binding.headerTextView");
        textView.setText(info);
    }

    public final void setImage(Drawable drawable) {
        binding.illustrationImageView.setImageDrawable(drawable);
    }

    public final void setInfo(String info) {
        TextView textView = binding.infoTextView;
        k_2.d(textView, "binding.infoTextView");
        textView.setText(info);
    }
}
