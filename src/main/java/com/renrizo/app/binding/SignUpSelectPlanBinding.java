/*
 * Binds the sign-up plan selection layout and exposes a RecyclerView of payment plans plus a text
 * view named for the no-plans case. bind requires both children and casts the root to
 * FragmentSlideFrameLayout, and inflate creates the layout unattached, optionally adds the root to
 * parent and then binds it.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSelectPlanBinding {
    @NonNull
    public final TextView noAvailablePlansTextView;

    @NonNull
    public final RecyclerView paymentPlansRecyclerView;
    @NonNull
    private final FragmentSlideFrameLayout rootView;

    private SignUpSelectPlanBinding(@NonNull FragmentSlideFrameLayout rootView,
                                    @NonNull TextView noAvailablePlansTextView,
                                    @NonNull RecyclerView paymentPlansRecyclerView) {
        this.rootView = rootView;
        this.noAvailablePlansTextView = noAvailablePlansTextView;
        this.paymentPlansRecyclerView = paymentPlansRecyclerView;
    }

    @NonNull
    public static SignUpSelectPlanBinding bind(@NonNull View view) {
        // If the text view is missing, id still names it at the throw; if only the RecyclerView is
        // missing, id has already moved on to payment_plans_recycler_view.
        int id = R.id.no_available_plans_text_view;
        TextView noAvailablePlansTextView = (TextView)view.findViewById(id);
        if (noAvailablePlansTextView != null) {
            id = R.id.payment_plans_recycler_view;
            RecyclerView paymentPlansRecyclerView = (RecyclerView)view.findViewById(id);
            if (paymentPlansRecyclerView != null) {
                return new SignUpSelectPlanBinding((FragmentSlideFrameLayout)view, noAvailablePlansTextView,
                        paymentPlansRecyclerView);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SignUpSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so bind searches the layout's own root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.sign_up_select_plan_fragment, parent, false);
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
