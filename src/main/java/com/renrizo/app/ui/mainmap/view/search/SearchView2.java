/*
 * Lists the operations the search presenter can ask of its view: forwarding a chosen vehicle, hub
 * or street, managing the keyboard and focus, running the slide animations, and toggling the
 * visibility of the list, the label, the progress bar, the clear button and the overlay itself.
 */
package com.renrizo.app.ui.mainmap.view.search;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Street;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BaseView;

import java.util.List;

public interface SearchView2 extends BaseView {
    void onCategorySelected(Street street);

    void focusSearchField();

    /**
     * The three lists are shown together as one list ordered by distance.
     */
    void showResults(List<Vehicle> locations, List<Hub> routes, List<Street> categories);

    void hideKeyboard();

    void showKeyboard();

    void onLocationSelected(Vehicle bike);

    void hideSearchAnimated();

    void clearSearchText();

    void showSearchAnimated();

    void onRouteSelected(Hub hub);

    void onSearchFinished();

    void setClearButtonVisible(boolean visible);

    void setListVisible(boolean visible);

    void setNoResultLabelVisible(boolean visible);

    void setProgressBarVisible(boolean visible);

    void setSearchIcon(int iconId);

    void setSearchVisible(boolean visible);

    void clearResults();
}
