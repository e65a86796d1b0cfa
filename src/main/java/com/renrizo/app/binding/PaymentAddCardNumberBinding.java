/*
 * Inflates or binds the card number payment layout under a FragmentSlideFrameLayout root,
 * resolving its card image, card number field and description view in that order. A missing view
 * ends the lookup at once with a NullPointerException carrying the ID's resource name. The root
 * cast runs only once all three views have been found.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class PaymentAddCardNumberBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ImageView cardImageView;

  public final SignUpCreditCardNumberEditText cardNumberEditText;

  public final ButtonDescriptionView descriptionView;

  private PaymentAddCardNumberBinding(FragmentSlideFrameLayout rootView,
      ImageView cardImageView,
      SignUpCreditCardNumberEditText cardNumberEditText,
      ButtonDescriptionView descriptionView,
      FragmentSlideFrameLayout sceneContainer) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardNumberEditText = cardNumberEditText;
    this.descriptionView = descriptionView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static PaymentAddCardNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating with attach set to false, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.payment_add_card_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if card_number_edit_text is absent, the card image lookup has passed, id is left
   * at R.id.card_number_edit_text, and the message reports that name.
   */
  public static PaymentAddCardNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = rootView.findViewById(R.id.card_image_view);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_number_edit_text;
      SignUpCreditCardNumberEditText cardNumberEditText = rootView.findViewById(R.id.card_number_edit_text);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(R.id.description_view);
      if (descriptionView == null) {
        break missingId;
      }

      // The second cast of rootView below yields the same object, so root and sceneContainer refer
      // to the same view.
      FragmentSlideFrameLayout sceneContainer = (FragmentSlideFrameLayout) rootView;

      return new PaymentAddCardNumberBinding((FragmentSlideFrameLayout) rootView, cardImageView,
          cardNumberEditText, descriptionView, sceneContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
