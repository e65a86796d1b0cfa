/*
 * Wraps the how-it-works details screen's single recycler view together with its
 * FragmentSlideFrameLayout root. inflate builds the screen from its layout and passes the root to
 * bind. bind looks up details_recycler_view and stores it in the recyclerView field. If the view
 * is absent, bind throws a NullPointerException naming that id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SupportHowItWorksDetailsBinding {
    private final FragmentSlideFrameLayout rootView;

    public final RecyclerView recyclerView;

    private SupportHowItWorksDetailsBinding(FragmentSlideFrameLayout rootView,
            RecyclerView detailsRecyclerView) {
        this.rootView = rootView;
        // The view found under details_recycler_view is kept in the public field recyclerView, so
        // callers use that name.
        this.recyclerView = detailsRecyclerView;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static SupportHowItWorksDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The screen is inflated detached and added by hand only when requested, so bind always
        // receives the screen's own root.
        View root = inflater.inflate(R.layout.support_how_it_works_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportHowItWorksDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            // The one required lookup. A null result breaks to the error path with this id.
            id = R.id.details_recycler_view;
            RecyclerView detailsRecyclerView = rootView.findViewById(id);
            if (detailsRecyclerView == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a FragmentSlideFrameLayout.
            return new SupportHowItWorksDetailsBinding((FragmentSlideFrameLayout) rootView,
                    detailsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
