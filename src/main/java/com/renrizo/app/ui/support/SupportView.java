/*
 * Operations SupportPresenter calls on the support screen: set the help label, open each
 * destination page, and fill or hide the networks list.
 */
package com.renrizo.app.ui.support;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.uicore.base.BaseView;

public interface SupportView extends BaseView {
    void setTitle(int titleResId);

    void openHelp();

    void openFaq();

    void openHowItWorks();

    void openWalkthrough();

    void addNetworkItem(Network network);

    void setNetworksVisible(boolean visible);

    void openLegalDetails(int networkId);
}
