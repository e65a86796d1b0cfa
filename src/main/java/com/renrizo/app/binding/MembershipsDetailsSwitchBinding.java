/*
 * Inflates a memberships list row with a label and a SwitchCompat and exposes both. inflate()
 * passes the new tree to bind(), which requires the label text view and the switch by id and
 * treats the root ConstraintLayout as the item layout. It returns a binding with the root and the
 * two views, or throws naming the missing id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class MembershipsDetailsSwitchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final SwitchCompat switcher;

  /**
   * itemLayout is the root again and is discarded; getRoot() returns the same object.
   */
  private MembershipsDetailsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTextView, @NonNull ConstraintLayout itemLayout,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.switcher = switcher;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsDetailsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberships_details_list_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsDetailsSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(R.id.label_text_view);
      if (labelTextView == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after the label is found. If the label is missing, the missing-id
      // error comes first.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.switcher;
      SwitchCompat switcher = rootView.findViewById(R.id.switcher);
      if (switcher == null) {
        break missingId;
      }

      return new MembershipsDetailsSwitchBinding((ConstraintLayout) rootView, labelTextView,
          itemLayout, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
