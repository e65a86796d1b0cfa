/*
 * View binding for the account details layout. inflate() creates the layout and hands it to
 * bind(). bind() looks up each required child by id and returns an object that exposes them as
 * public final fields. Three children (buttons, header and units) are wrapped in their own nested
 * bindings through their bind() methods, so the ids those bindings need must also exist inside
 * those subtrees. If any id is absent, bind() throws NullPointerException naming that resource, so
 * a layout edit that drops or renames an id fails as soon as the binding is created.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.floatingedittext.FloatingEditTextView;
import com.renrizo.app.uicore.view.floatingedittext.FloatingPhoneNumberEditTextView;

public final class AccountDetailsBinding {
  /**
   * Kept private and reached only through getRoot(). bind() casts the passed view to
   * FragmentSlideFrameLayout, so a layout with a different root class fails with
   * ClassCastException.
   */
  private final FragmentSlideFrameLayout rootView;

  public final SettingsBinding settingsSection;

  public final FloatingEditTextView emailEditText;

  public final FloatingEditTextView firstNameEditText;

  public final AccountPinBinding headerSection;

  public final FloatingEditTextView lastNameEditText;

  public final TextView logoutTextView;

  public final FloatingPhoneNumberEditTextView phoneNumberEditText;

  public final Button saveButton;

  public final UnitsSwitchBinding unitsSection;

  private AccountDetailsBinding(FragmentSlideFrameLayout rootView,
      SettingsBinding settingsSection, FloatingEditTextView emailEditText,
      FloatingEditTextView firstNameEditText, AccountPinBinding headerSection,
      FloatingEditTextView lastNameEditText, TextView logoutTextView,
      FloatingPhoneNumberEditTextView phoneNumberEditText, Button saveButton,
      UnitsSwitchBinding unitsSection) {
    this.rootView = rootView;
    this.settingsSection = settingsSection;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.headerSection = headerSection;
    this.lastNameEditText = lastNameEditText;
    this.logoutTextView = logoutTextView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.saveButton = saveButton;
    this.unitsSection = unitsSection;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false and then adds the view manually when requested. This
   * means parent must be non-null whenever attachToParent is true, and the returned binding is the
   * same either way.
   */
  public static AccountDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id. When a check fails and breaks out of the labelled
   * block, id still names the missing view. Lookups run in a fixed order, and the first missing
   * one is the one reported.
   */
  public static AccountDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = rootView.findViewById(R.id.buttons);
      if (buttons == null) {
        break missingId;
      }
      // Nested binding for the buttons subtree. SettingsBinding.bind throws on its own if that
      // subtree lacks one of its ids, even though the buttons view itself was found.
      SettingsBinding binding_settingsSection = SettingsBinding.bind(buttons);

      id = R.id.email_edit_text;
      FloatingEditTextView emailEditText = rootView.findViewById(R.id.email_edit_text);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      FloatingEditTextView firstNameEditText = rootView.findViewById(R.id.first_name_edit_text);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header subtree is delegated the same way, so an id missing inside it surfaces from
      // AccountPinBinding.bind rather than from the checks here.
      AccountPinBinding binding_headerSection = AccountPinBinding.bind(header);

      id = R.id.last_name_edit_text;
      FloatingEditTextView lastNameEditText = rootView.findViewById(R.id.last_name_edit_text);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.logout_text_view;
      TextView logoutTextView = rootView.findViewById(R.id.logout_text_view);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      FloatingPhoneNumberEditTextView phoneNumberEditText = rootView.findViewById(R.id.phone_number_edit_text);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.units;
      View units = rootView.findViewById(R.id.units);
      if (units == null) {
        break missingId;
      }
      UnitsSwitchBinding binding_unitsSection = UnitsSwitchBinding.bind(units);

      return new AccountDetailsBinding((FragmentSlideFrameLayout) rootView, binding_settingsSection,
          emailEditText, firstNameEditText, binding_headerSection, lastNameEditText,
          logoutTextView, phoneNumberEditText, saveButton, binding_unitsSection);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
