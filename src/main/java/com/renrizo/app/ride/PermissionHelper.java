/*
 * Groups runtime permissions into LOCATION (coarse and fine) and CAMERA, and offers check, request
 * and rationale queries over a whole group. Checks use the Context passed at construction, while
 * requests and rationale queries go through the Fragment given per call. Request results arrive in
 * that fragment's permission callback, not here. Exceptions are printed and turned into false or a
 * no-op.
 */
package com.renrizo.app.ride;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionHelper {

    private Context context;

    public enum PermissionGroup {
        LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        CAMERA(Manifest.permission.CAMERA);

        private String[] permissions;

        PermissionGroup(String... permissions) {
            this.permissions = permissions;
        }
    }

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns true only if every permission in the group is granted. LOCATION with coarse granted
     * but fine denied returns false.
     */
    public boolean hasPermissions(PermissionGroup group) {
        try {
            for (String permission : group.permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void requestPermissions(Fragment fragment, PermissionGroup group, int requestCode) {
        try {
            fragment.requestPermissions(group.permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if any permission in the group needs a rationale shown.
     */
    public boolean shouldShowRationale(Fragment fragment, PermissionGroup group) {
        try {
            for (String permission : group.permissions) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
