/*
 * Turns loaded networks and button clicks into SupportView calls, reading the "feature_new_help"
 * remote flag to pick both the help button's label and where it leads.
 */
package com.renrizo.app.ui.support;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.List;

public class SupportPresenter extends BasePresenter<SupportView> {

    private RemoteConfigWrapper featureFlags;

    SupportPresenter(RemoteConfigWrapper featureFlags) {
        this.featureFlags = featureFlags;
    }

    private void updateHelpLabel() {
        boolean newHelpEnabled = featureFlags
                .getValue("feature_new_help").asBoolean();

        // A true flag gives the help label and a false one the FAQ label.
        int helpLabel = newHelpEnabled ? R.string.help : R.string.faq;
        view.setTitle(helpLabel);
    }

    public void onLegalClicked(int networkId) {
        view.openLegalDetails(networkId);
    }

    /**
     * A null list returns before any view call; an empty list hides the section; for example, two
     * networks make it visible, add two rows and then set the label.
     */
    public void onNetworksLoaded(List<Network> networks) {
        if (networks == null) {
            return;
        }

        view.setNetworksVisible(networks.size() > 0);

        for (Network network : networks) {
            view.addNetworkItem(network);
        }

        updateHelpLabel();
    }

    /**
     * The flag is read again on each click rather than reused from updateHelpLabel: true opens the
     * help activity and false the FAQ page.
     */
    public void onHelpClicked() {
        boolean newHelpEnabled = featureFlags
                .getValue("feature_new_help").asBoolean();
        if(newHelpEnabled) {
            view.openHelp();
        } else {
            view.openFaq();
        }
    }

    public void onHowItWorksClicked() {
        view.openHowItWorks();
    }

    public void onWalkthroughClicked() {
        view.openWalkthrough();
    }


}
