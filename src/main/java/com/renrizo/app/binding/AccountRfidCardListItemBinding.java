/*
 * Gives typed access to one RFID card row: an arrow image and a card name label, with a
 * LinearLayout as the root. inflate creates the row from its layout resource and hands the root to
 * bind. bind checks that three child ids exist before constructing the holder. A missing child
 * stops binding with a NullPointerException carrying the child's resource name, so a row layout
 * that drops any of these ids fails as soon as it is bound.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class AccountRfidCardListItemBinding {
    private final LinearLayout rootView;

    public final ImageView arrowImageView;

    public final TextView cardNameTextView;

    private AccountRfidCardListItemBinding(LinearLayout rootView,
            ImageView arrowImageView, TextView cardNameTextView,
            ImageView cardTypeImageView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.cardNameTextView = cardNameTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountRfidCardListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching gives the row layout params from the list container.
        // Adding it by hand only when asked keeps a single code path for both cases.
        View root = inflater.inflate(R.layout.account_rfid_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountRfidCardListItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are missing the exception names
            // the arrow image before the others.
            id = R.id.arrow_image_view;
            ImageView arrowImageView = rootView.findViewById(id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.card_name_text_view;
            TextView cardNameTextView = rootView.findViewById(id);
            if (cardNameTextView == null) {
                break missingId;
            }

            // The card type image is required as well: without it bind throws even when the arrow
            // and the name were both found.
            id = R.id.card_type_image_view;
            ImageView cardTypeImageView = rootView.findViewById(id);
            if (cardTypeImageView == null) {
                break missingId;
            }

            // A row root that is not a LinearLayout throws ClassCastException here rather than
            // reaching the missing-id message.
            return new AccountRfidCardListItemBinding((LinearLayout) rootView, arrowImageView,
                    cardNameTextView, cardTypeImageView);
        }
        // Only reached after a break, so id is the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
