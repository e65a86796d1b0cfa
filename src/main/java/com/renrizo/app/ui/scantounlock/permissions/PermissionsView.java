/*
 * Screen contract that the permissions presenter drives: resource-based setters for image, title
 * and description, visibility toggles for the two button groups, and navigation to settings, the
 * permission request, the scanner and closing.
 */
package com.renrizo.app.ui.scantounlock.permissions;

import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockHost;

public interface PermissionsView extends BaseView, ScanToUnlockHost {
   void setTitle(int titleResId);

   void openAppSettings();

   void setNoPermissionButtonsVisible(boolean visible);

   void openScannerScreen();

   void finish();

   void setRequestButtonsVisible(boolean visible);

   void setDescription(int descriptionResId);

   void setImage(int imageResId);

   void requestCameraPermission();
}
