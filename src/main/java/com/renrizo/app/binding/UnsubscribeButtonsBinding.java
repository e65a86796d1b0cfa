/*
 * Wraps the button row of the unsubscribe dialog, which has a cancel button, an unsubscribe
 * button, a divider and a loading icon. All four must exist, but only the buttons and the icon are
 * exposed. There is no inflate method; the row is bound from a view found inside the dialog
 * layout.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.LoadingIcon;

public final class UnsubscribeButtonsBinding {
  public final Button cancelButton;

  public final Button unsubscribeButton;

  public final LoadingIcon progress;

  /**
   * The LinearLayout root and the divider are checked in bind but not stored.
   */
  private UnsubscribeButtonsBinding(LinearLayout rootView,
      Button cancelButton, FrameLayout dividerFrameLayout,
      Button unsubscribeButton, LoadingIcon unsubscribeLoadingIcon) {
    this.cancelButton = cancelButton;
    this.unsubscribeButton = unsubscribeButton;
    // The loading icon is exposed under the field name progress.
    this.progress = unsubscribeLoadingIcon;
  }

  public static UnsubscribeButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The divider is required only for bind to succeed; nothing reads it afterwards.
      id = R.id.divider_frame_layout;
      FrameLayout dividerFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (dividerFrameLayout == null) {
        break missingId;
      }

      id = R.id.unsubscribe_button;
      Button unsubscribeButton = (Button) rootView.findViewById(id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      id = R.id.unsubscribe_button_loading_icon;
      LoadingIcon unsubscribeLoadingIcon = (LoadingIcon) rootView.findViewById(id);
      if (unsubscribeLoadingIcon == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws ClassCastException.
      return new UnsubscribeButtonsBinding((LinearLayout) rootView, cancelButton,
          dividerFrameLayout, unsubscribeButton, unsubscribeLoadingIcon);
    }
    // Names the first missing view inside the button row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
