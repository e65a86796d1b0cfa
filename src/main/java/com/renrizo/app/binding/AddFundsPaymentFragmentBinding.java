/*
 * Binds the add-funds payment layout and exposes the credit-card row and the payULinearLayout row
 * as fields. inflate creates the layout unattached, optionally adds it to parent and passes its
 * root to bind. bind looks up the card image, card row, card text and payU row in that order and
 * throws a NullPointerException naming the first one absent. The root must be a
 * FragmentSlideFrameLayout, because bind casts it to that class.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AddFundsPaymentFragmentBinding {
    @NonNull
    public final LinearLayout creditCardLinearLayout;

    @NonNull
    public final LinearLayout payULinearLayout;
    @NonNull
    private final FragmentSlideFrameLayout rootView;

    /**
     * The image view, the text view and rootLayout are accepted but not stored; bind passes the
     * same root view twice, once as rootView and once as rootLayout.
     */
    private AddFundsPaymentFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
                                           @NonNull ImageView creditCardImageView,
                                           @NonNull LinearLayout creditCardLinearLayout,
                                           @NonNull TextView creditCardTextView,
                                           @NonNull LinearLayout payULinearLayout,
                                           @NonNull FragmentSlideFrameLayout rootLayout) {
        this.rootView = rootView;
        this.creditCardLinearLayout = creditCardLinearLayout;
        this.payULinearLayout = payULinearLayout;
    }

    @NonNull
    public static AddFundsPaymentFragmentBinding bind(@NonNull View view) {
        // Each step reassigns id before its lookup, so when a result is null, id names the missing
        // view by the time control reaches the throw.
        int id = R.id.credit_card_image_view;
        ImageView creditCardImageView = (ImageView)view.findViewById(id);
        if (creditCardImageView != null) {
            id = R.id.credit_card_linear_layout;
            LinearLayout creditCardLinearLayout = (LinearLayout)view.findViewById(id);
            if (creditCardLinearLayout != null) {
                id = R.id.credit_card_text_view;
                TextView creditCardTextView = (TextView)view.findViewById(id);
                if (creditCardTextView != null) {
                    id = R.id.pay_u_linear_layout;
                    LinearLayout payULinearLayout = (LinearLayout)view.findViewById(id);
                    if (payULinearLayout != null) {
                        // rootView and rootLayout are both the same cast of view; a root that is
                        // not a FragmentSlideFrameLayout throws ClassCastException here even
                        // though every child was found.
                        FragmentSlideFrameLayout rootView;
                        FragmentSlideFrameLayout rootLayout = (FragmentSlideFrameLayout)view;
                        return new AddFundsPaymentFragmentBinding(rootView = (FragmentSlideFrameLayout)view, creditCardImageView,
                                creditCardLinearLayout, creditCardTextView,
                                payULinearLayout, rootLayout);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddFundsPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root for bind to search.
        View root = inflater.inflate(R.layout.memberships_add_funds_payment_fragment, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public FragmentSlideFrameLayout getRoot() {
        return this.rootView;
    }
}
