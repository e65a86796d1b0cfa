/*
 * Chooses the first screen of the scan-to-unlock flow. With camera permission granted it tells the
 * view to show the scanner; otherwise it shows the permissions screen. The permission helper is
 * supplied through the constructor.
 */
package com.renrizo.app.ui.scantounlock.main;

import com.renrizo.app.ride.PermissionHelper;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

/**
 * {@link ScanToUnlockActivity} presenter.
 *
 */
public final class ScanToUnlockPresenter extends BasePresenter<ScanToUnlockView> {

    /*--------------------------------------------*/
    /*--------------- Properties -----------------*/
    /*--------------------------------------------*/

    private final PermissionHelper permissionsHelper;

    /*--------------------------------------------*/
    /*---------- Constructor & Lifecycle ---------*/
    /*--------------------------------------------*/

    public ScanToUnlockPresenter(final PermissionHelper permissionsHelper) {
        super();

        this.permissionsHelper = permissionsHelper;
    }

    /*--------------------------------------------*/
    /*------------------ Methods -----------------*/
    /*--------------------------------------------*/

    /*------------------ Presenter ---------------*/

    public void start() {
        // start must follow attachView, since it calls the attached view directly; the activity
        // does this in onCreate before the layout-dependent fragment is shown.
        if (permissionsHelper.hasPermissions(PermissionHelper.PermissionGroup.CAMERA)) {
            view.showScanner();
        } else {
            view.showPermissions();
        }
    }
}
