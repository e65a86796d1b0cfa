/*
 * Wraps the full_screen_loading_view binding. Each show or hide builds a BookingFullScreenDetails
 * and hands it to the layout as a fresh LiveData, then applies it at once.
 */
package com.renrizo.app.ui.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.cdphpcycle.R;
import com.renrizo.app.binding.LiveDataTextBaseBinding;
import com.renrizo.app.ui.rental.booking.BookingFullScreenDetails;

/**
 * The full-screen loading message (full_screen_loading_view) laid over a parent view: show puts it
 * up with a message, hide takes it down.
 */
public class LoadingView {
    private final LiveDataTextBaseBinding binding;

    public LoadingView(ViewGroup parent) {
        // Inflated straight into parent with attachToRoot true, so constructing the view already
        // adds the overlay.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.full_screen_loading_view, parent, true,
                DataBindingUtil.getDefaultComponent());
        // Starts hidden so the overlay does not cover parent until show is called.
        hide();
    }

    public void show(int textResId) {
        setDetails(new BookingFullScreenDetails(true, textResId));
    }

    public void hide() {
        setDetails(new BookingFullScreenDetails(false, null));
    }

    private void setDetails(BookingFullScreenDetails details) {
        binding.setData(new MutableLiveData<>(details));
        // Applied at once rather than on the next frame, so the view reflects the call as soon as
        // it returns.
        binding.executePendingBindings();
    }
}
