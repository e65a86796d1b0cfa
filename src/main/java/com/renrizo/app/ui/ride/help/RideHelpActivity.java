/*
 * Concrete help screen: builds the view model by pairing the network details, which are null when
 * the intent carried no network, with a logo string read from resources.
 */
package com.renrizo.app.ui.ride.help;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.ui.ride.model.RideHelpNetwork;

import kotlin.jvm.internal.Intrinsics;

public final class RideHelpActivity extends RideHelpBaseActivity {

    @Override
    public RideHelpNetwork createHelpData(final NetworkDetails network) {
        String logo = getString(R.string.ride_help_logo);
        Intrinsics.checkNotNullExpressionValue(logo,
                "getString(R.string.ride_help_logo)");
        return new RideHelpNetwork(network, logo);
    }
}
