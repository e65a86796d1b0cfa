/*
 * Wraps the add-funds amount layout, whose root is a FragmentSlideFrameLayout, in an object that
 * exposes its currency, amount entry, current-balance, divider and payment-button views as final
 * fields. Callers either use inflate, which creates the layout and hands its root to bind, or call
 * bind on a view that is already inflated. bind looks up every required child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so any binding that is returned has all
 * its fields set. getRoot returns the view the children were found under.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AddFundsAmountFragmentBinding {
    @NonNull
    public final TextView currencyTextView;

    @NonNull
    public final EditText valueEditText;

    @NonNull
    public final TextView currentBalanceLabelTextView;

    @NonNull
    public final TextView currentBalanceValueTextView;

    @NonNull
    public final View dividerI;

    @NonNull
    public final View dividerII;

    @NonNull
    public final Button paymentButton;
    /**
     * Root of the inflated layout; bind casts the given view to this class, so binding a view
     * whose root is another class throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    private final FragmentSlideFrameLayout rootView;

    /**
     * Receives every view bind found, including the label text view, the guideline and the values
     * ConstraintLayout, but keeps only the ones exposed as fields; the others are looked up only
     * so that bind rejects a layout lacking them.
     */
    private AddFundsAmountFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
                                          @NonNull TextView currencyTextView, @NonNull TextView labelTextView,
                                          @NonNull EditText valueEditText,
                                          @NonNull TextView currentBalanceLabelTextView,
                                          @NonNull TextView currentBalanceValueTextView, @NonNull View dividerI,
                                          @NonNull View dividerII, @NonNull Guideline labelValueGuideline,
                                          @NonNull Button paymentButton,
                                          @NonNull ConstraintLayout valuesConstraintLayout) {
        this.rootView = rootView;
        this.currencyTextView = currencyTextView;
        this.valueEditText = valueEditText;
        this.currentBalanceLabelTextView = currentBalanceLabelTextView;
        this.currentBalanceValueTextView = currentBalanceValueTextView;
        this.dividerI = dividerI;
        this.dividerII = dividerII;
        this.paymentButton = paymentButton;
    }

    @NonNull
    public static AddFundsAmountFragmentBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null control falls out of
        // the nest with id still naming that view; for example, a layout without
        // add_funds_label_text_view leaves id at R.id.add_funds_label_text_view and the message
        // names it.
        int id = R.id.add_funds_currency_text_view;
        TextView currencyTextView = (TextView)view.findViewById(id);
        if (currencyTextView != null) {
            id = R.id.add_funds_label_text_view;
            TextView labelTextView = (TextView)view.findViewById(id);
            if (labelTextView != null) {
                id = R.id.add_funds_value_edit_text;
                EditText valueEditText = (EditText)view.findViewById(id);
                if (valueEditText != null) {
                    id = R.id.current_balance_label_text_view;
                    TextView currentBalanceLabelTextView = (TextView)view.findViewById(id);
                    if (currentBalanceLabelTextView != null) {
                        id = R.id.current_balance_value_text_view;
                        TextView currentBalanceValueTextView = (TextView)view.findViewById(id);
                        if (currentBalanceValueTextView != null) {
                            id = R.id.divider_I;
                            View dividerI = view.findViewById(id);
                            if (dividerI != null) {
                                id = R.id.divider_II;
                                View dividerII = view.findViewById(id);
                                if (dividerII != null) {
                                    id = R.id.label_value_guideline;
                                    Guideline labelValueGuideline = (Guideline)view.findViewById(id);
                                    if (labelValueGuideline != null) {
                                        id = R.id.payment_button;
                                        Button paymentButton = (Button)view.findViewById(id);
                                        if (paymentButton != null) {
                                            id = R.id.values_constraint_layout;
                                            ConstraintLayout valuesConstraintLayout = (ConstraintLayout)view.findViewById(id);
                                            if (valuesConstraintLayout != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null.
                                                return new AddFundsAmountFragmentBinding((FragmentSlideFrameLayout)view,
                                                        currencyTextView, labelTextView, valueEditText,
                                                        currentBalanceLabelTextView, currentBalanceValueTextView,
                                                        dividerI, dividerII, labelValueGuideline, paymentButton,
                                                        valuesConstraintLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name for the message; because the
        // lookups stop at the first miss, only one missing ID is reported even if several are
        // absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddFundsAmountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than the parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.memberships_add_funds_amount_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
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
