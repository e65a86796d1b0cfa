/*
 * Binds one prefill-amount list item whose root is a CardView and exposes the amount, bonus label,
 * bonus value and parent LinearLayout. inflate creates the item without attaching it, optionally
 * adds it to parent, and hands its root to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.cdphpcycle.R;

public final class PrefillAmountItemBinding {
    @NonNull
    public final TextView amountTextView;

    @NonNull
    public final TextView bonusLabelTextView;

    @NonNull
    public final TextView bonusValueTextView;

    @NonNull
    public final LinearLayout parentLinearLayout;
    @NonNull
    private final CardView rootView;

    private PrefillAmountItemBinding(@NonNull CardView rootView, @NonNull TextView amountTextView,
                                     @NonNull TextView bonusLabelTextView, @NonNull TextView bonusValueTextView,
                                     @NonNull LinearLayout parentLinearLayout) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.bonusLabelTextView = bonusLabelTextView;
        this.bonusValueTextView = bonusValueTextView;
        this.parentLinearLayout = parentLinearLayout;
    }

    @NonNull
    public static PrefillAmountItemBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the exception after the nest reports the exact
        // missing view; for example, it names bonus_value_text_view if the third lookup returns
        // null.
        int id = R.id.amount_text_view;
        TextView amountTextView = (TextView)view.findViewById(id);
        if (amountTextView != null) {
            id = R.id.bonus_label_text_view;
            TextView bonusLabelTextView = (TextView)view.findViewById(id);
            if (bonusLabelTextView != null) {
                id = R.id.bonus_value_text_view;
                TextView bonusValueTextView = (TextView)view.findViewById(id);
                if (bonusValueTextView != null) {
                    id = R.id.parent_linear_layout;
                    LinearLayout parentLinearLayout = (LinearLayout)view.findViewById(id);
                    if (parentLinearLayout != null) {
                        // The root must be a CardView; a root of another class throws
                        // ClassCastException after all children were found.
                        return new PrefillAmountItemBinding((CardView)view, amountTextView, bonusLabelTextView,
                                bonusValueTextView, parentLinearLayout);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrefillAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item's own root; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.sign_up_prefill_amount_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
