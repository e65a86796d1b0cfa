/*
 * Binds the units switch views under a LinearLayout root: a ButtonSwitcher, a hint TextView and a
 * value TextView, each found by id. bind checks the ids in that order inside a labeled block and
 * throws NullPointerException with the resource name of the first one absent; only the switch and
 * the value view are kept as public fields.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.ButtonSwitcher;

public final class UnitsSwitchBinding {
  @NonNull
  public final ButtonSwitcher switchUnitsButton;

  @NonNull
  public final TextView unitsValueTextView;

  private UnitsSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonSwitcher switchUnitsButton, @NonNull TextView unitsHintTextView,
      @NonNull TextView unitsValueTextView) {
    this.switchUnitsButton = switchUnitsButton;
    this.unitsValueTextView = unitsValueTextView;
  }

  @NonNull
  public static UnitsSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ButtonSwitcher switchUnitsButton = rootView.findViewById(R.id.switch_units_button);
      if (switchUnitsButton == null) {
        id = R.id.switch_units_button;
        break missingId;
      }
      TextView unitsHintTextView = rootView.findViewById(R.id.units_hint_text_view);
      if (unitsHintTextView == null) {
        id = R.id.units_hint_text_view;
        break missingId;
      }
      TextView unitsValueTextView = rootView.findViewById(R.id.units_value_text_view);
      if (unitsValueTextView == null) {
        id = R.id.units_value_text_view;
        break missingId;
      }
      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown after all
      // three lookups succeed.
      return new UnitsSwitchBinding((LinearLayout) rootView, switchUnitsButton, unitsHintTextView,
          unitsValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
