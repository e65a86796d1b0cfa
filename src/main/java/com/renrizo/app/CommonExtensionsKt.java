/*
 * Offers two static helpers: one registers a disposable with a composite, the other turns a color
 * resource into an RGBA string.
 */
package com.renrizo.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.utils.ColorUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class CommonExtensionsKt {
    public static final boolean addToCompositeDisposable(Disposable addToCompositeDisposable, CompositeDisposable compositeDisposable) {
        // Returns the result of CompositeDisposable.add, which is false when the composite has
        // already been disposed.
        return compositeDisposable.add(addToCompositeDisposable);
    }

    public static final String colorResToRgbaString(Context colorResToRgbaString, int colorResId) {
        return ColorUtils.colorToRgbaString(ContextCompat.getColor(colorResToRgbaString, colorResId));
    }
}
