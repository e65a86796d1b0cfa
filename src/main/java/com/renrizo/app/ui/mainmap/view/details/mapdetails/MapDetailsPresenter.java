/*
 * Events the details view reports to its presenter: lifecycle, clicks, height changes and distance
 * updates.
 */
package com.renrizo.app.ui.mainmap.view.details.mapdetails;

public interface MapDetailsPresenter {
    void onDetached();

    void resetView();

    void onViewHeightChanged(int height, int additionalMargin);

    void onInfoClicked();

    void onRentClicked();

    void onConfirmClicked();

    void onDistanceChanged(double distance);
}
