/*
 * Callback through which RideExtendHoldView reports an extend-hold request.
 */
package com.renrizo.app.ui.ride.view;

import com.renrizo.app.ui.ride.model.RideEvent;

public interface RideHoldActionListener {

    void onAction(final RideEvent event);
}
