/*
 * Decides what the search overlay shows, using the view attached through attachView and a
 * SearchService for queries. A search hides the list and the no-results label and shows progress,
 * then subscribes and shows either the result list or the label when results arrive. Open and
 * close requests act only when the overlay is in the matching resting state and not animating.
 * Selections are dispatched by type to the view and always end with onSearchFinished.
 */
package com.renrizo.app.ui.mainmap.view.search;

import com.cdphpcycle.R;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Locatable;
import com.renrizo.app.domain.SearchResult;
import com.renrizo.app.domain.Street;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BasePresenter;

public class SearchPresenterImpl extends BasePresenter<SearchView2> implements SearchPresenter {
        private SearchService repository;

        public SearchPresenterImpl(SearchService repository) {
            this.repository = repository;
        }

        /**
         * Shows the list if any of the three lists has entries; for example, 0 hubs, 2 vehicles
         * and 0 streets shows the list. If all three are empty, only the label shows. Each getter
         * must return a non-null list.
         */
        private void handleSearchResults(SearchResult results) {
            view.setProgressBarVisible(false);
            if ((results.getHubs().size() > 0 || results.getVehicles().size() > 0 || results.getStreets().size() > 0)) {
                view.setNoResultLabelVisible(false);
                view.setListVisible(true);
                view.showResults(results.getVehicles(), results.getHubs(), results.getStreets());
            } else {
                view.setNoResultLabelVisible(true);
                view.setListVisible(false);
            }
        }

        /**
         * Only hides the progress bar; the Throwable is not used, and any exception from the view
         * is printed.
         */
        private void handleSearchError(Throwable e){
            try {
                view.setProgressBarVisible(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        public void selectItem(Locatable item) {
            if(item instanceof Vehicle) {
                view.onLocationSelected((Vehicle)item);
            } else if(item instanceof Hub) {
                view.onRouteSelected((Hub)item);
            } else if(item instanceof Street) {
                view.onCategorySelected((Street)item);
            }
            view.onSearchFinished();
        }

        @Override
        public void onLayoutReady() {
            view.setSearchVisible(false);
        }

        @Override
        public void onBackPressed(){
            view.onSearchFinished();
        }

        @Override
        public void onSearchFocused(){
            view.focusSearchField();
            view.hideKeyboard();
        }

        @Override
        public void onOpenRequested(boolean closed, boolean animating){
            if (closed && !animating) {
                view.clearSearchText();
                view.clearResults();
                view.setSearchVisible(true);
                view.showSearchAnimated();
            }
        }

        @Override
        public void hideSearchView(){
            view.setSearchVisible(false);
        }

        @Override
        public void resetSearch(){
            view.clearSearchText();
            view.clearResults();
        }

        @Override
        public void search(String searchString){
            view.setProgressBarVisible(true);
            view.setNoResultLabelVisible(false);
            view.setListVisible(false);
            view.hideKeyboard();
            repository
                    .search(searchString)
                    .subscribe(f -> handleSearchResults(f), e -> handleSearchError(e));
        }

        @Override
        public void onCloseRequested(boolean visible, boolean animating){
            if (visible && !animating){
                view.hideKeyboard();
                view.hideSearchAnimated();
            }
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            view.setSearchIcon(hasFocus ? R.drawable.ic_search : R.drawable.ic_search_grey);
        }

        @Override
        public void onTextLengthChanged(int length) {
            view.setClearButtonVisible(length != 0);
        }
    }
