/*
 * Screen contract that the scanner presenter drives: starting scans, toggling the torch, showing
 * and clearing the bottom info panel and the snackbar, checking whether a vehicle is rented, and
 * reacting to an updated rental.
 */
package com.renrizo.app.ui.scantounlock.scanner;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockHost;

public interface ScannerView extends BaseView, ScanToUnlockHost {
   void hideBottomInfo();

   void startScanning();

   void showSnackbar(int messageResId);

   void onRentalUpdated(Rental rental);

   void dismissSnackbar();

   void checkVehicleRented(Vehicle vehicle);

   void showBottomInfo(int icon, String message);

   void showBottomInfoResource(int icon, int messageResId);

   void toggleTorch();
}
