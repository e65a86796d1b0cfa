/*
 * Holds typed references to the views of the account download data layout, whose root must be a
 * FragmentSlideFrameLayout. inflate builds the layout without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind looks up the info text, the notification text
 * and the request button by ID, in that order. It returns a holder only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountDownloadDataBinding {
  private final FragmentSlideFrameLayout rootView;

  public final TextView infoText;

  public final TextView notificationInfoText;

  public final AppCompatButton requestDataButton;

  private AccountDownloadDataBinding(final FragmentSlideFrameLayout rootView,
      final TextView infoText, final TextView notificationInfoText,
      final AppCompatButton requestDataButton) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.notificationInfoText = notificationInfoText;
    this.requestDataButton = requestDataButton;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  /**
   * _id is set to each ID just before its lookup, so a break out of MISSING_ID always reports the
   * view that failed. If info_text_view and notification_info_text_view exist but
   * request_data_button does not, _id holds request_data_button and the message names that
   * resource.
   */
  public static AccountDownloadDataBinding bind(final View view) {
    int _id = R.id.info_text_view;
    MISSING_ID: {
      TextView infoTextView = view.findViewById(R.id.info_text_view);
      if (infoTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.notification_info_text_view;
      TextView notificationInfoTextView = view.findViewById(R.id.notification_info_text_view);
      if (notificationInfoTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.request_data_button;
      AppCompatButton requestDataButton = view.findViewById(R.id.request_data_button);
      if (requestDataButton == null) {
        break MISSING_ID;
      }
      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // here.
      return new AccountDownloadDataBinding((FragmentSlideFrameLayout) view, infoTextView, notificationInfoTextView, requestDataButton);
    }
    // getResourceName returns the "package:type/entry" form of the ID, which makes the message
    // readable.
    String missingId = view.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AccountDownloadDataBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // what bind expects. When attachToParent is true, parent must not be null.
    final View root = inflater.inflate(R.layout.account_download_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
