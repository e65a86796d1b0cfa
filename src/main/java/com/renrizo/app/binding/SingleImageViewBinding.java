/*
 * Wraps a layout whose root view is itself the ImageView, so bind performs no lookup and only
 * casts.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class SingleImageViewBinding {
  @NonNull
  public final ImageView imageView;

  private SingleImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.imageView = imageView;
  }

  @NonNull
  public static SingleImageViewBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException labelled "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView raises ClassCastException here.
    ImageView imageView = (ImageView) rootView;

    return new SingleImageViewBinding((ImageView) rootView, imageView);
  }
}
