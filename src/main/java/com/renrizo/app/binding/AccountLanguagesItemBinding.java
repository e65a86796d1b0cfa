/*
 * Wraps the views of one language row in a list. inflate builds the row from its layout and passes
 * the root to bind, which looks up the name and tick views by id and returns a binding holding
 * direct references. The root also serves as itemLayout, so itemLayout and getRoot() return the
 * same LinearLayout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class AccountLanguagesItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView tickImageView;

  private AccountLanguagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView tickImageView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.itemLayout = itemLayout;
    this.tickImageView = tickImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLanguagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToParent is forced to false, so the inflater can build layout
    // params from the parent without attaching the view. Attaching happens by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.account_languages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLanguagesItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // There is no lookup for itemLayout: the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tick_image_view;
      ImageView tickImageView = rootView.findViewById(id);
      if (tickImageView == null) {
        break missingId;
      }

      return new AccountLanguagesItemBinding((LinearLayout) rootView, nameTextView, itemLayout,
          tickImageView);
    }
    // Example: if the name is found but the tick is not, id still holds R.id.tick_image_view, and
    // the message ends with that id's package:id/tick_image_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
