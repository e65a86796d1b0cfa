/*
 * Static setters that put a PermissionHelper and a PermissionsPresenter into the fragment's public
 * fields, so injection can fill them before the fragment uses them.
 */
package com.renrizo.app.ui.scantounlock.permissions;

import com.renrizo.app.ride.PermissionHelper;

public final class PermissionsFragmentInjector {
   public static void setPermissionsHelper(ScanToUnlockPermissionsFragment fragment, PermissionHelper permissionsHelper) {
      fragment.permissionsHelper = permissionsHelper;
   }

   public static void setPresenter(ScanToUnlockPermissionsFragment fragment, PermissionsPresenter presenter) {
      fragment.presenter = presenter;
   }
}
