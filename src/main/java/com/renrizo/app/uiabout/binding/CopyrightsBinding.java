package com.renrizo.app.uiabout.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.uiabout.ViewIds;

public final class CopyrightsBinding {
  public final TextView appVersionTextView;

  private CopyrightsBinding(LinearLayout rootView, TextView appVersionTextView,
      TextView copyrightsTextView) {
    this.appVersionTextView = appVersionTextView;
  }

  public static CopyrightsBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.appVersionTextView;
      TextView appVersionTextView = rootView.findViewById(id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = ViewIds.copyrightsTextView;
      TextView copyrightsTextView = rootView.findViewById(id);
      if (copyrightsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the section root is not a LinearLayout.
      return new CopyrightsBinding((LinearLayout) rootView, appVersionTextView,
          copyrightsTextView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
