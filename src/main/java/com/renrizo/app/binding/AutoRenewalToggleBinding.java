/*
 * Holds typed references to the views of the auto-renewal toggle layout, so callers reach the off
 * and on rows without repeated lookups. inflate builds the layout detached, adds it to a parent
 * only on request, and hands it to bind. bind looks up each required child by id in a fixed order
 * and fails on the first one that is absent. getRoot returns the FrameLayout that bind was given.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class AutoRenewalToggleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout offLinearLayout;

  @NonNull
  public final LinearLayout onLinearLayout;

  private AutoRenewalToggleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout offLinearLayout, @NonNull TextView offTextView,
      @NonNull LinearLayout onLinearLayout, @NonNull TextView onTextView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.offLinearLayout = offLinearLayout;
    this.onLinearLayout = onLinearLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRenewalToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the result equal to
    // the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.button_auto_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRenewalToggleBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    // Breaking out of this block skips the return, so control reaches the error only when a lookup
    // came back null.
    missingId: {
      id = R.id.off_linear_layout;
      LinearLayout offLinearLayout = rootView.findViewById(id);
      if (offLinearLayout == null) {
        break missingId;
      }

      id = R.id.off_text_view;
      TextView offTextView = rootView.findViewById(id);
      if (offTextView == null) {
        break missingId;
      }

      id = R.id.on_linear_layout;
      LinearLayout onLinearLayout = rootView.findViewById(id);
      if (onLinearLayout == null) {
        break missingId;
      }

      id = R.id.on_text_view;
      TextView onTextView = rootView.findViewById(id);
      if (onTextView == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new AutoRenewalToggleBinding((FrameLayout) rootView, offLinearLayout, offTextView,
          onLinearLayout, onTextView, rootLayout);
    }
    // getResourceName yields the full package:type/name string, so when the last lookup fails the
    // message ends with id/on_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
