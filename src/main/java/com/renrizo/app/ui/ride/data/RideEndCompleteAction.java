/*
 * Shared no-op completion callback that RideEndHandler passes when it ignores the logout result.
 */
package com.renrizo.app.ui.ride.data;

import io.reactivex.functions.Action;

final class RideEndCompleteAction implements Action {
    public static final RideEndCompleteAction instance = new RideEndCompleteAction();
    @Override
    public final void run() {}
}
