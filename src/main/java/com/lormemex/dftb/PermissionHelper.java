package com.lormemex.dftb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Asks for a set of runtime permissions and tells its callback whether they were all granted.
 */
public class PermissionHelper {
    /**
     * request() asks under this code; other codes reaching onRequestPermissionsResult are ignored.
     */
    public static final int REQUEST_CODE = 12345;
    Activity activity;
    String[] permissions;
    Callback callback;

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public PermissionHelper(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * True only when every permission in the set is granted; any missing one gives false.
     */
    public boolean isGranted() {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /** After a return from elsewhere, such as the app's settings, tells what is granted now. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        answer();
    }

    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            answer();
        }
    }

    /**
     * Reads the grant state afresh rather than the grant results, so changes made in settings
     * count too. setCallback must have run first.
     */
    void answer() {
        if (isGranted()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
