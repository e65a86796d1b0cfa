/*
 * Binds the sign_up_terms_fragment layout, which has a FragmentSlideFrameLayout root. It exposes
 * the accept button, the terms web view and a nested SignUpTermsFooterBinding for the footer. bind
 * checks accept_button, footer, terms_web_view and top_notification in that order, and builds the
 * footer binding as soon as that view is found. It throws a NullPointerException naming the first
 * absent id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uitopnotification.TopNotification;

public final class SignUpTermsBinding {
    private final FragmentSlideFrameLayout rootView;

    public final Button acceptButton;

    public final SignUpTermsFooterBinding footer;

    public final TermsWebView termsWebView;

    private SignUpTermsBinding(FragmentSlideFrameLayout rootView, Button acceptButton,
            SignUpTermsFooterBinding footer, TermsWebView termsWebView, TopNotification topNotification) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.footer = footer;
        this.termsWebView = termsWebView;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static SignUpTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the fragment root, which bind needs; when requested,
        // the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.sign_up_terms_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpTermsBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.accept_button;
            Button acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            // The footer's own bind can throw first, naming a missing child of the footer rather
            // than of this layout. It also requires the footer view to be a LinearLayout.
            SignUpTermsFooterBinding footer1 = SignUpTermsFooterBinding.bind(footer);

            id = R.id.terms_web_view;
            TermsWebView termsWebView = rootView.findViewById(id);
            if (termsWebView == null) {
                break missingId;
            }

            // top_notification has to be present for bind to return a binding.
            id = R.id.top_notification;
            TopNotification topNotification = rootView.findViewById(id);
            if (topNotification == null) {
                break missingId;
            }

            // The root cast comes last, so missing ids are reported before a wrong root type.
            return new SignUpTermsBinding((FragmentSlideFrameLayout) rootView, acceptButton, footer1, termsWebView, topNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
