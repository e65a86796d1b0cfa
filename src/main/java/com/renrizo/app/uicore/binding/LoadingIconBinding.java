/*
 * Binds the loading layout by finding its single ImageView under a FrameLayout root, which
 * LoadingIcon then animates. A missing image raises a NullPointerException that carries the view's
 * resource name.
 */
package com.renrizo.app.uicore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renrizo.app.uicore.BindingViewIds;

public final class LoadingIconBinding {
  @NonNull
  public final ImageView image;

  private LoadingIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.image = image;
  }

  @NonNull
  public static LoadingIconBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = BindingViewIds.loadingImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; only the image is stored.
      return new LoadingIconBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
