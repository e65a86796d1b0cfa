/*
 * Binds the change-password screen. inflate creates the fragment layout, and bind resolves the
 * current, new and confirm password fields and the save button by id into final fields. The root
 * must be a FragmentSlideFrameLayout, and getRoot() returns it. The constructor is private and
 * reached only through bind after every lookup has succeeded, so callers get either a binding with
 * all fields set or an exception naming the view that could not be found.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.floatingedittext.FloatingPasswordEditTextView;

public final class AccountPasswordBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final FloatingPasswordEditTextView confirmPasswordEditText;

  @NonNull
  public final FloatingPasswordEditTextView currentPasswordEditText;

  @NonNull
  public final FloatingPasswordEditTextView newPasswordEditText;

  @NonNull
  public final ButtonDescriptionView saveButtonDescription;

  private AccountPasswordBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull FloatingPasswordEditTextView confirmPasswordEditText,
      @NonNull FloatingPasswordEditTextView currentPasswordEditText,
      @NonNull FloatingPasswordEditTextView newPasswordEditText,
      @NonNull ButtonDescriptionView saveButtonDescription) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.saveButtonDescription = saveButtonDescription;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive layout params from it.
    // addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.account_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order confirm, current, new, save, and only the first missing view is
    // reported. Example: with both confirm and save absent, the message names
    // confirm_password_edit_text.
    missingId: {
      id = R.id.confirm_password_edit_text;
      FloatingPasswordEditTextView confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      FloatingPasswordEditTextView currentPasswordEditText = rootView.findViewById(id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      FloatingPasswordEditTextView newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.save_button_description_view;
      ButtonDescriptionView saveButtonDescription = rootView.findViewById(id);
      if (saveButtonDescription == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new AccountPasswordBinding((FragmentSlideFrameLayout) rootView,
          confirmPasswordEditText, currentPasswordEditText, newPasswordEditText,
          saveButtonDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
