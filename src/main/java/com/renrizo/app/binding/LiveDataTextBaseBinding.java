/*
 * Abstract data-binding base for a label and value text pair driven by LiveData of
 * BookingFullScreenDetails; subclasses keep the LiveData in data and implement setData to register
 * it and rebind.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.ui.rental.booking.BookingFullScreenDetails;

public abstract class LiveDataTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView valueTextView;

    @Nullable
    protected LiveData<BookingFullScreenDetails> data;

    /**
     * The third text view is accepted but not stored by this base.
     */
    protected LiveDataTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView labelTextView,
                                      TextView valueTextView, TextView waitTextView) {
        super(bindingComponent, root, localFieldCount);
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setData(@Nullable LiveData<BookingFullScreenDetails> data);
}
