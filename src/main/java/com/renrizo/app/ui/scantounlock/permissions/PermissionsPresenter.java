/*
 * Presenter that chooses what the camera-permission screen shows and sends its button and result
 * events on to the view. A stored preference flag, true until the first request, is combined with
 * the rationale value from the view to pick between a request layout and a go-to-settings layout.
 * A grant leads to the scanner screen, and a denied runtime request closes the screen.
 */
package com.renrizo.app.ui.scantounlock.permissions;

import com.cdphpcycle.R;
import com.renrizo.app.common.PreferenceStore;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public final class PermissionsPresenter extends BasePresenter<PermissionsView> {
   private final PreferenceStore preferences;

   public PermissionsPresenter(PreferenceStore preferences) {
      super();
      this.preferences = preferences;
   }

   /**
    * The flag defaults to true when it was never stored, so a first visit always gets the request
    * layout.
    */
   public void initCameraState(boolean showRationale) {
      this.updateCameraView(this.preferences.getFlag("IsFirstCameraPermissionRequest", true), showRationale);
   }

   /**
    * Used after returning from app settings; a denial leaves the screen as it is instead of
    * closing it.
    */
   public void openScannerIfGranted(boolean granted) {
      if (granted) {
         this.view.openScannerScreen();
      }

   }

   public void openAppSettings() {
      this.view.openAppSettings();
   }

   public void requestCameraPermission() {
      // Cleared before asking, so any later visit without a rationale falls into the settings
      // layout.
      this.preferences.setFlag("IsFirstCameraPermissionRequest", false);
      this.view.requestCameraPermission();
   }

   public void close() {
      this.view.finish();
   }

   public void onPermissionResult(boolean granted) {
      if (granted) {
         this.view.openScannerScreen();
      } else {
         this.view.finish();
      }

   }

   // Neither the first request nor a rationale case: the permission can only be granted from the app settings.
   private final void updateCameraView(boolean isFirstRequest, boolean showRationale) {
      // Example: flag false and showRationale false gives the settings layout; flag true, or
      // showRationale true, gives the request layout.
      if (!isFirstRequest && !showRationale) {
         this.view.setImage(R.drawable.img_scan_to_unlock_permissions_camera);
         this.view.setTitle(R.string.turn_on_camera_access);
         this.view.setDescription(R.string.to_scan_and_unlock_go_to_settings);
         this.view.setRequestButtonsVisible(false);
         this.view.setNoPermissionButtonsVisible(true);
      } else {
         this.view.setImage(R.drawable.img_scan_to_unlock_permissions_code);
         this.view.setTitle(R.string.scan_qr_code);
         this.view.setDescription(R.string.allow_camera_access_to_scan);
         this.view.setRequestButtonsVisible(true);
         this.view.setNoPermissionButtonsVisible(false);
      }

   }
}
