/*
 * Binds a support network entry whose name, email, phone and terms appear in four text views under
 * a LinearLayout root. inflate creates the entry layout unattached, attaches it on request and
 * passes it to bind. bind resolves the four ids in order and throws NullPointerException naming
 * the first missing resource. Only the four text views are exposed as fields.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class SupportNetworkItemBinding {
  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView termsTextView;

  private SupportNetworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailTextView, @NonNull TextView nameTextView,
      @NonNull TextView phoneTextView, @NonNull TextView termsTextView) {
    this.emailTextView = emailTextView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.termsTextView = termsTextView;
  }

  @NonNull
  public static SupportNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_network_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportNetworkItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    // Lookup goes email, name, phone, terms. If name_text_view and terms_text_view are both
    // absent, the error names name_text_view.
    missingId: {
      id = R.id.email_text_view;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phone_text_view;
      TextView phoneTextView = rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = rootView.findViewById(id);
      if (termsTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step, so a wrong root type surfaces as
      // ClassCastException only after every text view was found.
      return new SupportNetworkItemBinding((LinearLayout) rootView, emailTextView, nameTextView,
          phoneTextView, termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
