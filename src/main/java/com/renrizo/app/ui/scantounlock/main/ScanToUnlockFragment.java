/*
 * Base class for the fragments shown inside ScanToUnlockActivity. It forwards host requests (open
 * scanner, progress, loading, showing another fragment, scan data) to that activity. Each forward
 * first checks the attached activity's type, so when detached or hosted elsewhere it does nothing
 * or returns null or false. It also decides what back does, based on the back-stack depth that the
 * activity's showFragment builds.
 */
package com.renrizo.app.ui.scantounlock.main;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renrizo.app.model.data.rental.RentAction;

import java.util.HashMap;

public abstract class ScanToUnlockFragment extends Fragment implements ScanToUnlockHost {

    /*--------------------------------------------*/
    /*--------------- Properties -----------------*/
    /*--------------------------------------------*/

    private HashMap viewCache;

    /*--------------------------------------------*/
    /*---------------- Methods -------------------*/
    /*--------------------------------------------*/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /*------------------- Host -------------------*/

    @Override
    public void openScanner() {
        ScanToUnlockActivity host = (ScanToUnlockActivity) (getActivity() instanceof ScanToUnlockActivity ? getActivity() : null);

        if (host != null) {
            host.postOpenScanner();
        }
    }

    /**
     * Also called from onDestroyView; nothing happens while the cache is null.
     */
    public void clearViewCache() {
        HashMap wifi = this.viewCache;

        if (wifi != null) {
            wifi.clear();
        }
    }

    /**
     * Returns null when not attached to ScanToUnlockActivity, so callers must handle a missing
     * scan action.
     */
    public RentAction getScanData() {
        ScanToUnlockActivity host = (ScanToUnlockActivity) (getActivity() instanceof ScanToUnlockActivity ? getActivity() : null);

        return host != null ? host.getScanData() : null;
    }

    /**
     * Checks if camera flash exists.
     * @return true if the flash exists
     */
    protected final boolean hasFlash() {
        // Returns false when detached, hosted elsewhere or without a package manager; otherwise
        // asks whether the device declares a camera flash.
        Activity activity = (Activity) (getActivity() instanceof ScanToUnlockActivity ? getActivity() : null);

        if (activity == null) {
            return false;
        }

        PackageManager packageManager;
        return (packageManager = activity.getPackageManager()) != null && packageManager.hasSystemFeature("android.hardware.camera.flash");
    }

    @Override
    public void showProgress(int progress) {
        ScanToUnlockActivity host = (ScanToUnlockActivity) (getActivity() instanceof ScanToUnlockActivity ? getActivity() : null);

        if (host != null) {
            host.showProgress(progress);
        }
    }

    /**
     * Lets subclasses move to another step; each call adds one back-stack entry in the activity.
     */
    protected final void showFragment(final ScanToUnlockFragment scanToUnlockFragment) {
        ScanToUnlockActivity host = (ScanToUnlockActivity) (getActivity() instanceof ScanToUnlockActivity ? getActivity() : null);

        if (host != null) {
            host.showFragment(scanToUnlockFragment);
        }
    }

    /*--------------------------------------------*/
    /*-------------- Navigation & Host -----------*/
    /*--------------------------------------------*/

    public void onBackPressed() {
        // With one entry left, this is the first fragment the activity showed, so back closes the
        // activity instead of popping to an empty frame; any other count goes to the dispatcher.
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() != 1) {
            this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else {
            this.requireActivity().finish();
        }
    }

    @Override
    public void hideLoading() {
        ScanToUnlockActivity host = (ScanToUnlockActivity)(getActivity() instanceof ScanToUnlockActivity ? getActivity() : null);

        if (host != null) {
            host.hideLoading();
        }
    }
}
