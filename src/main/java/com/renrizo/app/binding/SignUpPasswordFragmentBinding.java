/*
 * Wraps the password step of sign-up. inflate builds the layout, and bind finds the description
 * view and the password field by ID, throwing with the missing resource name if either is absent.
 * Both lookups happen before construction, so neither field is null on a returned instance.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPasswordFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ButtonDescriptionView descriptionView;

  public final EditTextSignUp passwordEditText;

  private SignUpPasswordFragmentBinding(FragmentSlideFrameLayout rootView,
      ButtonDescriptionView descriptionView, EditTextSignUp passwordEditText) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.passwordEditText = passwordEditText;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SignUpPasswordFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params. It is attached only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpPasswordFragmentBinding bind(View rootView) {
    // id holds the ID being looked up, so a break leaves it naming the missing view:
    // description_view if the first lookup fails, password_edit_text if only the second does.
    int id;
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditTextSignUp passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FragmentSlideFrameLayout and throws
      // ClassCastException otherwise.
      return new SignUpPasswordFragmentBinding((FragmentSlideFrameLayout) rootView,
          descriptionView, passwordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
