/*
 * Holds typed references to the RFID card list screen's add-card button and card recycler view,
 * found once in an inflated layout tree. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up each required child by id and either builds the holder or
 * throws an exception that names the first id it could not find. Callers then reach the widgets
 * through the public fields and the root through getRoot.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountRfidCardListBinding {
    private final FragmentSlideFrameLayout rootView;

    public final Button addCardButton;

    public final RecyclerView rfidCardsRecyclerView;

    private AccountRfidCardListBinding(FragmentSlideFrameLayout rootView,
            Button addCardButton, RecyclerView rfidCardsRecyclerView) {
        this.rootView = rootView;
        this.addCardButton = addCardButton;
        this.rfidCardsRecyclerView = rfidCardsRecyclerView;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static AccountRfidCardListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterwards. This lets parent
        // supply layout params while the returned view stays the inflated root rather than parent.
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.account_rfid_card_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountRfidCardListBinding bind(View rootView) {
        int id;
        // id always holds the last id searched. A break out of this block therefore lets the code
        // after it report exactly which view was absent.
        missingId: {
            id = R.id.add_card_button;
            Button addCardButton = rootView.findViewById(id);
            if (addCardButton == null) {
                break missingId;
            }

            id = R.id.rfid_cards_recycler_view;
            RecyclerView rfidCardsRecyclerView = rootView.findViewById(id);
            if (rfidCardsRecyclerView == null) {
                break missingId;
            }

            // The root itself must be a FragmentSlideFrameLayout; any other root type makes this
            // cast throw ClassCastException instead of the NullPointerException below.
            return new AccountRfidCardListBinding((FragmentSlideFrameLayout) rootView,
                    addCardButton, rfidCardsRecyclerView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
