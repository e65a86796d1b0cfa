/*
 * Gathers the networks screen's list container, networks recycler view, search view and top
 * notification from one inflated tree under a FrameLayout root. inflate creates the tree from the
 * networks fragment layout and hands it to bind. bind looks up four ids in a fixed order and
 * constructs the holder only when all are present. The first absent id stops the process with a
 * NullPointerException naming that id. The public fields let screen code reach the custom
 * SearchView and TopNotification widgets without repeated lookups.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.search.SearchView;
import com.renrizo.app.uitopnotification.TopNotification;

public final class NetworksBinding {
    private final FrameLayout rootView;

    public final CoordinatorLayout listContainerCoordinatorLayout;

    public final RecyclerView networksRecyclerView;

    public final SearchView searchView;

    public final TopNotification topNotification;

    private NetworksBinding(FrameLayout rootView,
            CoordinatorLayout listContainerCoordinatorLayout,
            RecyclerView networksRecyclerView, SearchView searchView,
            TopNotification topNotification) {
        this.rootView = rootView;
        this.listContainerCoordinatorLayout = listContainerCoordinatorLayout;
        this.networksRecyclerView = networksRecyclerView;
        this.searchView = searchView;
        this.topNotification = topNotification;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static NetworksBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added manually, which keeps the returned root the
        // inflated FrameLayout and not the parent.
        View root = inflater.inflate(R.layout.networks_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NetworksBinding bind(View rootView) {
        int id;
        // All four lookups share this block. Any null result breaks out with id left at the
        // failing lookup, for example search_view when only the search view is gone.
        missingId: {
            id = R.id.list_container_coordinator_layout;
            CoordinatorLayout listContainerCoordinatorLayout = rootView.findViewById(id);
            if (listContainerCoordinatorLayout == null) {
                break missingId;
            }

            id = R.id.networks_recycler_view;
            RecyclerView networksRecyclerView = rootView.findViewById(id);
            if (networksRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            // findViewById infers its result type from the assignment. A view with this id that is
            // not a SearchView therefore throws ClassCastException rather than returning null.
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.top_notification;
            // The top notification is checked last; it must exist even on screens that never show
            // a notification.
            TopNotification topNotification = rootView.findViewById(id);
            if (topNotification == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout
            // or subclass.
            return new NetworksBinding((FrameLayout) rootView, listContainerCoordinatorLayout,
                    networksRecyclerView, searchView, topNotification);
        }
        // The id is converted to its resource name so the exception text identifies the view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
