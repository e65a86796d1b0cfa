/*
 * Holds the views of one menu row, which are an icon, a label, an arrow, and top and bottom
 * divider images under a LinearLayout root. inflate builds the row layout and passes its root to
 * bind. bind also accepts an existing root and throws a NullPointerException naming the first view
 * it cannot find.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class MenuItemBinding {
  public final ImageView arrowImage;

  public final ImageView bottomDividerImage;

  public final ImageView iconImage;

  public final TextView labelText;

  public final ImageView topDividerImage;

  private MenuItemBinding(LinearLayout rootView_, ImageView arrowImage_,
      ImageView bottomDividerImage_, ImageView iconImage_, TextView labelText_,
      ImageView topDividerImage_) {
    arrowImage = arrowImage_;
    bottomDividerImage = bottomDividerImage_;
    iconImage = iconImage_;
    labelText = labelText_;
    topDividerImage = topDividerImage_;
  }

  public static MenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the row's own root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks go in the order arrow, bottom divider, icon, label, top divider. If only the label is
   * missing, the fourth lookup breaks out and the message names label_text_view. The root must be
   * a LinearLayout, or the final cast fails.
   */
  public static MenuItemBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bottom_divider_image_view;
      ImageView bottomDividerImage = rootView.findViewById(id);
      if (bottomDividerImage == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.top_divider_image_view;
      ImageView topDividerImage = rootView.findViewById(id);
      if (topDividerImage == null) {
        break missingId;
      }

      return new MenuItemBinding((LinearLayout) rootView, arrowImage, bottomDividerImage, iconImage, labelText, topDividerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
