/*
 * Contract between the networks presenter and its fragment. onNetworkClicked is the entry point
 * for adapter taps; the other methods are presenter outputs.
 */
package com.renrizo.app.ui.networks;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.List;

public interface NetworksView extends BaseView {
    /**
     * The value is applied as the list's top padding in pixels.
     */
    void setListPadding(int paddingDelta);
    void showNetworks(List<Network> networks);
    void showNetworkOnMap(Network network);
    void onNetworkClicked(Network network);
    void showNotification(TopNotificationParams params);
    void hideNotification();
    void hideKeyboard();
    void setListVisible(boolean visible);
}
