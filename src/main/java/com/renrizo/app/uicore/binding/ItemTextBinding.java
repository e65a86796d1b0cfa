/*
 * Looks up the single TextView of a text item by id, inflating the item first when asked, and
 * throws a NullPointerException naming the id when the view is absent.
 */
package com.renrizo.app.uicore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.ViewIds;

public final class ItemTextBinding {
  public final TextView textView;

  private ItemTextBinding(LinearLayout rootView, TextView textView) {
    this.textView = textView;
  }

  public static ItemTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CoreLayoutIds.itemText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before the constructor call, so any other root type throws
   * ClassCastException, and when inflate attaches, parent must be non-null.
   */
  public static ItemTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemTextBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
