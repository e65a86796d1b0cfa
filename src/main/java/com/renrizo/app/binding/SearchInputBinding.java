/*
 * View binding for a search input row with a LinearLayout root, exposing a search icon, the edit
 * text and a clear icon. bind() requires all three views and throws NullPointerException naming
 * the first id not found, checking in the order clear icon, edit text, search icon.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cdphpcycle.R;

public final class SearchInputBinding {
  private final LinearLayout rootView;

  public final ImageView clearImageView;

  public final EditText searchEditText;

  public final ImageView searchImageView;

  private SearchInputBinding(LinearLayout rootView, ImageView clearImageView,
      EditText searchEditText, ImageView searchImageView,
      LinearLayout rootLayout) {
    this.rootView = rootView;
    this.clearImageView = clearImageView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached and adds the view afterwards only when asked, so parent may be null
   * only when attachToParent is false.
   */
  public static SearchInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clear_image_view;
      ImageView clearImageView = rootView.findViewById(R.id.clear_image_view);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = rootView.findViewById(R.id.search_edit_text);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_image_view;
      ImageView searchImageView = rootView.findViewById(R.id.search_image_view);
      if (searchImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three ids were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new SearchInputBinding((LinearLayout) rootView, clearImageView, searchEditText,
          searchImageView, rootLayout);
    }
    // id still holds the last id assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
