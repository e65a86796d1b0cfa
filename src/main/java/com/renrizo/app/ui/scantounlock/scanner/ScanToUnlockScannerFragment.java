/*
 * Fragment that runs the QR scanner for scan-to-unlock and passes each decoded value to
 * ScanToUnlockPresenter as a reserve or unlock request, depending on the kind of scan data
 * supplied. The listeners are built in the constructor, the binding and ScannerManager in
 * onCreateView, and then the presenter is injected and attached. Lifecycle callbacks pause and
 * resume both camera decoding and the presenter's timeout. The presenter drives the bottom info
 * panel, the snackbar and the torch through the ScannerView methods. The fragment also answers the
 * presenter's question of whether a vehicle is already rented under a multi-rent.
 */
package com.renrizo.app.ui.scantounlock.scanner;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renrizo.app.ScanToUnlockPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.ScanToUnlockFragmentBinding;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockFragment;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.OnViewClickListener;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ScanToUnlockScannerFragment extends ScanToUnlockFragment implements ScannerView {
   private ScanToUnlockFragmentBinding binding;
   public ScanToUnlockPresenter presenter;
   private ScannerManager scannerManager;
   private Snackbar snackbar;
   private HashMap viewCache;
   /**
    * Set as the bottom info panel's click handler; any click restarts the presenter flow through
    * start().
    */
   private final OnViewClickListener bottomInfoListener;
   /**
    * Built once per fragment and passed to ScannerManager, which calls it with the text of each
    * decoded QR code.
    */
   private final ScannerManager.ScanResultCallback scanResultCallback;

   public ScanToUnlockScannerFragment() {
      this.bottomInfoListener = new OnViewClickListener() {
         @Override
         public void onClick(int id) {
            ScanToUnlockScannerFragment.this.getPresenter().start();
         }
      };
      this.scanResultCallback = new ScannerManager.ScanResultCallback() {
         @Override
         public void onScanResult(String value) {
            // Rent and MultiRent reserve with the scanned code, while UnlockBooked and UnlockHold
            // unlock their rental by id. Any other type, including null, ignores the scan.
            RentAction scanData = ScanToUnlockScannerFragment.this.getScanData();
            ScanToUnlockScannerFragment fragment;
            if (scanData instanceof RentAction.Rent) {
               ScanToUnlockPresenter scannerPresenter = ScanToUnlockScannerFragment.this.getPresenter();
               fragment = ScanToUnlockScannerFragment.this;
               RentAction.Rent rent = (RentAction.Rent) scanData;
               // The user location may be null, and then a null point is passed on.
               scannerPresenter.reserveByQrCode(value, ScanToUnlockScannerFragment.locationToLatLng(fragment, rent.getUserLocation()));
            } else {
               Location location;
               ScanToUnlockPresenter scannerPresenter;
               int rentalId;
               if (scanData instanceof RentAction.MultiRent) {
                  ScanToUnlockPresenter reservePresenter = ScanToUnlockScannerFragment.this.getPresenter();
                  fragment = ScanToUnlockScannerFragment.this;
                  RentAction.MultiRent multiRent = (RentAction.MultiRent) scanData;
                  reservePresenter.reserveByQrCode(value, ScanToUnlockScannerFragment.locationToLatLng(fragment, multiRent.getUserLocation()));
               } else if (scanData instanceof RentAction.UnlockBooked) {
                  scannerPresenter = ScanToUnlockScannerFragment.this.getPresenter();
                  RentAction.UnlockBooked unlockBooked = (RentAction.UnlockBooked) scanData;
                  rentalId = unlockBooked.getRentalId();
                  fragment = ScanToUnlockScannerFragment.this;
                  location = unlockBooked.getUserLocation();
                  scannerPresenter.unlockByQrCode(rentalId, value, ScanToUnlockScannerFragment.locationToLatLng(fragment, location));
               } else if (scanData instanceof RentAction.UnlockHold) {
                  scannerPresenter = ScanToUnlockScannerFragment.this.getPresenter();
                  RentAction.UnlockHold unlockHold = (RentAction.UnlockHold) scanData;
                  rentalId = unlockHold.getRentalId();
                  fragment = ScanToUnlockScannerFragment.this;
                  location = unlockHold.getUserLocation();
                  scannerPresenter.unlockByQrCode(rentalId, value, ScanToUnlockScannerFragment.locationToLatLng(fragment, location));
               }
            }

         }
      };
   }

   /**
    * Static bridge that lets the anonymous callback reach the private toLatLng through a fragment
    * reference.
    */
   public static final com.cocoahero.android.geojson.Point locationToLatLng(ScanToUnlockScannerFragment fragment, Location location) {
      return fragment.toLatLng(location);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ScanToUnlockFragmentBinding newBinding = ScanToUnlockFragmentBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
      // Assigned before the ScannerManager is built, because the manager takes its barcode view
      // from this binding.
      this.binding = newBinding;
      newBinding.setClickHandler(this.bottomInfoListener);
      FragmentActivity activity = this.requireActivity();
      DecoratedBarcodeView barcodeView = this.binding.barcodeView;
      // The manager starts continuous decoding inside its constructor, so scanning begins as soon
      // as it exists.
      this.scannerManager = new ScannerManager(activity, barcodeView, this.scanResultCallback);
      AppUtils.validateNames(ScanToUnlockPages.scanToUnlockScannerPage);
      // Injects the presenter field, which setupTorch's listener and all later callbacks read.
      this.attachPresenter();
      this.setupTorch();
      return this.binding.getRoot();
   }

   private final void attachPresenter() {
      App.getAppComponent().inject(this);
      this.presenter.attachView(this);
   }

   @Override
   public void checkVehicleRented(Vehicle vehicle) {
      // Scan data comes from the host only when the host is a ScanToUnlockActivity. Otherwise, or
      // when the data is not a MultiRent, the vehicle counts as not rented.
      FragmentActivity fragmentActivity = this.requireActivity();
      ScanToUnlockActivity activity;
      if (fragmentActivity instanceof ScanToUnlockActivity) {
         activity = (ScanToUnlockActivity) fragmentActivity;
      } else {
         activity = null;
      }

      RentAction scanData;
      if (activity != null) {
         scanData = activity.getScanData();
      } else {
         scanData = null;
      }

      RentAction.MultiRent multiRent;
      if (scanData instanceof RentAction.MultiRent) {
         multiRent = (RentAction.MultiRent) scanData;
      } else {
         multiRent = null;
      }

      // Stays false when the current rentals or their items are null.
      boolean rented = false;
      if (multiRent != null) {
         CurrentRentals currentRentals = multiRent.getCurrentRentals();
         if (currentRentals != null) {
            Iterable<Rental> items = currentRentals.getItems();
            if (items != null) {
               // Only rentals in the RENTED state count; all others are filtered out first.
               ArrayList<Rental> rentedRentals = new ArrayList<>();
               for (Rental rental : items) {
                  if (rental.getState() == RentalState.RENTED) {
                     rentedRentals.add(rental);
                  }
               }

               // The initial capacity is the filtered list's size, because it is a collection.
               // contains below compares the ids with equals.
               ArrayList<Object> vehicleIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rentedRentals, 10));
               Iterator<Rental> iterator = rentedRentals.iterator();

               while(iterator.hasNext()) {
                  vehicleIds.add(iterator.next().getVehicle().getId());
               }

               // Example: RENTED rentals on vehicles 5 and 9 give ids [5, 9]. Vehicle 9 yields
               // true, and vehicle 7 yields false even when 7 belongs to a rental in another
               // state.
               rented = vehicleIds.contains(vehicle.getId());
            }
         }
      }

      // The presenter gets an answer in every case, including false when there is no scan data.
      this.presenter.handleRentalStatus(rented);
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void dismissSnackbar() {
      Snackbar currentSnackbar = this.snackbar;
      if (currentSnackbar != null) {
         currentSnackbar.dismiss();
      }

   }

   public final ScanToUnlockPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void hideBottomInfo() {
      this.binding.bottomInfoView.clearData();
   }

   @Override
   public void onBackPressed() {
      // While the bottom info panel is showing, back restarts the presenter flow instead of
      // leaving, just like clicking the panel.
      if (this.binding.bottomInfoView.isVisible()) {
         this.presenter.start();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.presenter.detachView();
      this.clearViewCache();
   }

   @Override
   public void onPause() {
      super.onPause();
      // The presenter stops before the camera pauses; onResume mirrors this by resuming the
      // timeout and then decoding.
      this.presenter.stop();
      this.scannerManager.pauseDecoding();
   }

   @Override
   public void onRentalUpdated(Rental rental) {
      // The updated rental is not used; the screen just returns to scanning through openScanner.
      this.openScanner();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.presenter.resumeTimeout();
      this.scannerManager.resumeDecoding();
   }

   @Override
   public void showBottomInfo(int icon, String message) {
      // Only the icon and message vary; the remaining constructor arguments are fixed.
      this.binding.bottomInfoView.setData(new BottomInfoView.Data(icon, message, null, 0, false, 0, 0, 124, null));
   }

   @Override
   public void showBottomInfoResource(int icon, int messageResId) {
      String message = this.getString(messageResId);
      this.showBottomInfo(icon, message);
   }

   @Override
   public void showSnackbar(int messageResId) {
      // Uses LENGTH_INDEFINITE, so the snackbar stays until its action is tapped or
      // dismissSnackbar runs.
      ViewDataBinding rootBinding = this.binding;
      // Its OK action resets the timeout.
      Snackbar newSnackbar = Snackbar.make(rootBinding.getRoot(), messageResId, Snackbar.LENGTH_INDEFINITE);
      newSnackbar.setActionTextColor(this.getResources().getColor(R.color.snackbar_action));
      newSnackbar.setAction(R.string.ok, new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ScanToUnlockScannerFragment.this.getPresenter().resetTimeout();
         }
      });
      // Kept so that dismissSnackbar can close it; only the most recent snackbar is held.
      this.snackbar = newSnackbar;
      if (newSnackbar != null) {
         newSnackbar.show();
      }
   }

   @Override
   public void startScanning() {
      // Re-arms continuous decoding with the same callback; the manager already started decoding
      // once when it was built.
      this.scannerManager.startDecoding();
   }

   @Override
   public void toggleTorch() {
      this.scannerManager.toggleTorch();
   }

   // The torch controls are only shown on devices with a flash.
   private final void setupTorch() {
      ViewDataBinding rootBinding = this.binding;
      rootBinding.getRoot().findViewById(R.id.torch_linear_layout).setVisibility(this.hasFlash() ? View.VISIBLE : View.GONE);
      rootBinding = this.binding;
      rootBinding.getRoot().findViewById(R.id.torch_image_view).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ScanToUnlockScannerFragment.this.getPresenter().dismissError();
         }
      });
   }

   private final com.cocoahero.android.geojson.Point toLatLng(Location location) {
      // Null in gives null out; latitude goes first, then longitude, into the geojson Point.
      return location == null ? null : new com.cocoahero.android.geojson.Point(location.getLatitude(), location.getLongitude());
   }
}
