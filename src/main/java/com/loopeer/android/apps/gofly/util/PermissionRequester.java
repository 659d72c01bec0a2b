/*
 * Checks a fixed set of runtime permissions and requests only the ones found missing.
 * checkPermissions must run before either request method, because it is what fills
 * pendingPermissions; without it the request arrays are empty. The result comes back to the
 * Activity or Fragment under the request code given here.
 */
package com.loopeer.android.apps.gofly.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PermissionRequester {
    private Context context;
    private int requestCode;
    private String[] permissions;
    /**
     * Collects missing permissions without duplicates. Entries are never removed once added.
     */
    private ArrayList<String> pendingPermissions;

    public PermissionRequester(Context context, int requestCode, String[] permissions) {
        this.context = context;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.pendingPermissions = new ArrayList<>();
    }

    public boolean checkPermissions() {
        boolean allGranted = true;
        for (String permission : permissions) {
            // Every permission is checked, even after one has already failed, so all missing ones
            // are collected.
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (!pendingPermissions.contains(permission)) {
                    pendingPermissions.add(permission);
                }
                allGranted = false;
            }
        }
        return allGranted;
    }

    public void requestPermissions() {
        // The Context must be an Activity, or this cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context,
                pendingPermissions.toArray(new String[0]),
                requestCode);
    }

    public void requestPermissionsFromFragment(Fragment fragment) {
        // Asking through the support Fragment sends the result to that fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(
                pendingPermissions.toArray(new String[0]),
                requestCode);
    }
}
