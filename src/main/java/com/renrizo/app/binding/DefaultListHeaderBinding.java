/*
 * Inflates or wraps the default list header layout and checks that its header TextView is present.
 * The root must be a FrameLayout, because bind casts it to one.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class DefaultListHeaderBinding {
  private final FrameLayout rootView;

  public final TextView headerTextView;

  private DefaultListHeaderBinding(FrameLayout rootView,
      TextView headerTextView, FrameLayout containerFrameLayout) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DefaultListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the header root and not the parent.
    // The root is then added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.default_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultListHeaderBinding bind(View rootView) {
    int id;
    // If a view is missing, the code breaks out of this labeled block with id still holding the
    // failing id, and the code after the block reports it.
    missingId: {
      id = R.id.header_text_view;
      TextView headerTextView = (TextView) rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      return new DefaultListHeaderBinding((FrameLayout) rootView, headerTextView,
          (FrameLayout) rootView);
    }
    // getResourceName gives the full package:type/entry name, so the exception message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
