package com.renrizo.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;

/**
 * Holds the email and password fields with their icons and clear buttons, and the included
 * forgot-password layout.
 */
public final class EmailPasswordFieldsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emailClearImageView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final LinearLayout emailParentLinearLayout;

  @NonNull
  public final ForgotTextBinding forgotLayout;

  @NonNull
  public final ImageView passwordClearImageView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final LinearLayout passwordParentLinearLayout;

  private EmailPasswordFieldsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emailClearImageView, @NonNull EditText emailEditText,
      @NonNull ImageView emailImageView, @NonNull LinearLayout emailParentLinearLayout,
      @NonNull ForgotTextBinding forgotLayout, @NonNull FrameLayout rootLayout,
      @NonNull ImageView passwordClearImageView, @NonNull EditText passwordEditText,
      @NonNull ImageView passwordImageView, @NonNull LinearLayout passwordParentLinearLayout) {
    this.rootView = rootView;
    this.emailClearImageView = emailClearImageView;
    this.emailEditText = emailEditText;
    this.emailImageView = emailImageView;
    this.emailParentLinearLayout = emailParentLinearLayout;
    this.forgotLayout = forgotLayout;
    this.passwordClearImageView = passwordClearImageView;
    this.passwordEditText = passwordEditText;
    this.passwordImageView = passwordImageView;
    this.passwordParentLinearLayout = passwordParentLinearLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is only bind, so the caller inflates or includes the layout first.
   */
  @NonNull
  public static EmailPasswordFieldsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.email_clear_image_view;
      ImageView emailClearImageView = rootView.findViewById(id);
      if (emailClearImageView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_image_view;
      ImageView emailImageView = rootView.findViewById(id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.email_parent_linear_layout;
      LinearLayout emailParentLinearLayout = rootView.findViewById(id);
      if (emailParentLinearLayout == null) {
        break missingId;
      }

      // forgot is an included layout. It is found as a plain View and then handed to
      // ForgotTextBinding.bind, which makes its own lookups and may throw with an id from inside
      // the include.
      id = R.id.forgot;
      View forgot = rootView.findViewById(id);
      if (forgot == null) {
        break missingId;
      }
      ForgotTextBinding forgotLayout = ForgotTextBinding.bind(forgot);

      // The root cast sits between lookups. A root that is not a FrameLayout throws
      // ClassCastException before the password views are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.password_clear_image_view;
      ImageView passwordClearImageView = rootView.findViewById(id);
      if (passwordClearImageView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_image_view;
      ImageView passwordImageView = rootView.findViewById(id);
      if (passwordImageView == null) {
        break missingId;
      }

      id = R.id.password_parent_linear_layout;
      LinearLayout passwordParentLinearLayout = rootView.findViewById(id);
      if (passwordParentLinearLayout == null) {
        break missingId;
      }

      // This is reached only when all eight views and the include were found.
      return new EmailPasswordFieldsBinding((FrameLayout) rootView, emailClearImageView,
          emailEditText, emailImageView, emailParentLinearLayout, forgotLayout, rootLayout,
          passwordClearImageView, passwordEditText, passwordImageView, passwordParentLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
