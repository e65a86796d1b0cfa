/*
 * Callbacks for rental cancellation, ride end, time left, unlock progress and status changes.
 */
package com.renrizo.app.ui.rental;

public interface RentalEventListener {

    void onRentalCancelled();

    void onRideFinished();

    void onTimeLeftChanged(int booking);

    void onUnlockProgress(int unlockingProgress);

    void onStatusChanged(int rentalStatus);

}
