/*
 * Operations the main presenter calls on its view: starting activities with transitions,
 * installing root screens or stacking pages, toolbar state, map actions, push-token registration
 * and refresh.
 */
package com.renrizo.app.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renrizo.app.uicore.base.BaseView;

public interface MainView extends BaseView {
    void openRouteDetails(int id);

    void startActivityWithTransition(Intent intent, int enterAnim, int exitAnim);

    void startActivityForResultWithTransition(Intent intent, int enterAnim, int exitAnim, int requestCode);

    void setToolbarButtonsVisible(boolean isPage);

    void setHelpButtonVisible(boolean visible);

    void hideBackButton();

    /**
     * Clears the back stack and installs the fragment as the new root screen.
     */
    void replaceFragment(Fragment fragment);

    /**
     * Stacks a page over the root, ignoring a fragment of the same class as the one shown.
     */
    void addFragment(Fragment fragment);

    void setHelpIcon(int resId);

    void setToolbarTitle(int resId);

    void refreshMap();

    void resetMapView();

    void showMapOverlay();

    void registerPushToken();

    void refresh();

    void stopRideTracking();

    void hideKeyboard();

    void showRideControls();
}
