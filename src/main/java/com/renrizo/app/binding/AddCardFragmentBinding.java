/*
 * Inflates or wraps the add-card layout and resolves its required child views by ID into final
 * fields, throwing as soon as one is absent. inflate builds the view tree and passes it to bind.
 * bind performs every lookup before it constructs the holder, so a returned instance never has a
 * null view field. getRoot returns the FragmentSlideFrameLayout at the top of the tree.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate; each
 * public field is assigned once there and is final afterwards.
 */
public final class AddCardFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final Button addCardButton;

  public final EditText addCardNameEditText;

  public final LinearLayout addCardViewsLinearLayout;

  public final TextView infoTextView;

  public final ImageView mainImageView;

  public final LinearLayout parentLinearLayout;

  public final TextView topLabelTextView;

  private AddCardFragmentBinding(FragmentSlideFrameLayout rootView,
      Button addCardButton, EditText addCardNameEditText,
      LinearLayout addCardViewsLinearLayout, TextView infoTextView,
      ImageView mainImageView, LinearLayout parentLinearLayout,
      TextView topLabelTextView, FrameLayout underscoreFrameLayout) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addCardNameEditText = addCardNameEditText;
    this.addCardViewsLinearLayout = addCardViewsLinearLayout;
    this.infoTextView = infoTextView;
    this.mainImageView = mainImageView;
    this.parentLinearLayout = parentLinearLayout;
    this.topLabelTextView = topLabelTextView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static AddCardFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take the parent's layout
    // params without attaching it; the explicit addView below then attaches it when asked. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.account_rfid_add_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddCardFragmentBinding bind(View rootView) {
    // id is written before each lookup so that after a break it still holds the ID that was not
    // found. For example, if add_card_button exists but add_card_name_edit_text does not, id ends
    // as R.id.add_card_name_edit_text and the message names that resource.
    int id;
    missingId: {
      id = R.id.add_card_button;
      Button addCardButton = rootView.findViewById(id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.add_card_name_edit_text;
      EditText addCardNameEditText = rootView.findViewById(id);
      if (addCardNameEditText == null) {
        break missingId;
      }

      id = R.id.add_card_views_linear_layout;
      LinearLayout addCardViewsLinearLayout = rootView.findViewById(id);
      if (addCardViewsLinearLayout == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.main_image_view;
      ImageView mainImageView = rootView.findViewById(id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.parent_linear_layout;
      LinearLayout parentLinearLayout = rootView.findViewById(id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.top_label_text_view;
      TextView topLabelTextView = rootView.findViewById(id);
      if (topLabelTextView == null) {
        break missingId;
      }

      id = R.id.underscore_frame_layout;
      FrameLayout underscoreFrameLayout = rootView.findViewById(id);
      if (underscoreFrameLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FragmentSlideFrameLayout; any other root type
      // fails here with ClassCastException rather than the missing-view exception.
      return new AddCardFragmentBinding((FragmentSlideFrameLayout) rootView, addCardButton,
          addCardNameEditText, addCardViewsLinearLayout, infoTextView, mainImageView,
          parentLinearLayout, topLabelTextView, underscoreFrameLayout);
    }
    // This line is reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
