/*
 * Runs a search overlay for the map as a passive view: it forwards user events to a
 * SearchPresenterImpl and carries out the presenter's show and hide commands. attachPresenter must
 * be called first, because every handler calls the presenter. The next global layout then builds
 * the slide-in and slide-out animators from the measured height. Until the animators exist, setMap
 * only stores the map and notifyVisibility returns without effect. A picked result goes from the
 * list to the presenter, back to this view, and out to the SearchCallback if one is set.
 */
package com.renrizo.app.ui.mainmap.view.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.SearchPages;
import com.renrizo.app.binding.MapSearchBinding;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Locatable;
import com.renrizo.app.domain.Street;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.uicore.UiUtils;

import java.util.List;

public class MapSearchView extends LinearLayout implements SearchView2, View.OnFocusChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener, TextWatcher {
    private MapSearchBinding binding;

    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;
    private SearchCallback callback;
    private MapboxMap map;
    /**
     * Null until attachPresenter runs.
     */
    SearchPresenter presenter;

    public MapSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBindings();
    }

    /**
     * Maps a list position to the adapter's item; the presenter dispatches on the item's type.
     */
    private void selectResult(int position) {
        SearchResultsAdapter adapter = (SearchResultsAdapter)binding.resultsListView.getAdapter();
        Locatable item = adapter.getItem(position);
        presenter.selectItem(item);
    }

    /**
     * Slides the view down by its own height, from 0 to getHeight(); when the slide ends, the
     * presenter sets it GONE. The height is read when this method runs, so it is called only from
     * onGlobalLayout.
     */
    private void prepareSlideOut() {
        slideOutAnimator = ObjectAnimator.ofFloat(this,"translationY", 0, getHeight());
        slideOutAnimator.setDuration(getResources().getInteger(R.integer.map_search_animation_duration));
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.hideSearchView();
            }
        });
    }

    private void onSearchButtonClick(View v) {
        presenter.search(binding.input.searchEditText.getText().toString());
    }

    /**
     * Slides in from one height above the resting position down to 0; when the slide ends, the
     * presenter focuses the search field.
     */
    private void prepareSlideIn() {
        slideInAnimator =  ObjectAnimator.ofFloat(this,"translationY",-getHeight(),0);
        slideInAnimator.setDuration(getResources().getInteger(R.integer.map_search_animation_duration));
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.onSearchFocused();
            }
        });
    }

    /**
     * Wires only the click listeners; the focus and text listeners, which reach the presenter at
     * once, are added in attachPresenter. A tap on the results frame is treated as back.
     */
    private void initBindings() {
        binding = MapSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.input.clearImageView.setOnClickListener((View view) -> onCancelClick(view));
        binding.searchButton.setOnClickListener(view -> onSearchButtonClick(view));
        binding.resultsFrameLayout.setOnClickListener(view -> onBackButtonClick(view));
        binding.resultsListView.setOnItemClickListener(
                (AdapterView<?> parent, View view, int position, long id) -> onItemClick(parent, view, position, id));
    }

    private void onBackButtonClick(View view) {
        presenter.onBackPressed();
    }

    private void onCancelClick(View view) {
        presenter.resetSearch();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectResult(position);
    }

    /**
     * Ignored until both animators exist. The presenter then closes the overlay only if it is
     * visible and not animating.
     */
    public void notifyVisibility(){
        if (slideInAnimator == null || slideOutAnimator == null) {
            return;
        }
        boolean visible = getVisibility() == VISIBLE;
        boolean animating = slideInAnimator.isRunning() || slideOutAnimator.isRunning();
        presenter.onCloseRequested(visible, animating);
    }

    @Override
    public void onCategorySelected(Street street) {
        if (callback == null) {
            return;
        }
        callback.onCategorySelected(street);
    }

    public void attachPresenter(SearchService searchService) {
        // Creates the presenter and the list adapter, then registers for layout so the animators
        // get built.
        presenter = new SearchPresenterImpl(searchService);
        presenter.attachView(this);
        binding.resultsListView.setAdapter(new SearchResultsAdapter(getContext()));
        binding.input.searchEditText.setOnFocusChangeListener(this);
        binding.input.searchEditText.addTextChangedListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void focusSearchField() {
        binding.input.searchEditText.requestFocus();
    }

    @Override
    public void showResults(List<Vehicle> vehicles, List<Hub> hubs, List<Street> streets) {
        Location userLocation = null;
        // The user's location is used only when permissions are granted, a map is set and its
        // location component is active; otherwise null goes to the sort.
        if (com.mapbox.android.core.permissions.PermissionsManager.areLocationPermissionsGranted(getContext()) && map != null && map.getLocationComponent().isLocationComponentActivated()) {
            userLocation = map.getLocationComponent().getLastKnownLocation();
        }
        SearchResultsAdapter adapter = (SearchResultsAdapter)binding.resultsListView.getAdapter();
        adapter.updateResults(userLocation, vehicles, hubs, streets);
    }

    @Override
    public void hideKeyboard() {
        // Only an Activity context can be passed to UiUtils, so any other context leaves the
        // keyboard as it is.
        Context context = getContext();
        if (context instanceof Activity) {
            UiUtils.hideKeyboard((Activity)context);
        }
    }

    /**
     * Stores the map and then, once the animators exist, asks the presenter to open the overlay,
     * which happens only if it is GONE and not animating.
     */
    public void setMap(MapboxMap omap){
        map = omap;
        if(slideInAnimator == null || slideOutAnimator == null){
            return;
        }
        boolean closed = getVisibility() == GONE;
        boolean animating = slideInAnimator.isRunning() || slideOutAnimator.isRunning();
        presenter.onOpenRequested(closed, animating);
    }

    @Override
    public void afterTextChanged(Editable pSequence) {
        // Reports the new text length, which decides whether the clear button shows.
        presenter.onTextLengthChanged(pSequence.length());
    }

    @Override
    public void beforeTextChanged(CharSequence pSequence, int pStart, int pCount, int pAfter) {}

    @Override
    public void showKeyboard() {
        Context context = getContext();
        if (context instanceof Activity) {
            UiUtils.showKeyboard((Activity)context);
        }
    }

    @Override
    public void onLocationSelected(Vehicle bike) {
        if (callback == null) {
            return;
        }
        callback.onLocationSelected(bike);
    }

    @Override
    public void hideSearchAnimated() {
        slideOutAnimator.start();
    }

    @Override
    public void clearSearchText() {
        binding.input.searchEditText.setText("");
    }

    @Override
    public void showSearchAnimated() {
        AppUtils.validateNames(SearchPages.searchPage);
        slideInAnimator.start();
    }

    @Override
    public void onRouteSelected(Hub hub) {
        if (callback == null) {
            return;
        }
        callback.onRouteSelected(hub);
    }

    @Override
    public void onSearchFinished() {
        if (callback != null) {
            callback.onSearchFinished();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v != binding.input.searchEditText) {
            return;
        }
        presenter.onFocusChanged(hasFocus);
    }

    @Override
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        prepareSlideIn();
        prepareSlideOut();
        presenter.onLayoutReady();
    }

    @Override
    public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {}

    public void setCallback(SearchCallback callback){
        this.callback = callback;
    }

    @Override
    public void setClearButtonVisible(boolean visible) {
        binding.input.clearImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setListVisible(boolean visible) {
        binding.resultsListView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setNoResultLabelVisible(boolean visible) {
        binding.noResultsTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setProgressBarVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setSearchIcon(int iconId) {
        binding.input.searchImageView.setImageResource(iconId);
    }

    @Override
    public void setSearchVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearResults() {
        ((SearchResultsAdapter)binding.resultsListView.getAdapter()).clear();
    }

    /**
     * Receives the chosen result; every forwarding method skips the call when no callback is set.
     */
    public interface SearchCallback {
        void onCategorySelected(Street street);
        void onLocationSelected(Vehicle bike);
        void onRouteSelected(Hub hub);
        void onSearchFinished();
    }
}
