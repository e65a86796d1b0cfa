/*
 * Turns incoming data into list or placeholder visibility, and turns a selected item into a map
 * selection followed by a return to the previous screen.
 */
package com.renrizo.app.ui.nearme;

import android.location.Location;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.List;

public class NearMePresenter extends BasePresenter<NearMeView> {

    public void updateVehicles(List<HubInfo> vehicles, Location location) {
        // For a null or empty list only the placeholder is shown; showVehicles is not called, so
        // the adapter keeps whatever it held before.
        if (vehicles != null && vehicles.size() > 0) {
            view.setListVisible(true);
            view.showVehicles(vehicles, location);
        } else {
            view.setListVisible(false);
        }
    }

    public void onItemSelected(HubInfo hub) {
        if (hub instanceof Vehicle) {
            view.showVehicleOnMap((Vehicle) hub);
        } else if (hub instanceof Hub) {
            view.showStationOnMap((Hub) hub);
        }
        // Navigation back happens for every selection, even one that matched neither type.
        view.navigateBack();
    }
}
