/*
 * Wraps the privacy screen's layout, whose root is a FragmentSlideFrameLayout, and exposes a text
 * view and two ButtonMenu controls as fields. Callers either call inflate, which builds the layout
 * and hands its root to bind, or pass an existing root to bind directly. bind looks up each
 * required view and throws a NullPointerException naming the first one it cannot find.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountPrivacyFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final TextView deleteAccountTextView;

  public final ButtonMenu downloadDataButton;

  public final ButtonMenu locationButton;

  private AccountPrivacyFragmentBinding(FragmentSlideFrameLayout rootView_,
      TextView deleteAccountTextView_, ButtonMenu downloadDataButton_, ButtonMenu locationButton_) {
    rootView = rootView_;
    deleteAccountTextView = deleteAccountTextView_;
    downloadDataButton = downloadDataButton_;
    locationButton = locationButton_;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static AccountPrivacyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the root; the view is then
    // added by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.account_privacy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so only that one is reported.
   * The root must itself be a FragmentSlideFrameLayout, or the cast on the return line fails after
   * all lookups succeed.
   */
  public static AccountPrivacyFragmentBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_account_text_view;
      TextView deleteAccountTextView = rootView.findViewById(id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.download_data_button;
      ButtonMenu downloadDataButton = rootView.findViewById(id);
      if (downloadDataButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      ButtonMenu locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      return new AccountPrivacyFragmentBinding((FragmentSlideFrameLayout) rootView, deleteAccountTextView, downloadDataButton, locationButton);
    }
    // Reached only by a break, so id still holds the failing lookup; for example, it is
    // R.id.location_button when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
