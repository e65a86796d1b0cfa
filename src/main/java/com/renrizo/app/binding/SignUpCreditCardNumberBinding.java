/*
 * Binds the sign_up_credit_card_number_fragment layout: a FragmentSlideFrameLayout root holding a
 * card image, a description view and a card-number edit field, all exposed as public final fields.
 * inflate creates the tree and passes its root to bind. bind requires every child id and throws a
 * NullPointerException naming the first absent one.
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

public final class SignUpCreditCardNumberBinding {
    private final FragmentSlideFrameLayout rootView;

    public final ImageView cardImageView;

    public final ButtonDescriptionView descriptionView;

    public final SignUpCreditCardNumberEditText cardNumberEditText;

    private SignUpCreditCardNumberBinding(FragmentSlideFrameLayout rootView, ImageView cardImageView,
            ButtonDescriptionView descriptionView, SignUpCreditCardNumberEditText cardNumberEditText) {
        this.rootView = rootView;
        this.cardImageView = cardImageView;
        this.descriptionView = descriptionView;
        this.cardNumberEditText = cardNumberEditText;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static SignUpCreditCardNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the fragment root rather than parent, so bind gets
        // the right view. The root is attached with addView afterwards when requested.
        View root = inflater.inflate(R.layout.sign_up_credit_card_number_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order card_image_view, description_view, number_edit_text. The edit field
     * is found under number_edit_text, even though the field is called cardNumberEditText.
     */
    public static SignUpCreditCardNumberBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.card_image_view;
            ImageView cardImageView = rootView.findViewById(id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.description_view;
            ButtonDescriptionView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.number_edit_text;
            SignUpCreditCardNumberEditText cardNumberEditText = rootView.findViewById(id);
            if (cardNumberEditText == null) {
                break missingId;
            }

            // The root cast is checked only after all three lookups succeed, so a missing id is
            // reported before a wrong root type.
            return new SignUpCreditCardNumberBinding((FragmentSlideFrameLayout) rootView, cardImageView,
                    descriptionView, cardNumberEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
