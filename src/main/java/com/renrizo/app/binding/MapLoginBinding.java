/*
 * Inflates or binds the map login layout, whose two required children are themselves bound as
 * nested layouts. The view with ID buttons goes through LoginButtonsBinding.bind, and the one with
 * ID panel goes through EmailPasswordFieldsBinding.bind. The public fields hold these nested
 * binding objects, not the raw views.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cdphpcycle.R;

public final class MapLoginBinding {
  public final LoginButtonsBinding buttons;

  public final EmailPasswordFieldsBinding panel;

  private MapLoginBinding(LinearLayout rootView, LoginButtonsBinding buttons,
      EmailPasswordFieldsBinding panel) {
    this.buttons = buttons;
    this.panel = panel;
  }

  public static MapLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = rootView.findViewById(R.id.buttons);
      if (buttons == null) {
        break missingId;
      }
      // The nested bind runs before the panel lookup, so anything LoginButtonsBinding.bind throws
      // is raised before panel is checked.
      LoginButtonsBinding binding_buttons = LoginButtonsBinding.bind(buttons);

      id = R.id.panel;
      View panel = rootView.findViewById(R.id.panel);
      if (panel == null) {
        break missingId;
      }
      EmailPasswordFieldsBinding binding_panel = EmailPasswordFieldsBinding.bind(panel);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MapLoginBinding((LinearLayout) rootView, binding_buttons, binding_panel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
