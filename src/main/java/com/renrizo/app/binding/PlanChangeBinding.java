/*
 * Binds the plan change layout from a view that has already been inflated; this class offers only
 * bind. bind checks that all five text views are present, in order, and keeps only the root and
 * the two plan name views for callers. The root of the supplied view must be a LinearLayout.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class PlanChangeBinding {
  private final LinearLayout rootView;

  public final TextView currentPlanName;

  public final TextView newPlanName;

  /**
   * The two labels and the info view are taken only so that bind has checked they exist; they are
   * not stored, and rootView and root receive the same object.
   */
  private PlanChangeBinding(LinearLayout rootView, LinearLayout root,
      TextView currentPlanLabelTextView, TextView currentPlanName,
      TextView infoTextView, TextView newPlanLabelTextView,
      TextView newPlanName) {
    this.rootView = rootView;
    this.currentPlanName = currentPlanName;
    this.newPlanName = newPlanName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlanChangeBinding bind(View rootView) {
    // Looks up every required view; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than with the missing-view message.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.current_plan_label_text_view;
      TextView currentPlanLabelTextView = rootView.findViewById(id);
      if (currentPlanLabelTextView == null) {
        break missingId;
      }

      id = R.id.current_plan_name_text_view;
      TextView currentPlanName = rootView.findViewById(id);
      if (currentPlanName == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.new_plan_label_text_view;
      TextView newPlanLabelTextView = rootView.findViewById(id);
      if (newPlanLabelTextView == null) {
        break missingId;
      }

      id = R.id.new_plan_name_text_view;
      TextView newPlanName = rootView.findViewById(id);
      if (newPlanName == null) {
        break missingId;
      }

      return new PlanChangeBinding(root, root, currentPlanLabelTextView,
          currentPlanName, infoTextView, newPlanLabelTextView, newPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
