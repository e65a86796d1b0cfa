/*
 * Rejects a null frame view with a NullPointerException and casts it to FrameLayout, which throws
 * if it is another type; it exposes no views.
 */
package com.renrizo.app.uiabout.binding;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;

public final class FrameBinding {
  private FrameBinding(FrameLayout rootView) {
  }

  public static FrameBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new FrameBinding((FrameLayout) rootView);
}
}
