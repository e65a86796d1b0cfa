/*
 * Gives typed access to the views of the account languages layout. inflate builds the view tree
 * and hands its root to bind, which finds the recycler view and the overlay frame by id and wraps
 * them with the root. A missing view ends binding with an exception that names its resource, so a
 * binding that is created never holds a null view.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * The wrapper class for account_languages_fragment.xml layout.
 */
public final class AccountLanguagesBinding {
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView languagesRecyclerView;

  public final FrameLayout overlayFrameLayout;

  private AccountLanguagesBinding(FragmentSlideFrameLayout rootView,
      RecyclerView languagesRecyclerView,
      FrameLayout overlayFrameLayout) {
    this.rootView = rootView;
    this.languagesRecyclerView = languagesRecyclerView;
    this.overlayFrameLayout = overlayFrameLayout;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static AccountLanguagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater still builds layout params from parent,
    // and adds the root by hand below; bind receives the same root either way.
    View root = inflater.inflate(R.layout.account_languages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountLanguagesBinding bind(View rootView) {
    // Looks up every required view; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = rootView.findViewById(id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.overlay_frame_layout;
      FrameLayout overlayFrameLayout = rootView.findViewById(id);
      if (overlayFrameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FragmentSlideFrameLayout; any other root type
      // fails here with a ClassCastException.
      return new AccountLanguagesBinding((FragmentSlideFrameLayout) rootView, languagesRecyclerView,
          overlayFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
