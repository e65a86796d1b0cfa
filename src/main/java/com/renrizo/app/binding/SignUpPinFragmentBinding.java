/*
 * Binds the sign_up_pin_fragment layout: a FragmentSlideFrameLayout root holding a
 * ButtonDescriptionView, four SignUpPinItemTextView slots, an EditText for the PIN and an info
 * TextView. inflate builds the view detached and attaches it only on request before calling bind,
 * which resolves all seven children by ID. Lookups run in order: description, slots one to four,
 * edit text, then info text. The first absent view ends the search with a NullPointerException
 * naming its resource.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.pin.SignUpPinItemTextView;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPinFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  /**
   * The four slot fields map to the IDs pin_character_1 through pin_character_4 in the same order.
   */
  @NonNull
  public final SignUpPinItemTextView pinCharacter1;

  @NonNull
  public final SignUpPinItemTextView pinCharacter2;

  @NonNull
  public final SignUpPinItemTextView pinCharacter3;

  @NonNull
  public final SignUpPinItemTextView pinCharacter4;

  @NonNull
  public final EditText pinEditText;

  @NonNull
  public final TextView pinInfoTextView;

  private SignUpPinFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView,
      @NonNull SignUpPinItemTextView pinCharacter1,
      @NonNull SignUpPinItemTextView pinCharacter2,
      @NonNull SignUpPinItemTextView pinCharacter3,
      @NonNull SignUpPinItemTextView pinCharacter4, @NonNull EditText pinEditText,
      @NonNull TextView pinInfoTextView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.pinCharacter1 = pinCharacter1;
    this.pinCharacter2 = pinCharacter2;
    this.pinCharacter3 = pinCharacter3;
    this.pinCharacter4 = pinCharacter4;
    this.pinEditText = pinEditText;
    this.pinInfoTextView = pinInfoTextView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added with addView after
    // being inflated detached.
    View root = inflater.inflate(R.layout.sign_up_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the failed ID; for
    // example, it holds pin_character_3 if the third slot is missing while the first two were
    // found.
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.pin_character_1;
      SignUpPinItemTextView pinCharacter1 = rootView.findViewById(id);
      if (pinCharacter1 == null) {
        break missingId;
      }

      id = R.id.pin_character_2;
      SignUpPinItemTextView pinCharacter2 = rootView.findViewById(id);
      if (pinCharacter2 == null) {
        break missingId;
      }

      id = R.id.pin_character_3;
      SignUpPinItemTextView pinCharacter3 = rootView.findViewById(id);
      if (pinCharacter3 == null) {
        break missingId;
      }

      id = R.id.pin_character_4;
      SignUpPinItemTextView pinCharacter4 = rootView.findViewById(id);
      if (pinCharacter4 == null) {
        break missingId;
      }

      id = R.id.pin_edit_text;
      EditText pinEditText = rootView.findViewById(id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.pin_info_text_view;
      TextView pinInfoTextView = rootView.findViewById(id);
      if (pinInfoTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to
      // FragmentSlideFrameLayout, and the cast throws if the root is another type.
      return new SignUpPinFragmentBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          pinCharacter1, pinCharacter2, pinCharacter3, pinCharacter4, pinEditText, pinInfoTextView);
    }
    // Resolves the numeric ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
