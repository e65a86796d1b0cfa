/*
 * Fragment that shows the camera-permission screen for scan-to-unlock and carries out what
 * PermissionsPresenter decides. Its three buttons forward to the presenter, which calls back into
 * the view setters to fill the layout. The permission request and the settings detour each return
 * through a callback matched by request code, and a grant swaps in the scanner fragment. The
 * binding must exist before the presenter is attached, because attaching starts the layout
 * updates.
 */
package com.renrizo.app.ui.scantounlock.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.renrizo.app.ScanToUnlockPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.ScanToUnlockPermissionsBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.PermissionHelper;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;

import java.util.HashMap;

public final class ScanToUnlockPermissionsFragment extends ScanToUnlockFragment implements PermissionsView {
   private ScanToUnlockPermissionsBinding binding;
   public PermissionsPresenter presenter;
   public PermissionHelper permissionsHelper;
   private HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ScanToUnlockPermissionsBinding newBinding = ScanToUnlockPermissionsBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
      newBinding.requestPermissionNotNowButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ScanToUnlockPermissionsFragment.this.getPresenter().close();
         }
      });
      newBinding.requestPermissionContinueButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ScanToUnlockPermissionsFragment.this.getPresenter().requestCameraPermission();
         }
      });
      newBinding.noPermissionSettingsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ScanToUnlockPermissionsFragment.this.getPresenter().openAppSettings();
         }
      });
      // Stored before attachPresenter, because initCameraState immediately calls setters that read
      // this binding.
      this.binding = newBinding;
      AppUtils.validateNames(ScanToUnlockPages.scanToUnlockPermissionsPage);
      // Injection fills both presenter and permissionsHelper, so the rationale check below depends
      // on this call coming first.
      this.attachPresenter();
      boolean showRationale = this.permissionsHelper.shouldShowRationale(this, PermissionHelper.PermissionGroup.CAMERA);
      this.presenter.initCameraState(showRationale);
      return this.binding.getRoot();
   }

   public final PermissionsPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Matches the request code used in openAppSettings. The result code is ignored and the
      // permission is read again, because the grant may have changed while the user was in
      // settings.
      if (requestCode == 10001) {
         boolean granted = this.permissionsHelper.hasPermissions(PermissionHelper.PermissionGroup.CAMERA);
         this.presenter.openScannerIfGranted(granted);
      }
   }

   @Override
   public void requestCameraPermission() {
      // The code 103 must match the check in onRequestPermissionsResult, or the result is not
      // acted on.
      this.permissionsHelper.requestPermissions(this, PermissionHelper.PermissionGroup.CAMERA, 103);
   }

   @Override
   public void setNoPermissionButtonsVisible(boolean visible) {
      this.binding.noPermissionGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public void openAppSettings() {
      // Opens the system app-details page for the package named in the URI; returning from it
      // arrives in onActivityResult with code 10001.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.example.bikeshare"));
      this.startActivityForResult(intent, 10001);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Pairs with attachView in onCreateView, so each newly created view attaches again.
      this.presenter.detachView();
      this.clearViewCache();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 103) {
         // An empty result array is ignored and the screen stays as it is; otherwise only the
         // first entry decides.
         if (grantResults.length != 0) {
            this.presenter.onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED);
         }
      }
   }

   @Override
   public void setTitle(int titleResId) {
      this.binding.headerTextView.setText(titleResId);
   }

   @Override
   public void setDescription(int descriptionResId) {
      this.binding.messageTextView.setText(descriptionResId);
   }

   @Override
   public void setImage(int imageResId) {
      this.binding.illustrationImageView.setImageResource(imageResId);
   }

   @Override
   public void setRequestButtonsVisible(boolean visible) {
      this.binding.requestPermissionGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   private final void attachPresenter() {
      App.getAppComponent().inject(this);
      this.presenter.attachView(this);
   }

   @Override
   public void finish() {
      // Ends the whole host activity, not only this fragment.
      this.requireActivity().finish();
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void openScannerScreen() {
      // A new scanner fragment is created each time and handed to showFragment.
      this.showFragment(new ScanToUnlockScannerFragment());
   }
}
