/*
 * Binds the sign_up_credit_card_details_fragment layout, whose root is a FragmentSlideFrameLayout.
 * It keeps the CSC field, the description view and the valid-date field in public final fields.
 * inflate builds the tree and hands the root to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id not found. A card_image_view must
 * also be present for binding to succeed.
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

public final class SignUpCreditCardDetailsBinding {
    /**
     * Same object as the view passed to bind, cast to FragmentSlideFrameLayout.
     */
    private final FragmentSlideFrameLayout rootView;

    public final EditTextSignUp cscEditText;

    public final ButtonDescriptionView descriptionView;

    public final SignUpCreditCardValidDateEditText validDateEditText;

    private SignUpCreditCardDetailsBinding(FragmentSlideFrameLayout rootView, ImageView cardImageView,
            EditTextSignUp cscEditText, ButtonDescriptionView descriptionView,
            FragmentSlideFrameLayout slideFrameLayout, SignUpCreditCardValidDateEditText validDateEditText) {
        this.rootView = rootView;
        this.cscEditText = cscEditText;
        this.descriptionView = descriptionView;
        this.validDateEditText = validDateEditText;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static SignUpCreditCardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the inflater returns the fragment root itself rather than
        // parent, and bind needs that root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sign_up_credit_card_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order card_image_view, csc_edit_text, description_view,
     * valid_date_edit_text. For example, a tree lacking both the CSC field and the date field
     * reports csc_edit_text.
     */
    public static SignUpCreditCardDetailsBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.card_image_view;
            ImageView cardImageView = rootView.findViewById(id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.csc_edit_text;
            EditTextSignUp cscEditText = rootView.findViewById(id);
            if (cscEditText == null) {
                break missingId;
            }

            id = R.id.description_view;
            ButtonDescriptionView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            // This cast runs before the date lookup, so a root of another type throws
            // ClassCastException even when valid_date_edit_text is also missing.
            FragmentSlideFrameLayout slideFrameLayout = (FragmentSlideFrameLayout) rootView;

            id = R.id.valid_date_edit_text;
            SignUpCreditCardValidDateEditText validDateEditText = rootView.findViewById(id);
            if (validDateEditText == null) {
                break missingId;
            }

            return new SignUpCreditCardDetailsBinding((FragmentSlideFrameLayout) rootView, cardImageView, cscEditText,
                    descriptionView, slideFrameLayout, validDateEditText);
        }
        // id is the id of the failed lookup; getResourceName turns it into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
