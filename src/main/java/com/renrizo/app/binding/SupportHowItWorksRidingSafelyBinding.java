/*
 * Inflates or binds the riding-safely page, whose LinearLayout root holds a title, an illustration
 * and a content text. bind looks these up in the order content, illustration, title. The first one
 * not found ends the search with a NullPointerException carrying its resource name.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class SupportHowItWorksRidingSafelyBinding {
  private final LinearLayout rootView;

  public final TextView contentTextView;

  public final ImageView illustrationImageView;

  public final TextView titleTextView;

  private SupportHowItWorksRidingSafelyBinding(LinearLayout rootView,
      TextView contentTextView, ImageView illustrationImageView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.illustrationImageView = illustrationImageView;
    this.titleTextView = titleTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SupportHowItWorksRidingSafelyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating with false, so bind always gets this page's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.support_how_it_works_details_riding_safely_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportHowItWorksRidingSafelyBinding bind(View rootView) {
    int id;
    missingId: {
      // For example, with content_text_view present but illustration_image_view absent, id is left
      // at R.id.illustration_image_view and the title is never looked up.
      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(R.id.content_text_view);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.illustration_image_view;
      ImageView illustrationImageView = rootView.findViewById(R.id.illustration_image_view);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the page root is not a LinearLayout, and it runs
      // only after all three lookups succeed.
      return new SupportHowItWorksRidingSafelyBinding((LinearLayout) rootView, contentTextView,
          illustrationImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
