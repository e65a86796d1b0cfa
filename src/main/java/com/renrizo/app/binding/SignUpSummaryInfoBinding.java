/*
 * Binds one name-and-value line of the sign-up summary, which has a dashed separator image inside
 * a LinearLayout. inflate creates the line, and bind resolves the image and both text views by id.
 * The root is not kept, so the binding exposes only the three child views. A missing child stops
 * binding with an exception naming it.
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

public final class SignUpSummaryInfoBinding {
  @NonNull
  public final ImageView dashLineImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView valueTextView;

  private SignUpSummaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashLineImageView, @NonNull TextView nameTextView,
      @NonNull TextView valueTextView) {
    this.dashLineImageView = dashLineImageView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static SignUpSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached here. addView below runs only when
    // attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_summary_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSummaryInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The lookup order is dash line, name, value. Example: if the dash line is found but both
    // texts are missing, the reported id is name_text_view.
    missingId: {
      id = R.id.dash_line_image_view;
      ImageView dashLineImageView = rootView.findViewById(id);
      if (dashLineImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and happens only after all three children are found.
      return new SignUpSummaryInfoBinding((LinearLayout) rootView, dashLineImageView, nameTextView,
          valueTextView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
