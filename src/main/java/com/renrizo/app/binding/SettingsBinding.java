/*
 * Binding for the settings button group, built only through bind() from an existing view, as
 * AccountDetailsBinding does for its buttons subtree. It checks eight views in pairs, a frame
 * layout and its text view each for change password, languages, privacy and RFID cards. Only the
 * four frame layouts are kept as public fields. Any missing id makes bind() throw
 * NullPointerException naming it.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class SettingsBinding {
  public final FrameLayout changePasswordLayout;

  public final FrameLayout languagesLayout;

  public final FrameLayout privacyLayout;

  public final FrameLayout rfidCardsLayout;

  /**
   * Only the four frame layouts become fields; the text views matter only as presence checks in
   * bind().
   */
  private SettingsBinding(LinearLayout rootView,
      FrameLayout changePasswordLayout, TextView changePasswordTextView,
      FrameLayout languagesLayout, TextView languagesTextView,
      FrameLayout privacyLayout, TextView privacyTextView,
      FrameLayout rfidCardsLayout, TextView rfidCardsTextView) {
    this.changePasswordLayout = changePasswordLayout;
    this.languagesLayout = languagesLayout;
    this.privacyLayout = privacyLayout;
    this.rfidCardsLayout = rfidCardsLayout;
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // The order matters for error reporting: the first absent id in this sequence is the one
      // named in the exception.
      id = R.id.change_password_frame_layout;
      FrameLayout changePasswordLayout = rootView.findViewById(R.id.change_password_frame_layout);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.change_password_text_view;
      TextView changePasswordTextView = rootView.findViewById(R.id.change_password_text_view);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.languages_frame_layout;
      FrameLayout languagesLayout = rootView.findViewById(R.id.languages_frame_layout);
      if (languagesLayout == null) {
        break missingId;
      }

      id = R.id.languages_text_view;
      TextView languagesTextView = rootView.findViewById(R.id.languages_text_view);
      if (languagesTextView == null) {
        break missingId;
      }

      id = R.id.privacy_frame_layout;
      FrameLayout privacyLayout = rootView.findViewById(R.id.privacy_frame_layout);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      TextView privacyTextView = rootView.findViewById(R.id.privacy_text_view);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.rfid_cards_frame_layout;
      FrameLayout rfidCardsLayout = rootView.findViewById(R.id.rfid_cards_frame_layout);
      if (rfidCardsLayout == null) {
        break missingId;
      }

      id = R.id.rfid_cards_text_view;
      TextView rfidCardsTextView = rootView.findViewById(R.id.rfid_cards_text_view);
      if (rfidCardsTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException after all eight ids were found.
      return new SettingsBinding((LinearLayout) rootView, changePasswordLayout,
          changePasswordTextView, languagesLayout, languagesTextView, privacyLayout, privacyTextView,
          rfidCardsLayout, rfidCardsTextView);
    }
    // id holds the id of the lookup that just returned null, because each id is assigned before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
