/*
 * Inflates the sign-up RFID collection layout and binds its EditTextSignUp, found under the id
 * value_edit_text. inflate inflates without attaching, adds the root to parent only when
 * attachToParent is true, and then calls bind, which throws NullPointerException with the id's
 * resource name if the field is absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.EditTextSignUp;

public final class RfidCollectBinding {
  @NonNull
  public final EditTextSignUp editText;

  private RfidCollectBinding(@NonNull LinearLayout rootView, @NonNull EditTextSignUp editText) {
    this.editText = editText;
  }

  @NonNull
  public static RfidCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_additional_info_collect_rfid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfidCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditTextSignUp editText = rootView.findViewById(R.id.value_edit_text);
      if (editText == null) {
        id = R.id.value_edit_text;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RfidCollectBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
