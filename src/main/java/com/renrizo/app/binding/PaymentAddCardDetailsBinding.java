/*
 * Inflates or binds the card details payment layout, whose root is a FragmentSlideFrameLayout, and
 * checks that the CSC field, card image, valid-date field and description view are all present.
 * inflate inflates without attaching, adds the root to the parent when asked, and then hands it to
 * bind. bind resolves the four IDs in that order, stops at the first missing one, and throws a
 * NullPointerException naming it. Only the two input fields, the description view and the root are
 * reachable from the returned object.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class PaymentAddCardDetailsBinding {
  private final FragmentSlideFrameLayout rootView;

  public final EditTextSignUp cardCscEditText;

  public final SignUpCreditCardValidDateEditText cardValidDateEditText;

  public final ButtonDescriptionView descriptionView;

  private PaymentAddCardDetailsBinding(FragmentSlideFrameLayout rootView,
      EditTextSignUp cardCscEditText, ImageView cardImageView,
      SignUpCreditCardValidDateEditText cardValidDateEditText,
      ButtonDescriptionView descriptionView,
      FragmentSlideFrameLayout sceneContainer) {
    this.rootView = rootView;
    this.cardCscEditText = cardCscEditText;
    this.cardValidDateEditText = cardValidDateEditText;
    this.descriptionView = descriptionView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static PaymentAddCardDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root view rather than the
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.payment_add_card_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentAddCardDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_csc_edit_text;
      EditTextSignUp cardCscEditText = rootView.findViewById(R.id.card_csc_edit_text);
      if (cardCscEditText == null) {
        break missingId;
      }

      // card_image_view must be present for bind to succeed.
      id = R.id.card_image_view;
      ImageView cardImageView = rootView.findViewById(R.id.card_image_view);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_valid_date_edit_text;
      SignUpCreditCardValidDateEditText cardValidDateEditText = rootView.findViewById(R.id.card_valid_date_edit_text);
      if (cardValidDateEditText == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(R.id.description_view);
      if (descriptionView == null) {
        break missingId;
      }

      // sceneContainer is the root itself under another name, cast only after all lookups succeed.
      // A root of another type throws ClassCastException.
      FragmentSlideFrameLayout sceneContainer = (FragmentSlideFrameLayout) rootView;

      return new PaymentAddCardDetailsBinding((FragmentSlideFrameLayout) rootView, cardCscEditText,
          cardImageView, cardValidDateEditText, descriptionView, sceneContainer);
    }
    // This code is reached only through break, with id naming the lookup that returned null. For
    // example, id is R.id.card_valid_date_edit_text when the first two views were found but that
    // one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
