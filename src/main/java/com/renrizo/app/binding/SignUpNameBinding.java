/*
 * View binding for the sign-up name step. inflate builds the layout and passes its root to bind.
 * bind finds the description view and the first and last name fields by id, returning a holder of
 * them or throwing with the resource name of the first one missing.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * A view binding class for the view {@code sign_up_name_fragment.xml}.
 */
public final class SignUpNameBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final EditTextSignUp firstNameEditText;

  @NonNull
  public final EditTextSignUp lastNameEditText;

  private SignUpNameBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView,
      @NonNull EditTextSignUp firstNameEditText, @NonNull EditTextSignUp lastNameEditText) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpNameBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, for the error message.
    int id;
    // Id is updated before each search, so on break it names the missing view; lookups stop at the
    // first one not found.
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      EditTextSignUp firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      EditTextSignUp lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FragmentSlideFrameLayout, otherwise it throws
      // ClassCastException.
      return new SignUpNameBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          firstNameEditText, lastNameEditText);
    }
    // Resolves the id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
