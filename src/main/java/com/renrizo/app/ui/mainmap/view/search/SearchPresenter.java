/*
 * Lists the presenter calls that MapSearchView makes for layout, focus, text, open and close
 * requests and result selection; each hands it the raw facts, such as visibility and animation
 * flags, and the presenter decides what to do.
 */
package com.renrizo.app.ui.mainmap.view.search;

import com.renrizo.app.domain.Locatable;
import com.renrizo.app.uicore.base.Presenter;

public interface SearchPresenter extends Presenter<SearchView2> {
        void selectItem(Locatable item);

        void onLayoutReady();

        void onBackPressed();

        void onSearchFocused();

        void onOpenRequested(boolean closed, boolean animating);

        void hideSearchView();

        void resetSearch();

        void search(String searchText);

        void onCloseRequested(boolean visible, boolean animating);

        void onFocusChanged(boolean hasFocus);

        void onTextLengthChanged(int length);
}
