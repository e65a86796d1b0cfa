/*
 * Checks a PIN view tree and wraps three of its views for typed access. bind() is the only entry
 * point. It looks up five children by id in a fixed order and casts the root to LinearLayout. It
 * then returns a binding with the account number value, the header layout and the PIN value, or
 * throws NullPointerException naming the first id not found. The two label views are required but
 * not kept, and the root is not exposed.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;

public final class AccountPinBinding {
  @NonNull
  public final TextView accountNumberValueTextView;

  @NonNull
  public final LinearLayout headerPinLinearLayout;

  @NonNull
  public final TextView pinCodeValueTextView;

  /**
   * Receives the root and all five views but stores only three; the others matter only because a
   * missing one makes bind() fail.
   */
  private AccountPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumberLabelTextView, @NonNull TextView accountNumberValueTextView,
      @NonNull LinearLayout headerPinLinearLayout, @NonNull TextView pinCodeLabelTextView,
      @NonNull TextView pinCodeValueTextView) {
    this.accountNumberValueTextView = accountNumberValueTextView;
    this.headerPinLinearLayout = headerPinLinearLayout;
    this.pinCodeValueTextView = pinCodeValueTextView;
  }

  @NonNull
  public static AccountPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before each lookup means that when a break leaves the block, id still names the
      // view that failed. For example, a tree lacking only the PIN label breaks with id set to
      // pin_code_label_text_view.
      id = R.id.account_number_label_text_view;
      TextView accountNumberLabelTextView = rootView.findViewById(R.id.account_number_label_text_view);
      if (accountNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.account_number_value_text_view;
      TextView accountNumberValueTextView = rootView.findViewById(R.id.account_number_value_text_view);
      if (accountNumberValueTextView == null) {
        break missingId;
      }

      id = R.id.header_pin_linear_layout;
      LinearLayout headerPinLinearLayout = rootView.findViewById(R.id.header_pin_linear_layout);
      if (headerPinLinearLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_label_text_view;
      TextView pinCodeLabelTextView = rootView.findViewById(R.id.pin_code_label_text_view);
      if (pinCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.pin_code_value_text_view;
      TextView pinCodeValueTextView = rootView.findViewById(R.id.pin_code_value_text_view);
      if (pinCodeValueTextView == null) {
        break missingId;
      }

      return new AccountPinBinding((LinearLayout) rootView, accountNumberLabelTextView,
          accountNumberValueTextView, headerPinLinearLayout, pinCodeLabelTextView,
          pinCodeValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
