/*
 * Wraps a LinearLayout root and the networks_container_linear_layout found inside it. There is no
 * inflate, so callers pass an existing view to bind.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;

public final class NetworksContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout networksContainer;

  private NetworksContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout networksContainer) {
    this.rootView = rootView;
    this.networksContainer = networksContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworksContainerBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so the root can be the container, in which case
    // both fields hold the same view.
    LinearLayout networksContainer = rootView.findViewById(R.id.networks_container_linear_layout);
    if (networksContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.networks_container_linear_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NetworksContainerBinding((LinearLayout) rootView, networksContainer);
  }
}
