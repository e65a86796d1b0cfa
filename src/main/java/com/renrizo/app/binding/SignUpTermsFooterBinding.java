/*
 * Binds the terms footer, a LinearLayout of text views, and exposes the privacy-policy and terms
 * text views along with the root. The constructor is private and only bind calls it, so a footer
 * binding is always built from an existing view tree, as SignUpTermsBinding does with its footer
 * view.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class SignUpTermsFooterBinding {
    private final LinearLayout rootView;

    public final TextView privacyPolicyTextView;

    public final TextView termsTextView;

    private SignUpTermsFooterBinding(LinearLayout rootView, TextView agreementTextView,
            TextView andTextView, TextView dotTextView, LinearLayout linear,
            TextView privacyPolicyTextView, TextView termsTextView) {
        this.rootView = rootView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.termsTextView = termsTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Five ids are required, in the order agreement_text_view, and_text_view, dot_text_view,
     * privacy_policy_text_view, terms_text_view. The first one missing is named in the thrown
     * NullPointerException.
     */
    public static SignUpTermsFooterBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.agreement_text_view;
            TextView agreementTextView = rootView.findViewById(id);
            if (agreementTextView == null) {
                break missingId;
            }

            id = R.id.and_text_view;
            TextView andTextView = rootView.findViewById(id);
            if (andTextView == null) {
                break missingId;
            }

            id = R.id.dot_text_view;
            TextView dotTextView = rootView.findViewById(id);
            if (dotTextView == null) {
                break missingId;
            }

            // This cast sits between the dot and privacy-policy lookups, so a root that is not a
            // LinearLayout throws ClassCastException before the last two ids are checked.
            LinearLayout linear = (LinearLayout) rootView;

            id = R.id.privacy_policy_text_view;
            TextView privacyPolicyTextView = rootView.findViewById(id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            id = R.id.terms_text_view;
            TextView termsTextView = rootView.findViewById(id);
            if (termsTextView == null) {
                break missingId;
            }

            return new SignUpTermsFooterBinding((LinearLayout) rootView, agreementTextView, andTextView, dotTextView,
                    linear, privacyPolicyTextView, termsTextView);
        }
        // getResourceName gives the id in package:type/entry form, and that form appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
