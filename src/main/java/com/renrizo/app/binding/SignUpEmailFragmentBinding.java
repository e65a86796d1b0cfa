/*
 * Wraps the sign-up email screen, whose root is a FragmentSlideFrameLayout holding a
 * ButtonDescriptionView and an EditTextSignUp. inflate builds the layout and passes its root to
 * bind. bind also accepts an existing root and throws a NullPointerException naming the first
 * absent view.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpEmailFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ButtonDescriptionView descriptionView;

  public final EditTextSignUp emailEditText;

  private SignUpEmailFragmentBinding(FragmentSlideFrameLayout rootView_,
      ButtonDescriptionView descriptionView_, EditTextSignUp emailEditText_) {
    rootView = rootView_;
    descriptionView = descriptionView_;
    emailEditText = emailEditText_;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SignUpEmailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind gets the layout root instead of the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The description view is checked before the email field, so with both missing the message names
   * description_view. The root must be a FragmentSlideFrameLayout, or the final cast fails.
   */
  public static SignUpEmailFragmentBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditTextSignUp emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      return new SignUpEmailFragmentBinding((FragmentSlideFrameLayout) rootView, descriptionView, emailEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
