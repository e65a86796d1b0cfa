/*
 * Holds an info row's LinearLayout root and its title and value TextViews, found by id. inflate
 * creates the row detached, adds it to the parent only when asked, and then calls bind. bind looks
 * up each required view and throws a NullPointerException naming the first missing id.
 */
package com.renrizo.app.uicore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.ViewIds;

public final class InfoRowBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView valueView;

  private InfoRowBinding(LinearLayout rootView, TextView titleView,
      TextView valueView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself for bind to search. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(CoreLayoutIds.infoRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoRowBinding bind(View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of the block leaves the id of
    // the view that was not found.
    missingId: {
      id = ViewIds.titleView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.valueView;
      TextView valueView = (TextView) rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new InfoRowBinding((LinearLayout) rootView, titleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
