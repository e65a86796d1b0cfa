/*
 * Wraps an input-field layout whose root is a LinearLayout and exposes its EditText and
 * TextInputLayout. inflate() builds the view tree and passes it to bind(). bind() resolves both
 * children by id and either returns the holder or throws, naming the first missing id.
 */
package com.renrizo.app.uicore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.renrizo.app.uicore.BindingViewIds;
import com.renrizo.app.uicore.CoreLayoutIds;

public final class InputFieldBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  private InputFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextInputLayout inputLayout) {
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the root's layout params, while
    // attachToParent alone decides whether the view is added.
    final View root = inflater.inflate(CoreLayoutIds.inputFieldLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Lookups run in field order, so if both views are absent the message names the input text id.
    missingId: {
      id = BindingViewIds.inputText;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = BindingViewIds.inputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new InputFieldBinding((LinearLayout) rootView, input, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
