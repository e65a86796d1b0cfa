/*
 * Wires the map_search layout, a LinearLayout, into fields for a search input, a result list and
 * its frame, a no-results label, a circular progress bar and a search button. The input is an
 * included layout: bind finds its root by ID and builds a nested SearchInputBinding from it, so
 * callers reach its children through input. Lookups stop at the first missing view, which is named
 * in the thrown NullPointerException.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class MapSearchBinding {
  @NonNull
  public final SearchInputBinding input;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final FrameLayout resultsFrameLayout;

  @NonNull
  public final ListView resultsListView;

  @NonNull
  public final Button searchButton;

  private MapSearchBinding(@NonNull LinearLayout rootView, @NonNull SearchInputBinding input,
      @NonNull TextView noResultsTextView, @NonNull CircularProgressBar progressBar,
      @NonNull FrameLayout resultsFrameLayout, @NonNull ListView resultsListView,
      @NonNull Button searchButton) {
    this.input = input;
    this.noResultsTextView = noResultsTextView;
    this.progressBar = progressBar;
    this.resultsFrameLayout = resultsFrameLayout;
    this.resultsListView = resultsListView;
    this.searchButton = searchButton;
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent true, a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      // Found as a plain View because only its root is needed here; its own children are resolved
      // by SearchInputBinding.bind.
      View input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the other views of this
      // layout are checked.
      SearchInputBinding binding_input = SearchInputBinding.bind(input);

      id = R.id.no_results_text_view;
      TextView noResultsTextView = rootView.findViewById(id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.results_frame_layout;
      FrameLayout resultsFrameLayout = rootView.findViewById(id);
      if (resultsFrameLayout == null) {
        break missingId;
      }

      id = R.id.results_list_view;
      ListView resultsListView = rootView.findViewById(id);
      if (resultsListView == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MapSearchBinding((LinearLayout) rootView, binding_input, noResultsTextView,
          progressBar, resultsFrameLayout, resultsListView, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
