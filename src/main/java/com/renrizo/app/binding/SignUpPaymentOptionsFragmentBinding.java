/*
 * Checks that the sign-up payment options screen contains a payment profiles recycler view and
 * exposes it with the FragmentSlideFrameLayout root. inflate creates the screen from its layout
 * resource and passes the root to bind. bind looks up that single id and wraps the root and the
 * list in a new holder. If the recycler view is missing, bind throws a NullPointerException naming
 * the id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPaymentOptionsFragmentBinding {
    private final FragmentSlideFrameLayout rootView;

    public final RecyclerView paymentProfilesRecyclerView;

    private SignUpPaymentOptionsFragmentBinding(FragmentSlideFrameLayout rootView, RecyclerView paymentProfilesRecyclerView) {
        this.rootView = rootView;
        this.paymentProfilesRecyclerView = paymentProfilesRecyclerView;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static SignUpPaymentOptionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding on request keeps the returned root the screen view
        // while still applying parent's layout params.
        View root = inflater.inflate(R.layout.sign_up_payment_options_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpPaymentOptionsFragmentBinding bind(View rootView) {
        int id;
        // With a single lookup, the labelled block exists only to send a null result to the shared
        // error path.
        missingId: {
            id = R.id.payment_profiles_recycler_view;
            RecyclerView paymentProfilesRecyclerView = rootView.findViewById(id);
            if (paymentProfilesRecyclerView == null) {
                break missingId;
            }

            // The root must be a FragmentSlideFrameLayout, or this cast throws before the holder
            // is built.
            return new SignUpPaymentOptionsFragmentBinding((FragmentSlideFrameLayout) rootView, paymentProfilesRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
