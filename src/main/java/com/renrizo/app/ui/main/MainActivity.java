/*
 * Concrete main activity that ignores toolbar title requests and opens support with the root
 * fragment's rentals and location, printing any lookup failure.
 */
package com.renrizo.app.ui.main;

public final class MainActivity extends MainActivityBase {
    @Override
    public void setToolbarTitle(int resId) { }

    @Override
    public void openSupport() {
        try {
            presenter.showSupport(getMainData().getRentals(), getMainData().getLocation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
