/*
 * Inflates or wraps the full-screen info layout, whose root must be a LinearLayout. bind requires
 * three TextViews (logo, message and wait) and keeps only the first two. The class has no getRoot,
 * so callers keep the root view from their own inflate or bind call.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class FullScreenInfoViewBinding {
  public final TextView logoTextView;

  public final TextView messageTextView;

  private FullScreenInfoViewBinding(LinearLayout rootView,
      TextView logoTextView, TextView messageTextView,
      TextView waitTextView) {
    this.logoTextView = logoTextView;
    this.messageTextView = messageTextView;
  }

  public static FullScreenInfoViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned. It is added to parent
    // only if asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.full_screen_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullScreenInfoViewBinding bind(View rootView) {
    int id;
    // Looks up the views in order. The first missing one breaks out with its id in id, so that
    // view is the one reported even if later ones are also missing.
    missingId: {
      id = R.id.logo_text_view;
      TextView logoTextView = (TextView) rootView.findViewById(id);
      if (logoTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = (TextView) rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      // The wait view is never stored, but it is still required, so a layout without it makes bind
      // throw.
      id = R.id.wait_text_view;
      TextView waitTextView = (TextView) rootView.findViewById(id);
      if (waitTextView == null) {
        break missingId;
      }

      return new FullScreenInfoViewBinding((LinearLayout) rootView, logoTextView, messageTextView,
          waitTextView);
    }
    // Reports the missing view by its full resource name, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
