/*
 * Binds the account PIN screen's views by id into a fixed set of public fields. inflate builds the
 * account_pin_fragment layout, adds it to the parent when asked, and hands its root to bind. bind
 * looks up the four PIN character views, the PIN edit text and the save button view in a fixed
 * order. It stops at the first one that is absent and throws a NullPointerException naming its
 * resource. A binding exists only after every lookup has succeeded, and its final fields keep the
 * views found at bind time.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.pin.SignUpPinItemTextView;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * Binds account_pin_fragment: four pin character views, the pin edit text and the save button
 * view, all exposed.
 */
public final class AccountPinFragmentBinding {
    /**
     * Kept private and typed as FragmentSlideFrameLayout. getRoot is the only way to reach it, and
     * the cast in bind is what guarantees the type.
     */
    private final com.renrizo.app.uicore.view.FragmentSlideFrameLayout rootView;

    /**
     * The four PIN character views are separate fields, found by pin_character_1 to
     * pin_character_4. Each one is non-null once the binding exists.
     */
    public final com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter1;

    public final com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter2;

    public final com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter3;

    public final com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter4;

    /**
     * Found by pin_edit_text. Like the other fields it is never null in a constructed binding,
     * because bind throws first.
     */
    public final EditText pinEditText;

    public final ButtonDescriptionView saveButtonDescriptionView;

    /**
     * Private, so bind is the only caller, and every argument has passed its null check before it
     * reaches here.
     */
    private AccountPinFragmentBinding(com.renrizo.app.uicore.view.FragmentSlideFrameLayout rootView,
            com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter1,
            com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter2,
            com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter3,
            com.renrizo.app.ui.signup.pin.SignUpPinItemTextView pinCharacter4, EditText pinEditText,
            ButtonDescriptionView saveButtonDescriptionView) {
        this.rootView = rootView;
        this.pinCharacter1 = pinCharacter1;
        this.pinCharacter2 = pinCharacter2;
        this.pinCharacter3 = pinCharacter3;
        this.pinCharacter4 = pinCharacter4;
        this.pinEditText = pinEditText;
        this.saveButtonDescriptionView = saveButtonDescriptionView;
    }

    /**
     * Returns the same root view on every call. For a binding made by inflate, it is the inflated
     * layout's top view, whether or not that view was attached.
     */
    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static AccountPinFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root for bind. Attaching is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.account_pin_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a layout that lacks a view has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    public static AccountPinFragmentBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        // Each lookup sets id before it checks, so a break reports the exact view not found. The
        // order of checks decides which one is named when several are absent.
        missingId: {
            id = R.id.pin_character_1;
            SignUpPinItemTextView pinCharacter1 = rootView.findViewById(id);
            if (pinCharacter1 == null) {
                break missingId;
            }

            id = R.id.pin_character_2;
            SignUpPinItemTextView pinCharacter2 = rootView.findViewById(id);
            if (pinCharacter2 == null) {
                break missingId;
            }

            id = R.id.pin_character_3;
            SignUpPinItemTextView pinCharacter3 = rootView.findViewById(id);
            if (pinCharacter3 == null) {
                break missingId;
            }

            id = R.id.pin_character_4;
            SignUpPinItemTextView pinCharacter4 = rootView.findViewById(id);
            if (pinCharacter4 == null) {
                break missingId;
            }

            id = R.id.pin_edit_text;
            EditText pinEditText = rootView.findViewById(id);
            if (pinEditText == null) {
                break missingId;
            }

            id = R.id.save_button_description_view;
            ButtonDescriptionView saveButtonDescriptionView = rootView.findViewById(id);
            if (saveButtonDescriptionView == null) {
                break missingId;
            }

            // The root must be a FragmentSlideFrameLayout. The cast comes after all lookups, so a
            // missing view is reported before a wrong root type.
            return new AccountPinFragmentBinding((FragmentSlideFrameLayout) rootView, pinCharacter1, pinCharacter2, pinCharacter3, pinCharacter4, pinEditText, saveButtonDescriptionView);
        }
        // getResourceName turns the numeric id left in id into its resource name, so the message
        // names the entry, for example pin_edit_text, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
