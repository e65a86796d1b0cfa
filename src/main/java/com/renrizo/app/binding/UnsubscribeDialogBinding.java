/*
 * Inflates or wraps the unsubscribe dialog with a FrameLayout root. bind finds the button row by
 * id and binds it through UnsubscribeButtonsBinding, then requires a message text, a panel frame,
 * a reason edit text and a title text. The root itself is exposed twice, through getRoot and
 * through containerFrameLayout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class UnsubscribeDialogBinding {
  private final FrameLayout rootView;

  /**
   * A nested binding for the included button row, built by UnsubscribeButtonsBinding.bind.
   */
  public final UnsubscribeButtonsBinding buttons;

  public final TextView messageTextView;

  public final FrameLayout panelFrameLayout;

  public final FrameLayout containerFrameLayout;

  public final EditText reasonEditText;

  private UnsubscribeDialogBinding(FrameLayout rootView,
      UnsubscribeButtonsBinding buttons, TextView messageTextView,
      FrameLayout panelFrameLayout, FrameLayout containerFrameLayout,
      EditText reasonEditText, TextView titleTextView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.messageTextView = messageTextView;
    this.panelFrameLayout = panelFrameLayout;
    this.containerFrameLayout = containerFrameLayout;
    this.reasonEditText = reasonEditText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnsubscribeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unsubscribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnsubscribeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      // Finds the row container as a plain View, because the nested binding does its own casting.
      View buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming the inner id, if a view inside the row is
      // missing. That happens before any other dialog views are checked.
      UnsubscribeButtonsBinding binding_buttons = UnsubscribeButtonsBinding.bind(buttons);

      id = R.id.message_text_view;
      TextView messageTextView = (TextView) rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.panel_frame_layout;
      FrameLayout panelFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (panelFrameLayout == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed and this step cannot cause the
      // missing-id exception.
      FrameLayout containerFrameLayout = (FrameLayout) rootView;

      id = R.id.reason_edit_text;
      EditText reasonEditText = (EditText) rootView.findViewById(id);
      if (reasonEditText == null) {
        break missingId;
      }

      // The title is required but not stored, so a layout without it fails bind.
      id = R.id.title_text_view;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through containerFrameLayout, as the container,
      // so the two fields refer to the same view.
      return new UnsubscribeDialogBinding((FrameLayout) rootView, binding_buttons, messageTextView,
          panelFrameLayout, containerFrameLayout, reasonEditText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
