/*
 * Contract between the nearby-items presenter and the fragment. openVehicleDetail is the entry
 * point for adapter taps; the other methods are outputs the presenter calls.
 */
package com.renrizo.app.ui.nearme;

import android.location.Location;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BaseView;

import java.util.List;

public interface NearMeView extends BaseView {

    void navigateBack();
    void openVehicleDetail(HubInfo hub);
    void showVehicleOnMap(Vehicle vehicle);
    void showVehicles(List<HubInfo> vehicles, Location location);
    void showStationOnMap(Hub hub);
    void setListVisible(boolean visible);
}
