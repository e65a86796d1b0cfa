/*
 * Binds one step of a how-to-start list in a rental bottom sheet: a ConstraintLayout holding a
 * header text, an illustration and an info text. inflate creates the item, and bind resolves the
 * three children by id. The root is not kept, so callers reach only the three child views. A
 * missing child ends binding with an exception naming it.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class RentalHowToStartItemBinding {
  @NonNull
  public final AppCompatTextView headerTextView;

  @NonNull
  public final AppCompatImageView illustrationImageView;

  @NonNull
  public final AppCompatTextView infoTextView;

  private RentalHowToStartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerTextView,
      @NonNull AppCompatImageView illustrationImageView,
      @NonNull AppCompatTextView infoTextView) {
    this.headerTextView = headerTextView;
    this.illustrationImageView = illustrationImageView;
    this.infoTextView = infoTextView;
  }

  @NonNull
  public static RentalHowToStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives correct layout params. addView below
    // attaches only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.rental_bottom_sheet_how_to_start_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalHowToStartItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run header, illustration, info. Example: if only the info text is missing, id holds
    // R.id.info_text_view when the block is left.
    missingId: {
      id = R.id.header_text_view;
      AppCompatTextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.illustration_image_view;
      AppCompatImageView illustrationImageView = rootView.findViewById(id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      AppCompatTextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all three lookups, so a
      // wrong root type shows up as ClassCastException.
      return new RentalHowToStartItemBinding((ConstraintLayout) rootView, headerTextView,
          illustrationImageView, infoTextView);
    }
    // getResourceName converts the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
