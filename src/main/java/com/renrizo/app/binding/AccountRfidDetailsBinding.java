/*
 * Exposes the card details screen's name field and save button after checking that the inflated
 * tree contains them. inflate produces the tree and defers to bind. bind verifies three ids in
 * turn: the edit text, the button and the underscore frame layout. It then wraps the
 * FragmentSlideFrameLayout root in a new holder. If any id is absent it throws, naming that id, so
 * a layout change that drops or renames one of these views surfaces immediately.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountRfidDetailsBinding {
    private final FragmentSlideFrameLayout rootView;

    public final EditText cardNameEditText;

    public final Button saveButton;

    private AccountRfidDetailsBinding(FragmentSlideFrameLayout rootView,
            EditText cardNameEditText, Button saveButton,
            FrameLayout underscoreFrameLayout) {
        this.rootView = rootView;
        this.cardNameEditText = cardNameEditText;
        this.saveButton = saveButton;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static AccountRfidDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so the value passed to bind is always the
        // inflated root, even when attachToParent is true.
        View root = inflater.inflate(R.layout.account_rfid_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountRfidDetailsBinding bind(View rootView) {
        int id;
        // The labelled block is the single exit for every failed lookup. Each check breaks to the
        // same error path, with id already set to the failing view.
        missingId: {
            id = R.id.card_name_edit_text;
            EditText cardNameEditText = rootView.findViewById(id);
            if (cardNameEditText == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            // The underscore frame layout is checked last. A layout that lacks only this view
            // still fails, naming underscore_frame_layout.
            id = R.id.underscore_frame_layout;
            FrameLayout underscoreFrameLayout = rootView.findViewById(id);
            if (underscoreFrameLayout == null) {
                break missingId;
            }

            // Casting the root assumes the details layout's top element is a
            // FragmentSlideFrameLayout; otherwise ClassCastException is thrown here.
            return new AccountRfidDetailsBinding((FragmentSlideFrameLayout) rootView,
                    cardNameEditText, saveButton, underscoreFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
